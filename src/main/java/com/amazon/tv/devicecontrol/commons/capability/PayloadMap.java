/*
 * A string-keyed HashMap of serializable values that can be sent as a Payload in a Parcel:
 * writeToParcel emits the entry count followed by one key and one value per entry, and the
 * protected constructor reads the same layout back into a fresh map.
 */
package com.amazon.tv.devicecontrol.commons.capability;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

import lombok.NoArgsConstructor;

@NoArgsConstructor
public class PayloadMap<T extends Serializable> extends HashMap<String, T> implements Parcelable, Payload {

  protected PayloadMap(Parcel in) {
    int count = in.readInt();
    for (int i = 0; i < count; ++i) {
      // Reads the pairs in write order; the cast to T is unchecked.
      put(in.readString(), (T) in.readSerializable());
    }
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeInt(size());
    for (Map.Entry<String, T> entry : entrySet()) {
      dest.writeString(entry.getKey());
      dest.writeSerializable(entry.getValue());
    }
  }

  public static final Creator<PayloadMap> CREATOR = new Creator<PayloadMap>() {
    @Override
    public PayloadMap createFromParcel(Parcel in) {
      return new PayloadMap(in);
    }

    @Override
    public PayloadMap[] newArray(int size) {
      return new PayloadMap[size];
    }
  };
}
