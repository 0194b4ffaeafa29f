package com.amazon.remote.api.model;

import com.google.gson.annotations.SerializedName;

/**
 * What the device offers the client: volume control, and the number of remotes that can ring.
 * A field left null is not written.
 **/
public class DeviceSettingsRequest {

  @SerializedName("volumeControlAvailable")
  private Boolean volumeControlAvailable = null;

  @SerializedName("ringableRemoteCount")
  private Integer ringableRemoteCount = null;

  public DeviceSettingsRequest withVolumeControlAvailable(Boolean volumeControlAvailable) {
    this.volumeControlAvailable = volumeControlAvailable;
    return this;
  }

  public DeviceSettingsRequest withRingableRemoteCount(Integer ringableRemoteCount) {
    this.ringableRemoteCount = ringableRemoteCount;
    return this;
  }
}
