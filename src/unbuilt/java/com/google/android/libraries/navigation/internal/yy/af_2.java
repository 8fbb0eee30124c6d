/*
 * Final bd_2 subclass tied to ag_2.a through its constructor; ag_2 returns a new one for request
 * 5.
 */
package com.google.android.libraries.navigation.internal.yy;

import com.google.android.libraries.navigation.internal.ado.db_2;

public final class af_2 extends com.google.android.libraries.navigation.internal.ado.bd_2
    implements db_2 {

  public af_2() {
    super(ag_2.a);
  }
}
