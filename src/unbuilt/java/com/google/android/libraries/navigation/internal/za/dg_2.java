/*
 * Declares no instance fields and dispatches a(int, Object) like its siblings, returning the
 * shared instance, byte 1, a new df_2 or dg_2, a be_2 cached in b, or a dm_2 built with a null
 * array.
 */
package com.google.android.libraries.navigation.internal.za;

public final class dg_2 extends com.google.android.libraries.navigation.internal.ado.bk_2
    implements com.google.android.libraries.navigation.internal.ado.db_2 {
  public static final dg_2 a;
  private static volatile com.google.android.libraries.navigation.internal.ado.di_2 b;

  static {
    com.google.android.libraries.navigation.internal.ado.bk_2.E(dg_2.class, a = new dg_2());
  }

  private dg_2() {
    com.google.android.libraries.navigation.internal.ado.dl_2 empty = com.google.android.libraries.navigation.internal.ado.dl_2.a;
  }

  @Override
  protected final Object a(int method, Object arg) {
    int op = method - 1;
    if (op == 5) {
      return (Object)a;
    } else if (op == 0) {
      return (byte)1;
    } else if (op == 4) {
      return (Object)(new df_2());
    } else if (op == 3) {
      return (Object)(new dg_2());
    } else if (op == 6) {
      com.google.android.libraries.navigation.internal.ado.di_2 parserVal = b;
      if (parserVal == null) {
        // The second read under the class lock keeps two threads from each storing a different
        // be_2; b is volatile, so threads that skip the lock see the finished parser.
        synchronized(dg_2.class) {
          parserVal = b;
          if(parserVal == null) {
            parserVal = new com.google.android.libraries.navigation.internal.ado.be_2(a);
            b = parserVal;
          }
        }
      }

      return (Object)parserVal;
    } else if (op != 2) {
      return null;
    } else {
      // A new dm_2 is built with a null array on every op-2 call, as in dc_2, which also declares
      // no fields.
      com.google.android.libraries.navigation.internal.ado.dm_2 info = new com.google.android.libraries.navigation.internal.ado.dm_2(a, "", null);
      return (Object)info;
    }
  }
}
