/*
 * Holds two bv_2 fields, b and c, and dispatches a(int, Object): the shared instance, a constant
 * byte 1, a new c_2 or d_2, a lazily cached be_2, or a dm_2 built from a two-entry array. cq_2
 * holds one of these in its field P.
 */
package com.google.android.libraries.navigation.internal.za;

public final class d_2 extends com.google.android.libraries.navigation.internal.ado.bk_2
    implements com.google.android.libraries.navigation.internal.ado.db_2 {
  public static final d_2 a;
  private static volatile com.google.android.libraries.navigation.internal.ado.di_2 d;
  public com.google.android.libraries.navigation.internal.ado.bv_2 b, c;

  static {
    com.google.android.libraries.navigation.internal.ado.bk_2.E(d_2.class, a = new d_2());
  }

  private d_2() {
    // Both fields start from co_2.a rather than null, so readers of b and c never see null on a
    // fresh instance.
    com.google.android.libraries.navigation.internal.ado.bv_2 array = com.google.android.libraries.navigation.internal.ado.co_2.a;
    this.b = array;
    this.c = array;
  }

  @Override
  protected final Object a(int method, Object arg) {
    int op = method - 1;
    if (op == 5) {
      return (Object)a;
    } else if (op == 0) {
      return (byte)1;
    } else if (op == 4) {
      return (Object)(new c_2());
    } else if (op == 3) {
      return (Object)(new d_2());
    } else if (op == 6) {
      // The same double-checked locking as its siblings: the lock is taken only while d is still
      // null.
      com.google.android.libraries.navigation.internal.ado.di_2 parserVal = d;
      if (parserVal == null) {
        synchronized(d_2.class) {
          parserVal = d;
          if(parserVal == null) {
            parserVal = new com.google.android.libraries.navigation.internal.ado.be_2(a);
            d = parserVal;
          }
        }
      }

      return (Object)parserVal;
    } else if (op != 2) {
      return null;
    } else {
      Object[] objArr = new Object[]{"", ""};
      return (Object)(new com.google.android.libraries.navigation.internal.ado.dm_2(a, "", objArr));
    }
  }
}
