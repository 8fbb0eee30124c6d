/*
 * Returned by NavTripMessage.a for method 5; extends bf_2 to pair with that message's bg_2 base.
 */
package com.google.android.libraries.navigation.internal.guidance3;

public final class NavTripBuilder extends com.google.android.libraries.navigation.internal.ado.bf_2
    implements com.google.android.libraries.navigation.internal.ado.bh_2 {
  public NavTripBuilder() {
    super(NavTripMessage.defaultInstance);
  }
}
