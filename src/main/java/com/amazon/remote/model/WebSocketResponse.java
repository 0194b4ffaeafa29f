/*
 * Models a WebSocket reply as a response type plus an untyped payload. Values are set through
 * chainable setters that return this, e.g. new
 * WebSocketResponse().setResponseType(ResponseType.KEYBOARDINFO).setPayload(info), after which
 * Gson writes the fields under their serialized names. The nested one-constant enum uses its own
 * adapter, so the type is written as the string "keyboardInfo".
 */
package com.amazon.remote.model;

import com.google.gson.TypeAdapter;
import com.google.gson.annotations.JsonAdapter;
import com.google.gson.annotations.SerializedName;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.Objects;

public class WebSocketResponse {

    @JsonAdapter(ResponseType.ResponseTypeAdapter.class)
    public enum ResponseType {
        
        @SerializedName("keyboardInfo") KEYBOARDINFO("keyboardInfo");

        private String value;

        ResponseType(String v) {
            value = v;
        }

        public String getValue() {
            return value;
        }

        @Override
        public String toString() {
            return String.valueOf(value);
        }

        public static ResponseType fromValue(String v) {
            for (ResponseType type : ResponseType.values()) {
                if (type.value.equals(v)) {
                    return type;
                }
            }
            return null;
        }

        /**
         * Serializes the enum as its string value.
         */
        public static class ResponseTypeAdapter extends TypeAdapter {
            public void writeEnum(JsonWriter jsonWriter, ResponseType enumeration) throws IOException {
                // Writes the constant's wire string, so KEYBOARDINFO appears in JSON as
                // "keyboardInfo" and not as the constant name.
                jsonWriter.value(String.valueOf(enumeration.getValue()));
            }

            public ResponseType readEnum(JsonReader jsonReader) throws IOException {
                return ResponseType.fromValue(jsonReader.nextString());
            }

            @Override
            public void write(JsonWriter jsonWriter, Object value) throws IOException {
                writeEnum(jsonWriter, (ResponseType) value);
            }

            @Override
            public Object read(JsonReader jsonReader) throws IOException {
                return readEnum(jsonReader);
            }
        }
    }

    @SerializedName("responseType")
    private ResponseType responseType = null;

    /**
     * Any object is accepted; Gson serializes it with the adapter for its runtime class, and a
     * payload left null is left out of the output unless the Gson instance is set to serialize
     * nulls.
     */
    @SerializedName("payload")
    private Object payload = null;


    /**
     * Adds four spaces after each newline, so a payload whose text is "a\nb" prints as "a\n    b"
     * under its label.
     */
    private String indent(Object obj) {
        if (obj == null) {
            return "null";
        }
        return obj.toString().replace("\n", "\n    ");
    }


    public WebSocketResponse setResponseType(ResponseType responseType) {
        this.responseType = responseType;
        return this;
    }

    public WebSocketResponse setPayload(Object payload) {
        this.payload = payload;
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        WebSocketResponse webSocketResponse = (WebSocketResponse) o;
        return Objects.equals(responseType, webSocketResponse.responseType) &&
                Objects.equals(payload, webSocketResponse.payload);
    }

    @Override
    public int hashCode() {
        // The hash is built from the same two fields that equals compares, so equal responses
        // always produce equal hashes.
        return Objects.hash(responseType, payload);
    }


    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("class WebSocketResponse {\n");

        sb.append("    responseType: ").append(indent(responseType)).append("\n");
        sb.append("    payload: ").append(indent(payload)).append("\n");
        sb.append("}");
        return sb.toString();
    }

}
