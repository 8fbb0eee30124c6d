/*
 * Holds a private field c of type ado.cu, which starts at the shared ado.cu.a. Its default
 * instance a is handed to bk_2.E at load time. a(int, Object) returns a, new dm_2 or dk_2 objects,
 * an ado.dm_2, or a be_2 shared through b.
 */
package com.google.android.libraries.navigation.internal.abj;

public final class dm_2 extends com.google.android.libraries.navigation.internal.ado.bk_2 implements com.google.android.libraries.navigation.internal.ado.db_2 {
  private dm_2() {}

  private com.google.android.libraries.navigation.internal.ado.cu c = com.google.android.libraries.navigation.internal.ado.cu.a;
  public static final dm_2 a = new dm_2();
  private static volatile com.google.android.libraries.navigation.internal.ado.di_2 b;

  @Override
  protected final Object a(int i, Object obj) {
    switch (i - 1) {
      case 2:
        // This package's dm_2 and ado.dm_2 are different classes. The array passed here pairs a
        // string with dl_2.a, the ct_2 built in dl_2.
        return new com.google.android.libraries.navigation.internal.ado.dm_2(
            a,
            "",
            new Object[] {
              "", dl_2.a
            });
      case 3:
        return new dm_2();
      case 4:
        return new dk_2();
      case 5:
        return a;
      case 6:
        com.google.android.libraries.navigation.internal.ado.di_2 parser = dm_2.b;
        if (parser == null) {
          synchronized (dm_2.class) {
            parser = b;
            if (parser == null) {
              parser = new com.google.android.libraries.navigation.internal.ado.be_2(a);
              b = parser;
            }
          }
        }
        return parser;
    }
    if (i == 1) {
      return (byte) 1;
    }
    return null;
  }

  static {
    com.google.android.libraries.navigation.internal.ado.bk_2.E(dm_2.class, a);
  }
}
