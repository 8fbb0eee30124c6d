/*
 * Final bd_2 subclass tied to aq_2.a through its constructor; aq_2 returns a new one for request
 * 5.
 */
package com.google.android.libraries.navigation.internal.yy;

import com.google.android.libraries.navigation.internal.ado.db_2;

public final class ap_2 extends com.google.android.libraries.navigation.internal.ado.bd_2
    implements db_2 {

  public ap_2() {
    super(aq_2.a);
  }
}
