/*
 * Combines the commons VolumeControl, ListCallbacks and Checkable contracts with subscription
 * replay and two logging hooks.
 */
package com.amazon.tv.devicecontrol.dummy;

import com.amazon.tv.devicecontrol.commons.Callbacks.Checkable;
import com.amazon.tv.devicecontrol.commons.Callbacks.VolumeControl;
import com.amazon.tv.devicecontrol.commons.Callbacks.ListCallbacks;

public interface DeviceControlApi extends VolumeControl, ListCallbacks, Checkable {

    void refreshSubscriptions();

    void logEvent(String processName);

    void logError(String error);
}
