// Stand-in for the remote-configuration client's configuration, under the name the code calls it
// by (com.a.e.a.b_2): one JSON document. a() gives its top-level attributes (empty when there is
// no configuration yet) and b() its JSON text.
package com.a.e.a;

import com.google.gson.Gson;

import java.util.Collections;
import java.util.Map;

public class b_2 {
    private final String json;
    private final Map<String, Object> attributes;

    /** @throws com.google.gson.JsonSyntaxException when the text is not a JSON object */
    @SuppressWarnings("unchecked")
    b_2(String json) {
        this.json = json;
        Map<String, Object> parsed = json.trim().isEmpty() ? null : new Gson().fromJson(json, Map.class);
        this.attributes = parsed == null ? Collections.emptyMap() : parsed;
    }

    public Map<String, Object> a() {
        return attributes;
    }

    public String b() {
        return json;
    }
}
