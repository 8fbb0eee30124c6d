/*
 * Final bd_2 subclass tied to ao_2.a through its constructor; ao_2 returns a new one for request
 * 5.
 */
package com.google.android.libraries.navigation.internal.yy;

import com.google.android.libraries.navigation.internal.ado.db_2;

public final class an_2 extends com.google.android.libraries.navigation.internal.ado.bd_2
    implements db_2 {

  public an_2() {
    super(ao_2.a);
  }
}
