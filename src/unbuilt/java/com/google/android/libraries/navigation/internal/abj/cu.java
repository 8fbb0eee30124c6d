/*
 * Holds two ct_2 fields b and c plus private state, with a shared default instance a handed to
 * bk_2.E when the class loads. a(int, Object) returns a byte 1, an ado.dm_2, new cu or cr_2
 * objects, a itself, or a be_2 cached in d.
 */
package com.google.android.libraries.navigation.internal.abj;

public final class cu extends com.google.android.libraries.navigation.internal.ado.bk_2
    implements com.google.android.libraries.navigation.internal.ado.db_2 {
  private cu() {
    com.google.android.libraries.navigation.internal.ado.dl_2 emptyList =
        com.google.android.libraries.navigation.internal.ado.dl_2.a;
  }

  private int e;
  public static final cu a = new cu();
  public ct_2 b;
  public ct_2 c;
  private static volatile com.google.android.libraries.navigation.internal.ado.di_2 d;
  private int f;
  private boolean g;

  @Override
  protected final Object a(int i, Object obj) {
    com.google.android.libraries.navigation.internal.ado.di_2 parser;
    // Codes 1 to 7 become cases 0 to 6. Code 2, and any value outside 1 to 7, takes the default
    // branch and returns null.
    switch (i - 1) {
      case 0:
        return (byte) 1;
      case 2:
        return new com.google.android.libraries.navigation.internal.ado.dm_2(
            a, "", new Object[] {"", "", ""});
      case 3:
        return new cu();
      case 4:
        return new cr_2();
      case 5:
        return a;
      case 6:
        parser = d;
        if (parser == null) {
          // The volatile read skips the lock once d is set, and the recheck under the lock keeps
          // racing first calls from each storing a be_2.
          synchronized (cu.class) {
            parser = d;
            if (parser == null) {
              parser = new com.google.android.libraries.navigation.internal.ado.be_2(a);
              d = parser;
            }
          }
        }
        break;
      default:
        parser = null;
        break;
    }
    return parser;
  }

  static {
    com.google.android.libraries.navigation.internal.ado.bk_2.E(cu.class, a);
  }
}
