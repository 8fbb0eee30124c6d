/*
 * Passes dn_2's shared instance to the bd_2 base constructor and adds nothing else.
 */
package com.google.android.libraries.navigation.internal.za;

public final class dm_2 extends com.google.android.libraries.navigation.internal.ado.bd_2
    implements com.google.android.libraries.navigation.internal.ado.db_2 {
  public dm_2() {
    super(dn_2.a);
  }
}
