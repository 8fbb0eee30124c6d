/*
 * Final bd_2 subclass tied to ab_2.a through its constructor; ab_2 returns a new one for request
 * 5.
 */
package com.google.android.libraries.navigation.internal.yy;

import com.google.android.libraries.navigation.internal.ado.db_2;

public final class aa_2 extends com.google.android.libraries.navigation.internal.ado.bd_2
    implements db_2 {

  public aa_2() {
    super(ab_2.a);
  }
}
