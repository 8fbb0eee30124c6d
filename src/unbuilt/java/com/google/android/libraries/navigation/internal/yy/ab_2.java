/*
 * Answers numbered requests for ab_2, a bk_2 subclass with one shared instance a: a byte flag, a
 * dm_2 built from a, new ab_2 or aa_2 objects, a itself, or a di_2 made once and cached. The flag
 * e starts at 2, and any request without a case of its own resets it.
 */
package com.google.android.libraries.navigation.internal.yy;

import com.google.android.libraries.navigation.internal.ado.db_2;
import com.google.android.libraries.navigation.internal.ado.di_2;
import com.google.android.libraries.navigation.internal.ado.dm_2;

public final class ab_2 extends com.google.android.libraries.navigation.internal.ado.bk_2 implements db_2 {

  private static volatile di_2 b;
  public static final ab_2 a = new ab_2();
  private int c;
  private com.google.android.libraries.navigation.internal.adw.b_2 d;
  private byte e = 2;

  private ab_2() {}

  // Dispatches on the requested operation; any other operation records whether an argument was given.
  @Override
  protected final Object a(int method, Object argument) {
    // Case k serves request k+1, so request 2 falls to the default. Request 1 returns 2 until such
    // a call, and afterwards 0 or 1, depending on whether that call's argument was null.
    switch (method - 1) {
      case 0:
        return e;
      case 2:
        Object[] values = {"", ""};
        return new dm_2(a, "", values);
      case 3:
        return new ab_2();
      case 4:
        return new aa_2();
      case 5:
        return a;
      case 6:
        di_2 parser = b;
        if (parser == null) {
          synchronized (ab_2.class) {
            parser = b;
            if (parser == null) {
              parser = new com.google.android.libraries.navigation.internal.ado.be_2(a);
              b = parser;
            }
          }
        }
        return parser;
      default:
        e = argument == null ? (byte) 0 : (byte) 1;
        return null;
    }
  }

  static {
    com.google.android.libraries.navigation.internal.ado.bk_2.E(ab_2.class, a);
  }
}
