/*
 * Passes dl_2's shared instance to the bd_2 base constructor; dl_2's op 4 returns one.
 */
package com.google.android.libraries.navigation.internal.za;

public final class dk_2 extends com.google.android.libraries.navigation.internal.ado.bd_2
    implements com.google.android.libraries.navigation.internal.ado.db_2 {
  public dk_2() {
    super(dl_2.a);
  }
}
