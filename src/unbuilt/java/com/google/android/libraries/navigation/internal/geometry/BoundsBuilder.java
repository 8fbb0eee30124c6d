/*
 * Builder whose constructor passes Bounds.DEFAULT_INSTANCE to bd_2, so creating one first runs
 * Bounds's static block if needed.
 */
package com.google.android.libraries.navigation.internal.geometry;

import com.google.android.libraries.navigation.internal.ado.bd_2;
import com.google.android.libraries.navigation.internal.ado.db_2;

public final class BoundsBuilder extends bd_2
    implements db_2 {
  public BoundsBuilder() {
    super(Bounds.DEFAULT_INSTANCE);
  }
}
