// Stand-in for the AWS Mobile SDK remote-configuration client's Configuration
// (com.amazonaws.mobileconnectors.remoteconfiguration): one JSON document. getAttributes() gives
// its top-level attributes (empty when there is no configuration yet) and getAsJsonString() its
// JSON text.
package com.amazonaws.mobileconnectors.remoteconfiguration;

import com.google.gson.Gson;

import java.util.Collections;
import java.util.Map;

public class Configuration {
    private final String json;
    private final Map<String, Object> attributes;

    /** @throws com.google.gson.JsonSyntaxException when the text is not a JSON object */
    @SuppressWarnings("unchecked")
    Configuration(String json) {
        this.json = json;
        Map<String, Object> parsed = json.trim().isEmpty() ? null : new Gson().fromJson(json, Map.class);
        this.attributes = parsed == null ? Collections.emptyMap() : parsed;
    }

    public Map<String, Object> getAttributes() {
        return attributes;
    }

    public String getAsJsonString() {
        return json;
    }
}
