/*
 * Map key that combines a route metadata style with an integer type; two keys are equal when both
 * parts match.
 */
package com.google.android.libraries.geo.mapcore.internal.legacy.vector.gl.drawable;

import com.google.android.libraries.navigation.internal.styling2.RouteMetadata;

import java.util.Arrays;

/** A key identifying a style together with a type. */
public class StyleTypeKey {
  public StyleTypeKey(RouteMetadata style, int type) {
    this.style = style;
    this.type = type;
  }

  protected final RouteMetadata style;
  protected final int type;

  @Override
  public boolean equals(Object obj) {
    if (!(obj instanceof StyleTypeKey)) {
      return false;
    }
    StyleTypeKey key = (StyleTypeKey) obj;

    // The instanceof test already rejects null, so equality rests on style.equals and the type.
    return key == null ? false : style.equals(key.style) && type == key.type;
  }

  @Override
  public int hashCode() {
    // Hashes the same two fields that equals compares, which keeps the equals and hashCode
    // contract.
    return Arrays.hashCode(new Object[] {style, type});
  }
}
