/*
 * Receives the outcome of DeviceControlClient.connect: either a connected client or
 * unavailability.
 */
package com.amazon.tv.devicecontrol.dummy;

public interface ConnectionListener {

    void onConnected(DeviceControlClient client);

    void onUnavailable();
}
