/*
 * Passes cu's shared instance to the bd_2 base constructor; cu's op 4 creates these.
 */
package com.google.android.libraries.navigation.internal.za;

public final class ct_2 extends com.google.android.libraries.navigation.internal.ado.bd_2
    implements com.google.android.libraries.navigation.internal.ado.db_2 {
  public ct_2() {
    super(cu.a);
  }
}
