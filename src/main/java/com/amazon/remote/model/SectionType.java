/*
 * A single-constant enum that names a section kind by its JSON string, read and written through an
 * attached Gson adapter.
 */
package com.amazon.remote.model;

import com.google.gson.TypeAdapter;
import com.google.gson.annotations.JsonAdapter;
import com.google.gson.annotations.SerializedName;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * Section type.
 */
@JsonAdapter(SectionType.SectionTypeAdapter.class)
public enum SectionType {
  
  @SerializedName("settings")
   SETTINGS("settings");

  private String value;
  SectionType(String value) { this.value = value; }

  
  /**
   * Only an exact "settings" returns SETTINGS; "Settings", null or any other text returns null.
   */
  public static SectionType fromValue(String v) {
    for (SectionType sectionType : SectionType.values()) {
      if (sectionType.value.equals(v)) {
        return sectionType;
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
   * write passes the constant's string value to out.value. read maps in.nextString()
   * through fromValue, so unrecognised values read as null.
   */
  public static class SectionTypeAdapter extends TypeAdapter {
    /**
     * A null constant throws NullPointerException at getValue.
     */
    public void write(JsonWriter out, SectionType enumeration) throws IOException {
      out.value(String.valueOf(enumeration.getValue()));
    }

    /**
     * nextString accepts string or number tokens and throws IllegalStateException on others, such
     * as a JSON null.
     */
    public SectionType readEnum(JsonReader in) throws IOException {
      return SectionType.fromValue(in.nextString());
    }

    /**
     * A raw TypeAdapter bridge; the cast rejects any value that is not a SectionType.
     */
    @Override
    public void write(JsonWriter out, Object value) throws IOException {
      write(out, (SectionType) value);
    }

    @Override
    public Object read(JsonReader in) throws IOException {
      return readEnum(in);
    }
  }
}
