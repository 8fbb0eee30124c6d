/*
 * Builder whose constructor passes ParkingRoute.DEFAULT_INSTANCE to bd_2; ParkingRoute.a creates
 * one for i=5.
 */
package com.google.android.libraries.navigation.internal.act;

import com.google.android.libraries.navigation.internal.ado.db_2;

public final class ParkingRouteBuilder extends com.google.android.libraries.navigation.internal.ado.bd_2 implements db_2 {
  public ParkingRouteBuilder() {
    super(ParkingRoute.DEFAULT_INSTANCE);
  }
}
