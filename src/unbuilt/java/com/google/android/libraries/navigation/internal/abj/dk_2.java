/*
 * Supplies the object dm_2.a(5, ...) returns, constructed around dm_2's shared default instance.
 */
package com.google.android.libraries.navigation.internal.abj;

public final class dk_2 extends com.google.android.libraries.navigation.internal.ado.bd_2 implements com.google.android.libraries.navigation.internal.ado.db_2 {
  public dk_2() {
    super(dm_2.a);
  }
}
