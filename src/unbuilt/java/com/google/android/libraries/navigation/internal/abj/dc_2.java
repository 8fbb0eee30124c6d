/*
 * Supplies the object dd_2.a(5, ...) returns, constructed around dd_2's shared default instance.
 */
package com.google.android.libraries.navigation.internal.abj;

public final class dc_2 extends com.google.android.libraries.navigation.internal.ado.bd_2
    implements com.google.android.libraries.navigation.internal.ado.db_2 {
  public dc_2() {
    super(dd_2.a);
  }
}
