// Stand-in for the Minerva metrics client's event: a metric group, a schema and its keys and values.
package com.amazon.minerva.client.api;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public class MetricEvent {
    private final String groupId;
    private final String schemaId;
    private final Map<String, Object> values = new LinkedHashMap<>();

    public MetricEvent(String groupId, String schemaId) {
        this.groupId = groupId;
        this.schemaId = schemaId;
    }

    public void addString(String key, String value) {
        values.put(key, value);
    }

    public void addLong(String key, long value) {
        values.put(key, value);
    }

    public void addDouble(String key, double value) {
        values.put(key, value);
    }

    /**
     * Stored under the field's name, e.g. "MODEL".
     */
    public void addPredefined(Predefined predefined) {
        values.put(predefined.name(), predefined.value());
    }

    public Map<String, Object> getValues() {
        return Collections.unmodifiableMap(values);
    }

    @Override
    public String toString() {
        return groupId + "/" + schemaId + " " + values;
    }
}
