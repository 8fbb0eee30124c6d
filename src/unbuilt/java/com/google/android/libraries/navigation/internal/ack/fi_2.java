/*
 * Message type with int, float, boolean and String fields, two cb_2 lists c and e, and two bs_2
 * values d and f. It keeps no cached flag, so case 0 returns 1 every time. The dispatcher also
 * supplies the default instance fi_2.a, fh_2 builders, a 14-entry descriptor array naming hz.class
 * at positions 2 and 12, and one lazily created parser in n.
 */
package com.google.android.libraries.navigation.internal.ack;

public final class fi_2 extends com.google.android.libraries.navigation.internal.ado.bk_2
    implements com.google.android.libraries.navigation.internal.ado.db_2 {
  public static final fi_2 a;
  private static volatile com.google.android.libraries.navigation.internal.ado.di_2 n;
  public int g;
  public int b;
  public String j;
  public com.google.android.libraries.navigation.internal.ado.cb_2 e;
  public com.google.android.libraries.navigation.internal.ado.bs_2 f;
  public int m;
  public String i;
  public float k;
  public float l;
  public boolean h;
  public com.google.android.libraries.navigation.internal.ado.cb_2 c;
  public com.google.android.libraries.navigation.internal.ado.bs_2 d;
  static {
    fi_2 defaultInstance = new fi_2();
    a = defaultInstance;
    E(fi_2.class, defaultInstance);
  }

  private fi_2() {
    // c and e both start as the same static dl_2.a object, and d and f as the same bl_2.a, so
    // every new instance shares these four starting values until they are replaced.
    com.google.android.libraries.navigation.internal.ado.dl_2 emptyPoints =
        com.google.android.libraries.navigation.internal.ado.dl_2.a;
    this.c = emptyPoints;
    com.google.android.libraries.navigation.internal.ado.bl_2 localDefaultInstance =
        com.google.android.libraries.navigation.internal.ado.bl_2.a;
    this.d = localDefaultInstance;
    this.e = emptyPoints;
    this.f = localDefaultInstance;
    // i and j start non-null, so a fresh instance never yields null for either string.
    this.i = "";
    this.j = "";
  }

  @Override
  protected final Object a(int i, Object obj) {
    // Answers the generated-message operation selected by its code.
    switch (i - 1) {
      case 0:
        return (byte) 1;
      case 2:
        Object[] conformanceValues = new Object[14];
        conformanceValues[0] = "";
        conformanceValues[1] = "";
        conformanceValues[2] = hz.class;
        conformanceValues[3] = "";
        conformanceValues[4] = "";
        conformanceValues[5] = "";
        conformanceValues[6] = "";
        conformanceValues[7] = "";
        conformanceValues[8] = "";
        conformanceValues[9] = "";
        conformanceValues[10] = "";
        conformanceValues[11] = "";
        conformanceValues[12] = hz.class;
        conformanceValues[13] = "";
        return new com.google.android.libraries.navigation.internal.ado.dm_2(fi_2
            .a, "", conformanceValues);
      case 3:
        return new fi_2();
      case 4:
        return new fh_2();
      case 5:
        return fi_2.a;
      case 6:
        com.google.android.libraries.navigation.internal.ado.di_2 localParser =
            fi_2.n;
        // Same double-checked locking as the other types: the volatile n publishes the parser, and
        // the recheck under the lock keeps just one.
        if (localParser == null) {
          synchronized (fi_2.class) {
            localParser = fi_2.n;
            if (localParser == null) {
              localParser = new com.google.android.libraries.navigation.internal.ado.
                  be_2(fi_2.a);
              fi_2.n = localParser;
            }
          }
        }
        return localParser;
      default:
        return null;
    }
  }

  /**
   * Refreshes only c, the list fh_2 appends to; fi_2 has no matching method for e, which starts as
   * the same shared dl_2.a.
   */
  public final void c() {
    com.google.android.libraries.navigation.internal.ado.cb_2 list = this.c;
    if (!list.c()) {
      this.c = com.google.android.libraries.navigation.internal.ado.bk_2.y(list);
    }
  }
}
