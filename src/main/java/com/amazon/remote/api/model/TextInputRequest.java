package com.amazon.remote.api.model;

import com.google.gson.annotations.SerializedName;

/**
 * Text sent by the client, typed as one character or handed to the on-screen keyboard.
 **/
public class TextInputRequest {

  @SerializedName("text")
  private String text = null;

  public String getText() {
    return text;
  }
}
