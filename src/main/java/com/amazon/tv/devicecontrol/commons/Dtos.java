package com.amazon.tv.devicecontrol.commons;

import com.amazon.tv.devicecontrol.commons.DeviceTypes.DeviceType;

import java.io.Serializable;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.ToString;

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
     * Gives a JSON object a type that fits the Serializable contract.
     */
    public static class JsonPayload extends JSONObject implements Serializable {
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
