/*
 * Serializable value naming a visual element by an integer type and an optional name.
 */
package com.google.android.libraries.navigation.internal.visualelement;

import com.google.android.libraries.navigation.internal.protos.SerializableNumberedEnum;

import java.io.Serializable;

/**
 * Wrapper for a visual element id.
 */
public final class VisualElementId implements Serializable, SerializableNumberedEnum {

  public final int veType;
  private final String veName;

  public VisualElementId(int veType) {
    this(veType, null);
  }

  public VisualElementId(int veType, String veName) {
    this.veType = veType;
    this.veName = veName;
  }

  @Override
  public final int getNumber() {
    return veType;
  }

  public final String getVeName() {
    // With no name set, falls back to text built from the type; for example, type 5 gives "veName
    // not set. veType: 5".
    return veName != null ? veName : "veName not set. veType: " + veType;
  }

  @Override
  public final boolean equals(Object obj) {
    // Only the number is compared, so any SerializableNumberedEnum with the same number matches
    // regardless of name; hashCode 31 * veType agrees with this.
    return obj instanceof SerializableNumberedEnum && veType == ((SerializableNumberedEnum) obj).getNumber();
  }

  @Override
  public final int hashCode() {
    return 31 * veType;
  }

  @Override
  public final String toString() {
    return getVeName();
  }
}
