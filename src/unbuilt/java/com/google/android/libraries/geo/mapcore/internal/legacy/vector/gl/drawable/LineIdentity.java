/*
 * Abstract key for a line's look. Two keys are equal, and hash alike, when their feature arrays
 * match: the secondary features for type 2, the primary ones otherwise. isMulti depends on
 * getCount, which subclasses must override.
 */
package com.google.android.libraries.geo.mapcore.internal.legacy.vector.gl.drawable;

import com.google.android.libraries.navigation.internal.styling2.Feature;
import com.google.android.libraries.navigation.internal.styling2.LabelStyle;

import java.util.Arrays;

/** Key for identifying a single high-level geometry. */
abstract class LineIdentity {
  public LineIdentity() {}

  public abstract LabelStyle getAttributes();

  public int getCount() {
    // The base version throws NullPointerException.
    throw null;
  }

  public abstract int getType();

  public final boolean isMulti() {
    return getCount() > 1;
  }

  public final Feature[] getSegments() {
    if (getType() == 2) {
      return getAttributes().secondaryFeatures;
    }
    return getAttributes().primaryFeatures;
  }

  @Override
  public final boolean equals(Object obj) {
    if (obj == this) {
      return true;
    }
    if (obj instanceof LineIdentity) {
      return Arrays.equals(getSegments(), ((LineIdentity) obj).getSegments());
    }
    return false;
  }

  @Override
  public final int hashCode() {
    return Arrays.hashCode(getSegments());
  }
}
