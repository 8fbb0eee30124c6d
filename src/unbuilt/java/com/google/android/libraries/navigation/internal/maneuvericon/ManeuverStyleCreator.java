/*
 * Rebuilds every parcelled entry as a plain ManeuverStyle through its Parcel constructor, whatever
 * subclass was written, and allocates ManeuverStyle arrays of the requested size.
 */
package com.google.android.libraries.navigation.internal.maneuvericon;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Creator for {@link ManeuverStyle}.
 */
final class ManeuverStyleCreator implements Parcelable.Creator<ManeuverStyle> {
  public ManeuverStyleCreator() {}

  @Override
  public final ManeuverStyle createFromParcel(Parcel source) {
    return new ManeuverStyle(source);
  }

  @Override
  public final ManeuverStyle[] newArray(int size) {
    return new ManeuverStyle[size];
  }
}
