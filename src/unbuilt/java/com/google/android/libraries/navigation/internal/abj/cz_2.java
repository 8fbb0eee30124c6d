/*
 * Supplies the object da_2.a(5, ...) returns, constructed around da_2's shared default instance.
 */
package com.google.android.libraries.navigation.internal.abj;

public final class cz_2 extends com.google.android.libraries.navigation.internal.ado.bd_2 implements com.google.android.libraries.navigation.internal.ado.db_2 {
  public cz_2() {
    super(da_2.a);
  }
}
