package com.amazon.remote.model;

import com.google.gson.annotations.SerializedName;

/**
 * Key action of a request: the key goes down or comes up. Without a request the key is pressed
 * and released.
 **/
public class KeyActionRequest {

  @SerializedName("keyActionType")
  private KeyAction keyActionType = null;

  public KeyActionRequest setAction(KeyAction keyActionType) {
    this.keyActionType = keyActionType;
    return this;
  }

  public KeyAction getAction() {
    return keyActionType;
  }
}
