package com.amazon.remote.model;

import com.google.b.x;

import java.io.IOException;

/**
 * Key press action.
 */
@com.google.b.a.b_2(a = KeyAction.KeyActionAdapter.class)
public enum KeyAction {
  
  @com.google.b.a.c_2(a = "keyDown")
   KEYDOWN("keyDown"),
  
  @com.google.b.a.c_2(a = "keyUp")
   KEYUP("keyUp");

  private String value;
  KeyAction(String value) { this.value = value; }

  
  /**
   * Case-sensitive: "keyDown" gives KEYDOWN, but "keydown" or null gives null.
   */
  public static KeyAction fromValue(String v) {
    for (KeyAction b : KeyAction.values()) {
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
   * fromValue, so unknown values read as null.
   */
  public static class KeyActionAdapter extends x {
    public void write(com.google.b.d.c_2 out, KeyAction enumeration) throws IOException {
      out.b(String.valueOf(enumeration.getValue()));
    }

    public KeyAction read(com.google.b.d.a_2 in) {
      
      return KeyAction.fromValue((String)in.h());
    }

    @Override
    public void a(com.google.b.d.c_2 out, Object value) throws IOException {
      write(out, (KeyAction) value);
    }

    @Override
    public Object b(com.google.b.d.a_2 in) {
      return read(in);
    }
  }
}
