package com.amazon.remote.model;

import com.google.b.x;

import java.io.IOException;

/**
 * Section type.
 */
@com.google.b.a.b_2(a = SectionType.SectionTypeAdapter.class)
public enum SectionType {
  
  @com.google.b.a.c_2(a = "settings")
   SETTINGS("settings");

  private String value;
  SectionType(String value) { this.value = value; }

  
  /**
   * Exact, case-sensitive match on the string value. Unknown or null input gives null rather than
   * an exception.
   */
  public static SectionType fromValue(String v) {
    for (SectionType b : SectionType.values()) {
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
   * write passes the constant's string value to out.b. read casts in.h() to String and maps it
   * through fromValue, so unrecognised values read as null.
   */
  public static class SectionTypeAdapter extends x {
    public void write(com.google.b.d.c_2 out, SectionType enumeration) throws IOException {
      out.b(String.valueOf(enumeration.getValue()));
    }

    public SectionType read(com.google.b.d.a_2 in) {
      
      return SectionType.fromValue((String)in.h());
    }

    @Override
    public void a(com.google.b.d.c_2 out, Object value) throws IOException {
      write(out, (SectionType) value);
    }

    @Override
    public Object b(com.google.b.d.a_2 in) {
      return read(in);
    }
  }
}
