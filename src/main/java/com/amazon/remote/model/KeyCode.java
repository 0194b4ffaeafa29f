/*
 * Lists remote-control keys, each carrying the lowercase string it is sent and received as in
 * JSON. A Gson adapter converts between a constant and its string.
 */
package com.amazon.remote.model;

import com.google.gson.TypeAdapter;
import com.google.gson.annotations.JsonAdapter;
import com.google.gson.annotations.SerializedName;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * Key codes.
 */
@JsonAdapter(KeyCode.KeyCodeAdapter.class)
public enum KeyCode {
  
  @SerializedName("dpad_up")
   DPAD_UP("dpad_up"),
  
  @SerializedName("dpad_down")
   DPAD_DOWN("dpad_down"),
  
  @SerializedName("dpad_left")
   DPAD_LEFT("dpad_left"),
  
  @SerializedName("dpad_right")
   DPAD_RIGHT("dpad_right"),
  
  @SerializedName("select")
   SELECT("select"),
  
  @SerializedName("volume_up")
   VOLUME_UP("volume_up"),
  
  @SerializedName("volume_down")
   VOLUME_DOWN("volume_down"),
  
  @SerializedName("mute")
   MUTE("mute"),
  
  @SerializedName("home")
   HOME("home"),
  
  @SerializedName("menu")
   MENU("menu"),
  
  @SerializedName("back")
   BACK("back"),
  
  @SerializedName("sleep")
   SLEEP("sleep"),
  
  @SerializedName("wakeup")
   WAKEUP("wakeup"),
  
  @SerializedName("backspace")
   BACKSPACE("backspace");

  private String value;
  KeyCode(String value) { this.value = value; }

  
  /**
   * Matches case-sensitively over all fourteen constants; null or an unknown name such as
   * "DPAD_UP" returns null.
   */
  public static KeyCode fromValue(String v) {
    for (KeyCode keyCode : KeyCode.values()) {
      if (keyCode.value.equals(v)) {
        return keyCode;
      }
    }
    return null;
  }


  public String getValue() { return value; }

  @Override
  public String toString() {
    return String.valueOf(value);
  }
  
  /**
   * write passes getValue() to out.value. read resolves in.nextString() through
   * fromValue, so an unknown key code reads as null.
   */
  public static class KeyCodeAdapter extends TypeAdapter {
    /**
     * A null argument throws NullPointerException at getValue.
     */
    public void write(JsonWriter out, KeyCode enumeration) throws IOException {
      out.value(String.valueOf(enumeration.getValue()));
    }

    /**
     * nextString accepts a JSON string or number token and throws IllegalStateException for
     * anything else, including a JSON null.
     */
    public KeyCode readEnum(JsonReader in) throws IOException {
      return KeyCode.fromValue(in.nextString());
    }

    /**
     * The raw-type entry point Gson calls; the cast fails with ClassCastException for other types.
     */
    @Override
    public void write(JsonWriter out, Object value) throws IOException {
      write(out, (KeyCode) value);
    }

    @Override
    public Object read(JsonReader in) throws IOException {
      return readEnum(in);
    }
  }
}
