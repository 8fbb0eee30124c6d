/*
 * Holds a list field c and two ints, and dispatches a(int, Object) like its siblings, except that
 * it keeps a byte f which op 0 reports and op 1 rewrites. f starts at 2, so an instance reports 2
 * until op 1 has run on it.
 */
package com.google.android.libraries.navigation.internal.za;

public final class cu extends com.google.android.libraries.navigation.internal.ado.bk_2
    implements com.google.android.libraries.navigation.internal.ado.db_2 {
  public static final cu a;
  private static volatile com.google.android.libraries.navigation.internal.ado.di_2 e;
  private byte f;
  public com.google.android.libraries.navigation.internal.ado.cb_2 c;
  public int b;
  public int d;

  static {
    com.google.android.libraries.navigation.internal.ado.bk_2.E(cu.class, a = new cu());
  }

  private cu() {
    this.f = 2;
    this.c = com.google.android.libraries.navigation.internal.ado.dl_2.a;
  }

  @Override
  protected final Object a(int method, Object arg) {
    int op = method - 1;
    if (op == 5) {
      return (Object)a;
    } else if (op == 0) {
      // Unlike the classes that return a constant 1, this returns the stored byte, so the answer
      // depends on earlier op 1 calls.
      return this.f;
    } else if (op == 4) {
      return (Object)(new ct_2());
    } else if (op == 3) {
      return (Object)(new cu());
    } else if (op == 6) {
      com.google.android.libraries.navigation.internal.ado.di_2 parserVal = e;
      if (parserVal == null) {
        synchronized(cu.class) {
          parserVal = e;
          if(parserVal == null) {
            parserVal = new com.google.android.libraries.navigation.internal.ado.be_2(a);
            e = parserVal;
          }
        }
      }

      return (Object)parserVal;
    } else if (op != 2) {
      // Reached for op 1 and for any op outside 0 to 6: a null argument stores 0 and anything else
      // stores 1, e.g. op 1 with Boolean.TRUE leaves f at 1; the return is always null.
      this.f = (byte)(arg == null ? 0 : 1);
      return null;
    } else {
      // The table's one non-string entry is the yy.bz_2 class literal.
      Object[] objArr = new Object[]{"", "",  com.google.android.libraries.navigation.internal.yy.bz_2.class, ""};
      return (Object)(new com.google.android.libraries.navigation.internal.ado.dm_2(a, "", objArr));
    }
  }
}
