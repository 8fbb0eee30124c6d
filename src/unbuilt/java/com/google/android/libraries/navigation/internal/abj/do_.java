/*
 * Passes ed_2.a to the superclass constructor, the same way cv_2 passes cy_2.a.
 */
package com.google.android.libraries.navigation.internal.abj;

public final class do_ extends com.google.android.libraries.navigation.internal.ado.bd_2 implements com.google.android.libraries.navigation.internal.ado.db_2 {
  public do_() {
    super(ed_2.a);
  }
}
