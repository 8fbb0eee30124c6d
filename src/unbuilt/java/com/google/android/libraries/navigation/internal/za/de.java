/*
 * Holds a single list field b, which starts as the shared dl_2.a value, and dispatches a(int,
 * Object) like its siblings. Values reach b through dd_2.a, which replaces b with bk_2.y(b) before
 * adding whenever b.c() is false.
 */
package com.google.android.libraries.navigation.internal.za;

public final class de extends com.google.android.libraries.navigation.internal.ado.bk_2
    implements com.google.android.libraries.navigation.internal.ado.db_2 {
  public static final de a;
  private static volatile com.google.android.libraries.navigation.internal.ado.di_2 c;
  public com.google.android.libraries.navigation.internal.ado.cb_2 b;

  static {
    com.google.android.libraries.navigation.internal.ado.bk_2.E(de.class, a = new de());
  }

  private de() {
    this.b = com.google.android.libraries.navigation.internal.ado.dl_2.a;
  }

  @Override
  protected final Object a(int method, Object arg) {
    int op = method - 1;
    if (op == 5) {
      return (Object)a;
    } else if (op == 0) {
      return (byte)1;
    } else if (op == 4) {
      return (Object)(new dd_2());
    } else if (op == 3) {
      return (Object)(new de());
    } else if (op == 6) {
      // The lock is taken only while c is still null; the re-read inside it means only one be_2 is
      // stored.
      com.google.android.libraries.navigation.internal.ado.di_2 parserVal = c;
      if (parserVal == null) {
        synchronized(de.class) {
          parserVal = c;
          if(parserVal == null) {
            parserVal = new com.google.android.libraries.navigation.internal.ado.be_2(a);
            c = parserVal;
          }
        }
      }

      return (Object)parserVal;
    } else if (op != 2) {
      return null;
    } else {
      // The array pairs an empty string with bg_2.class, the same type that dd_2.a accepts.
      Object[] objArr = new Object[]{"", bg_2.class};
      return (Object)(new com.google.android.libraries.navigation.internal.ado.dm_2(a, "", objArr));
    }
  }
}
