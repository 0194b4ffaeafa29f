/*
 * Lists the two key press phases and maps each one to the exact string used in JSON. An attached
 * Gson adapter reads and writes that string.
 */
package com.amazon.remote.model;

import com.google.gson.TypeAdapter;
import com.google.gson.annotations.JsonAdapter;
import com.google.gson.annotations.SerializedName;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * Key press action.
 */
@JsonAdapter(KeyAction.KeyActionAdapter.class)
public enum KeyAction {
  
  @SerializedName("keyDown")
   KEYDOWN("keyDown"),
  
  @SerializedName("keyUp")
   KEYUP("keyUp");

  private String value;
  KeyAction(String value) { this.value = value; }

  
  /**
   * A linear scan of the constants. Null or an unknown string returns null instead of throwing;
   * for example "keydown" finds nothing, because matching is case-sensitive.
   */
  public static KeyAction fromValue(String v) {
    for (KeyAction action : KeyAction.values()) {
      if (action.value.equals(v)) {
        return action;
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
   * fromValue, so unknown values read as null.
   */
  public static class KeyActionAdapter extends TypeAdapter {
    /**
     * Expects a non-null constant; null throws NullPointerException at getValue.
     */
    public void write(JsonWriter out, KeyAction enumeration) throws IOException {
      out.value(String.valueOf(enumeration.getValue()));
    }

    public KeyAction readEnum(JsonReader in) throws IOException {
      return KeyAction.fromValue(in.nextString());
    }

    /**
     * A raw TypeAdapter bridge; the cast throws ClassCastException for anything but a KeyAction.
     */
    @Override
    public void write(JsonWriter out, Object value) throws IOException {
      write(out, (KeyAction) value);
    }

    @Override
    public Object read(JsonReader in) throws IOException {
      return readEnum(in);
    }
  }
}
