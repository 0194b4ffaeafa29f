/*
 * Models a WebSocket message as a request type plus an untyped payload, filled by Gson through the
 * serialized field names since the class has no setters. The nested one-constant enum carries its
 * own adapter, so the type travels as the string "touchRequest", and an unrecognised type reads
 * back as null. Only the type has a getter, while equals, hashCode and toString each cover both
 * fields.
 */
package com.amazon.remote.model;

import com.google.gson.TypeAdapter;
import com.google.gson.annotations.JsonAdapter;
import com.google.gson.annotations.SerializedName;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.Objects;

public class WebSocketRequest {

    @JsonAdapter(RequestType.RequestTypeAdapter.class)
    public enum RequestType {
        
        @SerializedName("touchRequest") TOUCHREQUEST("touchRequest");

        private String value;

        RequestType(String v) {
            value = v;
        }

        public String getValue() {
            return value;
        }

        @Override
        public String toString() {
            return String.valueOf(value);
        }

        /**
         * Case-sensitive match against the single constant; any other string, including null,
         * returns null.
         */
        public static RequestType fromValue(String v) {
            for (RequestType type : RequestType.values()) {
                if (type.value.equals(v)) {
                    return type;
                }
            }
            return null;
        }

        /**
         * Serializes the enum as its string value.
         */
        public static class RequestTypeAdapter extends TypeAdapter {
            public void writeEnum(JsonWriter jsonWriter, RequestType enumeration) throws IOException {
                jsonWriter.value(String.valueOf(enumeration.getValue()));
            }

            public RequestType readEnum(JsonReader jsonReader) throws IOException {
                return RequestType.fromValue(jsonReader.nextString());
            }

            @Override
            public void write(JsonWriter jsonWriter, Object value) throws IOException {
                writeEnum(jsonWriter, (RequestType) value);
            }

            @Override
            public Object read(JsonReader jsonReader) throws IOException {
                return readEnum(jsonReader);
            }
        }
    }

    @SerializedName("requestType")
    private RequestType requestType = null;

    /**
     * Declared as Object, so Gson fills it with whatever generic structure it builds for the JSON
     * value, such as a map for a JSON object or a Double for a number, and readers must check its
     * runtime type before use.
     */
    @SerializedName("payload")
    private Object payload = null;


    /**
     * Pushes every line after the first of a nested value's text four spaces right, so multi-line
     * toString output sits under its field label; null prints as the word null.
     */
    private String indent(Object obj) {
        if (obj == null) {
            return "null";
        }
        return obj.toString().replace("\n", "\n    ");
    }


    public RequestType getRequestType() {
        return requestType;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Exact class comparison means an instance of any subclass is never equal to this one,
        // even with identical fields.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        WebSocketRequest webSocketRequest = (WebSocketRequest) o;
        return Objects.equals(requestType, webSocketRequest.requestType) &&
                Objects.equals(payload, webSocketRequest.payload);
    }

    @Override
    public int hashCode() {
        return Objects.hash(requestType, payload);
    }


    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("class WebSocketRequest {\n");

        sb.append("    requestType: ").append(indent(requestType)).append("\n");
        sb.append("    payload: ").append(indent(payload)).append("\n");
        sb.append("}");
        return sb.toString();
    }

}
