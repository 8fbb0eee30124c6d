/*
 * Supplies the object dn_2.a(5, ...) returns, constructed around dn_2's shared default instance.
 */
package com.google.android.libraries.navigation.internal.abj;

public final class dj_2 extends com.google.android.libraries.navigation.internal.ado.bd_2 implements com.google.android.libraries.navigation.internal.ado.db_2 {
  public dj_2() {
    super(dn_2.a);
  }
}
