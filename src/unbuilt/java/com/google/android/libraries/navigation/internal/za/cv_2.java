/*
 * Passes da_2's shared instance to the bd_2 base constructor; da_2's op 4 creates these.
 */
package com.google.android.libraries.navigation.internal.za;

public final class cv_2 extends com.google.android.libraries.navigation.internal.ado.bd_2
    implements com.google.android.libraries.navigation.internal.ado.db_2 {
  public cv_2() {
    super(da_2.a);
  }
}
