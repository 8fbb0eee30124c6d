/*
 * Holds three ints and a w_2 reference, and through a(int, Object) hands out the shared instance,
 * a new cv_2 or da_2, a cached be_2, or a dm_2 whose array carries the int checkers cy_2.a and
 * cw_2.a.
 */
package com.google.android.libraries.navigation.internal.za;

public final class da_2 extends com.google.android.libraries.navigation.internal.ado.bk_2
    implements com.google.android.libraries.navigation.internal.ado.db_2 {
  public static final da_2 a;
  private static volatile com.google.android.libraries.navigation.internal.ado.di_2 f;
  public int b;
  public int c;
  public int d;
  public w_2 e;

  static {
    com.google.android.libraries.navigation.internal.ado.bk_2.E(da_2.class, a = new da_2());
  }

  /**
   * No field is set here, so e starts null and the ints start at 0.
   */
  private da_2() {}

  @Override
  protected final Object a(int method, Object arg) {
    int op = method - 1;
    if (op == 5) {
      return (Object)a;
    } else if (op == 0) {
      return (byte)1;
    } else if (op == 4) {
      return (Object)(new cv_2());
    } else if (op == 3) {
      return (Object)(new da_2());
    } else if (op == 6) {
      com.google.android.libraries.navigation.internal.ado.di_2 parserVal = f;
      if (parserVal == null) {
        synchronized(da_2.class) {
          parserVal = f;
          if(parserVal == null) {
            parserVal = new com.google.android.libraries.navigation.internal.ado.be_2(a);
            f = parserVal;
          }
        }
      }

      return (Object)parserVal;
    } else if (op != 2) {
      return null;
    } else {
      // cy_2.a and cw_2.a accept an int only when cz_2.a or cx_2.a, respectively, maps it to
      // non-zero.
      Object[] objArr = new Object[]{"", "",  cy_2.a, "", cw_2.a, ""};
      return (Object)(new com.google.android.libraries.navigation.internal.ado.dm_2(a, "", objArr));
    }
  }
}
