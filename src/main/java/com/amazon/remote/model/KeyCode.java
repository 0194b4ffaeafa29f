package com.amazon.remote.model;

import com.google.b.x;

import java.io.IOException;

/**
 * Key codes.
 */
@com.google.b.a.b_2(a = KeyCode.KeyCodeAdapter.class)
public enum KeyCode {
  
  @com.google.b.a.c_2(a = "dpad_up")
   DPAD_UP("dpad_up"),
  
  @com.google.b.a.c_2(a = "dpad_down")
   DPAD_DOWN("dpad_down"),
  
  @com.google.b.a.c_2(a = "dpad_left")
   DPAD_LEFT("dpad_left"),
  
  @com.google.b.a.c_2(a = "dpad_right")
   DPAD_RIGHT("dpad_right"),
  
  @com.google.b.a.c_2(a = "select")
   SELECT("select"),
  
  @com.google.b.a.c_2(a = "volume_up")
   VOLUME_UP("volume_up"),
  
  @com.google.b.a.c_2(a = "volume_down")
   VOLUME_DOWN("volume_down"),
  
  @com.google.b.a.c_2(a = "mute")
   MUTE("mute"),
  
  @com.google.b.a.c_2(a = "home")
   HOME("home"),
  
  @com.google.b.a.c_2(a = "menu")
   MENU("menu"),
  
  @com.google.b.a.c_2(a = "back")
   BACK("back"),
  
  @com.google.b.a.c_2(a = "sleep")
   SLEEP("sleep"),
  
  @com.google.b.a.c_2(a = "wakeup")
   WAKEUP("wakeup"),
  
  @com.google.b.a.c_2(a = "backspace")
   BACKSPACE("backspace");

  private String value;
  /**
   * Each constant's value is the same lowercase string given in its annotation.
   */
  KeyCode(String value) { this.value = value; }

  
  /**
   * Case-sensitive lookup by string value: "volume_up" gives VOLUME_UP but "VOLUME_UP" gives null.
   * Null input also gives null.
   */
  public static KeyCode fromValue(String v) {
    for (KeyCode b : KeyCode.values()) {
      if (b.value.equals(v)) {
        return b;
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
   * write passes getValue() to out.b. read casts in.h() to String and resolves it through
   * fromValue, so an unknown key code reads as null.
   */
  public static class KeyCodeAdapter extends x {
    public void write(com.google.b.d.c_2 out, KeyCode enumeration) throws IOException {
      out.b(String.valueOf(enumeration.getValue()));
    }

    public KeyCode read(com.google.b.d.a_2 in) {
      
      return KeyCode.fromValue((String)in.h());
    }

    @Override
    public void a(com.google.b.d.c_2 out, Object value) throws IOException {
      write(out, (KeyCode) value);
    }

    @Override
    public Object b(com.google.b.d.a_2 in) {
      return read(in);
    }
  }
}
