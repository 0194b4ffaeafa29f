/*
 * Holds the app and OS version strings, whose Gson keys are appVersion and osVersion, set through
 * with-methods that return this for chaining.
 */
package com.amazon.remote.api.model;

import com.google.gson.annotations.SerializedName;

/**
 * Versions of this app and of the device's OS.
 **/
public class VersionRequest {

  @SerializedName("appVersion")
  private String appVersion = null;

  @SerializedName("osVersion")
  private String osVersion = null;

  public VersionRequest withAppVersion(String appVersion) {
    this.appVersion = appVersion;
    return this;
  }

  public VersionRequest withOsVersion(String osVersion) {
    this.osVersion = osVersion;
    return this;
  }
}
