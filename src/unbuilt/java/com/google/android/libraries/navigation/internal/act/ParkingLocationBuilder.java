/*
 * Builder that seeds the bd_2 superclass with ParkingLocation.DEFAULT_INSTANCE; ParkingLocation.a
 * returns one for i=5.
 */
package com.google.android.libraries.navigation.internal.act;

import com.google.android.libraries.navigation.internal.ado.db_2;

public final class ParkingLocationBuilder extends com.google.android.libraries.navigation.internal.ado.bd_2 implements db_2 {
  public ParkingLocationBuilder() {
    super(ParkingLocation.DEFAULT_INSTANCE);
  }
}
