/*
 * Describes a fast-forward or rewind command: a direction, a speed multiplier, a duration in
 * seconds and a nested key action. Direction travels as a string and Speed as a number, each
 * through a Gson adapter attached to its enum. equals, hashCode and toString cover all four
 * fields.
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
 * Media control definition.
 **/
public class MediaManipulation {
  
  @SerializedName("direction")
  private Direction direction = null;
  /**
   * Direction of the media manipulation FF/REW.
   */
  @JsonAdapter(MediaManipulation.Direction.DirectionAdapter.class)
  public enum Direction {
    
    @SerializedName("back")
     BACK("back"),
    
    @SerializedName("forward")
     FORWARD("forward");

    private String value;
    Direction(String value) { this.value = value; }

    
    /**
     * A case-sensitive match on "back" or "forward"; null or any other text returns null.
     */
    public static Direction fromValue(String v) {
      for (Direction direction : Direction.values()) {
        if (direction.value.equals(v)) {
          return direction;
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
     * fromValue, so an unknown direction reads as null.
     */
    public static class DirectionAdapter extends TypeAdapter {
      /**
       * A null direction throws NullPointerException at getValue.
       */
      public void write(JsonWriter out, Direction enumeration) throws IOException {
        out.value(String.valueOf(enumeration.getValue()));
      }

      public Direction readEnum(JsonReader in) throws IOException {
        return Direction.fromValue(in.nextString());
      }

      /**
       * A raw TypeAdapter bridge; the cast rejects other types with ClassCastException.
       */
      @Override
      public void write(JsonWriter out, Object value) throws IOException {
        write(out, (Direction) value);
      }

      @Override
      public Object read(JsonReader in) throws IOException {
        return readEnum(in);
      }
    }
  }
  
  @SerializedName("speed")
  private Speed speed = null;
  /**
   * The Speed FF/REW.
   */
  @JsonAdapter(MediaManipulation.Speed.SpeedAdapter.class)
  public enum Speed {
    
    @SerializedName("2")
     NUMBER_2(2),
    
    @SerializedName("4")
     NUMBER_4(4),
    
    @SerializedName("8")
     NUMBER_8(8),
    
    @SerializedName("16")
     NUMBER_16(16);

    /**
     * A boxed Integer, so fromValue compares with equals, and a null argument simply matches
     * nothing.
     */
    private Integer value;
    Speed(Integer value) { this.value = value; }

    
    /**
     * Only 2, 4, 8 and 16 match; for example, 3 or 32 returns null.
     */
    public static Speed fromValue(Integer v) {
      for (Speed speed : Speed.values()) {
        if (speed.value.equals(v)) {
          return speed;
        }
      }
      return null;
    }


    public Integer getValue() { return value; }

    @Override
    public String toString() {
      return String.valueOf(value);
    }
    
    /**
     * Writes the speed as text and reads it back as an int. JsonReader.nextInt also parses a
     * quoted numeric string, so reading "16" back gives NUMBER_16.
     */
    public static class SpeedAdapter extends TypeAdapter {
      public void write(JsonWriter out, Speed enumeration) throws IOException {
        // String.valueOf turns the Integer into text, so NUMBER_16 is passed to out.value as "16".
        out.value(String.valueOf(enumeration.getValue()));
      }

      public Speed readEnum(JsonReader in) throws IOException {
        // nextInt throws for a value that is not a number, and an unmatched number gives null.
        return Speed.fromValue(in.nextInt());
      }

      /**
       * The raw entry point Gson calls; anything but a Speed fails the cast.
       */
      @Override
      public void write(JsonWriter out, Object value) throws IOException {
        write(out, (Speed) value);
      }

      @Override
      public Object read(JsonReader in) throws IOException {
        return readEnum(in);
      }
    }
  }
  
  /**
   * Boxed, so an absent duration stays null instead of defaulting to 0.
   */
  @SerializedName("durationInSeconds")
  private Integer durationInSeconds = null;
  
  /**
   * A nested request object; toString indents its possibly multi-line text through indent.
   */
  @SerializedName("keyAction")
  private KeyActionRequest keyAction = null;
  
  /**
   * Null becomes "null", and each newline gains four spaces, so nested output stays aligned under
   * its field label.
   */
  private String indent(Object o) {
    if (o == null) {
      return "null";
    }
    return o.toString().replace("\n", "\n    ");
  }

  
  /**
   * Direction of the media manipulation FF/REW.
   **/
  public Direction getDirection() {
    return direction;
  }

  
  /**
   * Key action of the media manipulation.
   * @return keyAction
   **/
  public KeyActionRequest getKeyAction() {
    return keyAction;
  }

  
  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    // Uses getClass equality, so a subclass instance never equals a MediaManipulation.
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    MediaManipulation mediaManipulation = (MediaManipulation) o;
    // Relies on KeyActionRequest.equals for the nested action, so that class's notion of equality
    // decides this field.
    return Objects.equals(direction, mediaManipulation.direction) && 
        Objects.equals(speed, mediaManipulation.speed) && 
        Objects.equals(durationInSeconds, mediaManipulation.durationInSeconds) && 
        Objects.equals(keyAction, mediaManipulation.keyAction);
  }

  @Override
  public int hashCode() {
    // Hashes exactly the four fields that equals compares, so equal objects hash alike.
    return Objects.hash(direction, speed, durationInSeconds, keyAction);
  }


  @Override
  public String toString()  {
    StringBuilder sb = new StringBuilder();
    sb.append("class MediaManipulation {\n");
    
    sb.append("    direction: ").append(indent(direction)).append("\n");
    sb.append("    speed: ").append(indent(speed)).append("\n");
    sb.append("    durationInSeconds: ").append(indent(durationInSeconds)).append("\n");
    sb.append("    keyAction: ").append(indent(keyAction)).append("\n");
    sb.append("}");
    return sb.toString();
  }
}
