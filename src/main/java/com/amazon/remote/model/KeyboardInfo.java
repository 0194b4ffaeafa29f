/*
 * Models keyboard status as three nullable fields: a visibility state, an input mode and the
 * current text. Two nested enums carry the JSON strings for state and mode, and each has its own
 * Gson adapter that writes the string and reads it back through fromValue. State can be set
 * fluently through withState or through setState; both write the same field. equals, hashCode and
 * toString cover all three fields.
 */
package com.amazon.remote.model;

import com.google.gson.TypeAdapter;
import com.google.gson.annotations.JsonAdapter;
import com.google.gson.annotations.SerializedName;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.Objects;

/**
 * Keyboard state.
 **/
public class KeyboardInfo {
  
  /**
   * Declared before KeyboardState, which is legal because member types are visible across the
   * whole class body.
   */
  @SerializedName("state")
  private KeyboardState state = null;
  /**
   * Input mode type.
   */
  @JsonAdapter(KeyboardInfo.InputMode.InputModeAdapter.class)
  public enum InputMode {
    
    @SerializedName("keyboard")
     KEYBOARD("keyboard"),
    
    @SerializedName("pinPad")
     PINPAD("pinPad");

    private String value;
    InputMode(String value) { this.value = value; }

    
    /**
     * A case-sensitive match, so "pinpad" does not find PINPAD; null or any unknown text returns
     * null.
     */
    public static InputMode fromValue(String v) {
      for (InputMode mode : InputMode.values()) {
        if (mode.value.equals(v)) {
          return mode;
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
     * fromValue, so an unknown mode reads as null.
     */
    public static class InputModeAdapter extends TypeAdapter {
      /**
       * A null mode throws NullPointerException at getValue.
       */
      public void write(JsonWriter out, InputMode enumeration) throws IOException {
        out.value(String.valueOf(enumeration.getValue()));
      }

      public InputMode readEnum(JsonReader in) throws IOException {
        return InputMode.fromValue(in.nextString());
      }

      @Override
      public void write(JsonWriter out, Object value) throws IOException {
        write(out, (InputMode) value);
      }

      @Override
      public Object read(JsonReader in) throws IOException {
        return readEnum(in);
      }
    }
  }
  
  @SerializedName("mode")
  private InputMode mode = null;
  /**
   * State of the keyboard.
   */
  @JsonAdapter(KeyboardInfo.KeyboardState.KeyboardStateAdapter.class)
  public enum KeyboardState {
    
    @SerializedName("visible")
     VISIBLE("visible"),
    
    @SerializedName("hidden")
     HIDDEN("hidden"),
    
    @SerializedName("text")
     TEXT("text");

    private String value;
    KeyboardState(String value) { this.value = value; }

    
    /**
     * A case-sensitive linear scan; null or unknown text such as "shown" returns null.
     */
    public static KeyboardState fromValue(String v) {
      for (KeyboardState state : KeyboardState.values()) {
        if (state.value.equals(v)) {
          return state;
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
     * Writes the constant's string through out.value, and reads nextString and resolves it through
     * fromValue, so an unknown state reads as null.
     */
    public static class KeyboardStateAdapter extends TypeAdapter {
      public void write(JsonWriter out, KeyboardState enumeration) throws IOException {
        out.value(String.valueOf(enumeration.getValue()));
      }

      public KeyboardState readEnum(JsonReader in) throws IOException {
        return KeyboardState.fromValue(in.nextString());
      }

      /**
       * A raw TypeAdapter bridge; anything but a KeyboardState fails the cast with
       * ClassCastException.
       */
      @Override
      public void write(JsonWriter out, Object value) throws IOException {
        write(out, (KeyboardState) value);
      }

      @Override
      public Object read(JsonReader in) throws IOException {
        return readEnum(in);
      }
    }
  }
  
  @SerializedName("text")
  private String text = null;
  
  /**
   * Prints null as "null" and adds four spaces after each newline, so multi-line values stay
   * inside toString's indented block.
   */
  private String indent(Object o) {
    if (o == null) {
      return "null";
    }
    return o.toString().replace("\n", "\n    ");
  }

  /**
   * Has the same effect as setState, but returns this for chaining.
   */
  public KeyboardInfo withState(KeyboardState state) {
    this.state = state;
    return this;
  }

  
  public void setMode(InputMode mode) {
    this.mode = mode;
  }

  
  public void setText(String text) {
    this.text = text;
  }

  
  public void setState(KeyboardState state) {
    this.state = state;
  }

  
  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    // Compares exact classes, so a subclass instance is never equal to a KeyboardInfo.
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    KeyboardInfo keyboardInfo = (KeyboardInfo) o;
    return Objects.equals(state, keyboardInfo.state) && 
        Objects.equals(mode, keyboardInfo.mode) && 
        Objects.equals(text, keyboardInfo.text);
  }

  @Override
  public int hashCode() {
    // Hashes the same three fields that equals compares, so equal objects get equal hashes.
    return Objects.hash(state, mode, text);
  }


  @Override
  public String toString()  {
    StringBuilder sb = new StringBuilder();
    sb.append("class KeyboardInfo {\n");
    
    sb.append("    state: ").append(indent(state)).append("\n");
    sb.append("    mode: ").append(indent(mode)).append("\n");
    sb.append("    text: ").append(indent(text)).append("\n");
    sb.append("}");
    return sb.toString();
  }
}
