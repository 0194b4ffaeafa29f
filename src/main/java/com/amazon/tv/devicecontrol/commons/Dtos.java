package com.amazon.tv.devicecontrol.commons;

import com.amazon.tv.devicecontrol.commons.DeviceTypes.DeviceType;

import java.io.IOException;
import java.io.InvalidObjectException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.Iterator;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.ToString;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Commonly used Data Transfer Objects
 *
 */

public class Dtos {
    public enum PowerState {
        OFF,
        ON,
        UNKNOWN
    }

    /**
     * Gives a JSON object a type that fits the Serializable contract. JSONObject itself is not
     * Serializable, so the entries travel as JSON text.
     */
    public static class JsonPayload extends JSONObject implements Serializable {
        private void writeObject(ObjectOutputStream out) throws IOException {
            out.writeObject(toString());
        }

        private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
            try {
                JSONObject json = new JSONObject((String) in.readObject());
                for (Iterator<String> keys = json.keys(); keys.hasNext(); ) {
                    String key = keys.next();
                    put(key, json.get(key));
                }
            } catch (JSONException e) {
                throw new InvalidObjectException(e.getMessage());
            }
        }
    }

    /**
     * State of a device together with its type
     */
    @Getter
    @EqualsAndHashCode
    @ToString
    public static class DeviceStateDto implements Serializable {
        private JsonPayload deviceState;
        private DeviceType deviceType;
    }
}
