/*
 * Defines a two-member command enum that Gson reads and writes as the bare strings "start" and
 * "stop" rather than as the constant names. The class-level adapter annotation sends both
 * directions through the nested adapter, which maps each constant to and from the wire string it
 * holds.
 */
package com.amazon.remote.model;

import com.google.gson.TypeAdapter;
import com.google.gson.annotations.JsonAdapter;
import com.google.gson.annotations.SerializedName;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

@JsonAdapter(StartStopCommand.StartStopCommandAdapter.class)
public enum StartStopCommand {
    
    @SerializedName("start") START("start"),
    
    @SerializedName("stop") STOP("stop");

    private String value;

    StartStopCommand(String v) {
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
     * A linear, case-sensitive scan over both constants: an unknown string, another casing such as
     * "Start", or null all yield null rather than an exception.
     */
    public static StartStopCommand fromValue(String v) {
        for (StartStopCommand command : StartStopCommand.values()) {
            if (command.value.equals(v)) {
                return command;
            }
        }
        return null;
    }

    /**
     * Serializes the enum as its string value.
     */
    public static class StartStopCommandAdapter extends TypeAdapter {
        public void writeEnum(JsonWriter jsonWriter, StartStopCommand enumeration) throws IOException {
            jsonWriter.value(String.valueOf(enumeration.getValue()));
        }

        public StartStopCommand readEnum(JsonReader jsonReader) throws IOException {
            // An unrecognised wire string therefore deserializes to null instead of failing the
            // parse.
            return StartStopCommand.fromValue(jsonReader.nextString());
        }

        @Override
        public void write(JsonWriter jsonWriter, Object value) throws IOException {
            writeEnum(jsonWriter, (StartStopCommand) value);
        }

        @Override
        public Object read(JsonReader jsonReader) throws IOException {
            return readEnum(jsonReader);
        }
    }
}
