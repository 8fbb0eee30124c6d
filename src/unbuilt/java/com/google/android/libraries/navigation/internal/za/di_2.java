/*
 * Keeps a private boolean d that starts true and two private ints, c and e, and dispatches a(int,
 * Object) like its siblings: the shared instance, byte 1, a new dh_2 or di_2, a cached be_2, or a
 * dm_2.
 */
package com.google.android.libraries.navigation.internal.za;

public final class di_2 extends com.google.android.libraries.navigation.internal.ado.bk_2
    implements com.google.android.libraries.navigation.internal.ado.db_2 {
  public static final di_2 a;
  private static volatile com.google.android.libraries.navigation.internal.ado.di_2 b;
  /**
   * The field initializer runs for every instance, so both the shared instance and op 3's new
   * instances start with d true.
   */
  private boolean d = true;
  private int c;
  private int e;

  static {
    com.google.android.libraries.navigation.internal.ado.bk_2.E(di_2.class, a = new di_2());
  }

  private di_2() {
  }

  @Override
  protected final Object a(int method, Object arg) {
    int op = method - 1;
    if (op == 5) {
      return (Object)a;
    } else if (op == 0) {
      return (byte)1;
    } else if (op == 4) {
      return (Object)(new dh_2());
    } else if (op == 3) {
      return (Object)(new di_2());
    } else if (op == 6) {
      com.google.android.libraries.navigation.internal.ado.di_2 parserVal = b;
      if (parserVal == null) {
        synchronized(di_2.class) {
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
      // Like dc_2 and dg_2, dm_2 gets null rather than an object array.
      com.google.android.libraries.navigation.internal.ado.dm_2 info = new com.google.android.libraries.navigation.internal.ado.dm_2(a, "", null);
      return (Object)info;
    }
  }
}
