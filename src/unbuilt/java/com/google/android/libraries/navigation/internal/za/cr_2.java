/*
 * Passes cs_2's shared instance to the bd_2 base constructor and adds no members.
 */
package com.google.android.libraries.navigation.internal.za;

public final class cr_2 extends com.google.android.libraries.navigation.internal.ado.bd_2
    implements com.google.android.libraries.navigation.internal.ado.db_2 {
  public cr_2() {
    super(cs_2.a);
  }
}
