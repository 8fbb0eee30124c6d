/*
 * Supplies the object cx_2.a(5, ...) returns, constructed around cx_2's shared default instance.
 */
package com.google.android.libraries.navigation.internal.abj;

public final class cw_2 extends com.google.android.libraries.navigation.internal.ado.bd_2 implements com.google.android.libraries.navigation.internal.ado.db_2 {
  public cw_2() {
    super(cx_2.a);
  }
}
