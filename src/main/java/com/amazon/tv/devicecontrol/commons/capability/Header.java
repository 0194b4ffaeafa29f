/*
 * Holds the namespace, name and payload version that label a capability message, and can travel
 * both through Android Parcels and Java serialization; Lombok supplies the builder, the all-args
 * constructor and the getters.
 */
package com.amazon.tv.devicecontrol.commons.capability;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Getter;

@Builder
@AllArgsConstructor
@Getter
public class Header implements Parcelable, Serializable {

  private String namespace;
  private String name;
  private String payloadVersion;

  /**
   * Reads the three strings in the same order writeToParcel writes them; changing either order
   * would mix up the fields.
   */
  protected Header(Parcel in) {
    namespace = in.readString();
    name = in.readString();
    payloadVersion = in.readString();
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(namespace);
    dest.writeString(name);
    dest.writeString(payloadVersion);
  }

  public static final Creator<Header> CREATOR = new Creator<Header>() {
    @Override
    public Header createFromParcel(Parcel in) {
      return new Header(in);
    }

    @Override
    public Header[] newArray(int size) {
      return new Header[size];
    }
  };
}
