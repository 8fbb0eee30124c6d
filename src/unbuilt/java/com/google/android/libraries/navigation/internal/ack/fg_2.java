/*
 * Message type holding a cb_2 list b and a byte d that follows the 0/1/2 flag scheme of ez_2. The
 * list starts as the static dl_2.a, which every new instance shares. c() swaps in the result of
 * bk_2.y whenever list.c() reports false, and ff_2 calls c() before each append.
 */
package com.google.android.libraries.navigation.internal.ack;

public final class fg_2 extends
    com.google.android.libraries.navigation.internal.ado.bg_2
        implements com.google.android.libraries.navigation.internal
        .ado.bh_2 {
  public static final fg_2 a;
  private static volatile com.google.android.libraries.navigation.internal.ado.di_2 c;
  public com.google.android.libraries.navigation.internal.ado.cb_2 b;
  private byte d = 2;
  private fg_2() {
    this.b = com.google.android.libraries.navigation.internal.ado.dl_2.a;
  }

  @Override
  protected final Object a(int i, Object obj) {
    // Answers the generated-message operation selected by its code.
    switch (i - 1) {
      case 0:
        return Byte.valueOf(this.d);
      case 2:
        // The array names fe.class, the type that ff_2 places in b.
        Object[] conformanceValues = {"", fe.class};
        fg_2 defaultInstance = fg_2.a;
        return new com.google.android.libraries.navigation.internal.ado.dm_2(defaultInstance, "",  conformanceValues);
      case 3:
        return new fg_2();
      case 4:
        return new ff_2();
      case 5:
        return fg_2.a;
      case 6:
        com.google.android.libraries.navigation.internal.ado.di_2 localParser =
            fg_2.c;
        if (localParser == null) {
          synchronized (fg_2.class) {
            localParser = fg_2.c;
            if (localParser == null) {
              localParser = new com.google.android.libraries.navigation.internal.ado
                  .be_2(fg_2.a);
              fg_2.c = localParser;
            }
          }
        }
        return localParser;
      default:
        this.d = obj == null ? (byte) 0 : (byte) 1;
        return null;
    }
  }

  /**
   * Has to run before any write to b: b begins as the static dl_2.a shared by all instances, so
   * skipping this step would hand that shared object to add or b_2.n.
   */
  public final void c() {
    com.google.android.libraries.navigation.internal.ado.cb_2 list =
        this.b;
    if (!list.c()) {
      this.b = com.google.android.libraries.navigation.internal.ado.bk_2.y(list);
    }
  }
  static {
    fg_2 defaultInstance = new fg_2();
    a = defaultInstance;
    E(fg_2.class, defaultInstance);
  }
}
