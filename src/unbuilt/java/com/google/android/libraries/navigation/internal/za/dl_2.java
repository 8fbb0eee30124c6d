/*
 * Holds two public ints, b and c, and dispatches a(int, Object): op 5 gives the shared instance, 0
 * the byte 1, 4 a new dk_2, 3 a new dl_2, 6 a be_2 cached in d, and 2 a dm_2 with a two-entry
 * array.
 */
package com.google.android.libraries.navigation.internal.za;

public final class dl_2 extends com.google.android.libraries.navigation.internal.ado.bk_2
    implements com.google.android.libraries.navigation.internal.ado.db_2 {
  public static final dl_2 a;
  private static volatile com.google.android.libraries.navigation.internal.ado.di_2 d;
  public int b;
  public int c;

  static {
    com.google.android.libraries.navigation.internal.ado.bk_2.E(dl_2.class, a = new dl_2());
  }

  /**
   * Both ints start at 0.
   */
  private dl_2() {}

  @Override
  protected final Object a(int method, Object arg) {
    int op = method - 1;
    if (op == 5) {
      return (Object)a;
    } else if (op == 0) {
      return (byte)1;
    } else if (op == 4) {
      return (Object)(new dk_2());
    } else if (op == 3) {
      return (Object)(new dl_2());
    } else if (op == 6) {
      // The lock is taken only while d is null, and the re-read inside it means only one parser is
      // stored.
      com.google.android.libraries.navigation.internal.ado.di_2 parserVal = d;
      if (parserVal == null) {
        synchronized(dl_2.class) {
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
      // A new array and dm_2 are built on every op-2 call; only the parser is cached.
      Object[] objArr = new Object[]{"", ""};
      return (Object)(new com.google.android.libraries.navigation.internal.ado.dm_2(a, "", objArr));
    }
  }
}
