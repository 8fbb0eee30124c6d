/*
 * Final bd_2 subclass tied to ak_2.a through its constructor; ak_2 returns a new one for request
 * 5.
 */
package com.google.android.libraries.navigation.internal.yy;

import com.google.android.libraries.navigation.internal.ado.db_2;

public final class aj_2 extends com.google.android.libraries.navigation.internal.ado.bd_2
    implements db_2 {

  public aj_2() {
    super(ak_2.a);
  }
}
