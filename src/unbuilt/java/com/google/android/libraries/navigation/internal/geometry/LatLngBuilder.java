/*
 * Builder that passes LatLng2.DEFAULT_INSTANCE to the bd_2 constructor; creating one initializes
 * LatLng2 first if it has not been.
 */
package com.google.android.libraries.navigation.internal.geometry;

import com.google.android.libraries.navigation.internal.ado.bd_2;
import com.google.android.libraries.navigation.internal.ado.db_2;

public final class LatLngBuilder extends bd_2
    implements db_2 {
  public LatLngBuilder() {
    super(LatLng2.DEFAULT_INSTANCE);
  }
}
