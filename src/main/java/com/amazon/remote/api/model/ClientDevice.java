package com.amazon.remote.api.model;

import com.google.gson.annotations.SerializedName;

/**
 * The client device in pairing requests: its friendly name when the PIN is shown, and the PIN it
 * read when the PIN is verified.
 **/
public class ClientDevice {

  @SerializedName("friendlyName")
  private String friendlyName = null;

  @SerializedName("pin")
  private String pin = null;

  public String getFriendlyName() {
    return friendlyName;
  }

  public String getPin() {
    return pin;
  }
}
