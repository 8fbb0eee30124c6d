/*
 * Passes dg_2's shared instance to the bd_2 base constructor; dg_2's op 4 returns one.
 */
package com.google.android.libraries.navigation.internal.za;

public final class df_2 extends com.google.android.libraries.navigation.internal.ado.bd_2
    implements com.google.android.libraries.navigation.internal.ado.db_2 {
  public df_2() {
    super(dg_2.a);
  }
}
