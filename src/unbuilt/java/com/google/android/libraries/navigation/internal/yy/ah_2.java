/*
 * Final bd_2 subclass tied to ai_2.a through its constructor; ai_2 returns a new one for request
 * 5.
 */
package com.google.android.libraries.navigation.internal.yy;

import com.google.android.libraries.navigation.internal.ado.db_2;

public final class ah_2 extends com.google.android.libraries.navigation.internal.ado.bd_2
    implements db_2 {

  public ah_2() {
    super(ai_2.a);
  }
}
