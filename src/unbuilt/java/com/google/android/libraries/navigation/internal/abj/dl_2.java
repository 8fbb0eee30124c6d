/*
 * Holds one shared ado.ct_2 built from eu_2.INT32 paired with 0 and eu_2.DOUBLE paired with 0.0.
 * It is passed into dm_2's ado.dm_2 argument array.
 */
package com.google.android.libraries.navigation.internal.abj;

final class dl_2 {
  static final com.google.android.libraries.navigation.internal.ado.ct_2 a;

  static {
    a =
        new com.google.android.libraries.navigation.internal.ado.ct_2(
            com.google.android.libraries.navigation.internal.ado.eu_2.INT32,
            0,
            com.google.android.libraries.navigation.internal.ado.eu_2.DOUBLE,
            0.0d);
  }
}
