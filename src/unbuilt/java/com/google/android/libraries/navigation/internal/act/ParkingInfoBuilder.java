/*
 * Builder that hands ParkingInfo.DEFAULT_INSTANCE to the bd_2 superclass; ParkingInfo.a makes one
 * for i=5.
 */
package com.google.android.libraries.navigation.internal.act;

import com.google.android.libraries.navigation.internal.ado.db_2;

public final class ParkingInfoBuilder extends com.google.android.libraries.navigation.internal.ado.bd_2 implements db_2 {
  public ParkingInfoBuilder() {
    super(ParkingInfo.DEFAULT_INSTANCE);
  }
}
