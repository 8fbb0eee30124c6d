/*
 * Final bd_2 subclass tied to am_2.a through its constructor; am_2 returns a new one for request
 * 5.
 */
package com.google.android.libraries.navigation.internal.yy;

import com.google.android.libraries.navigation.internal.ado.db_2;

public final class al_2 extends com.google.android.libraries.navigation.internal.ado.bd_2
    implements db_2 {

  public al_2() {
    super(am_2.a);
  }
}
