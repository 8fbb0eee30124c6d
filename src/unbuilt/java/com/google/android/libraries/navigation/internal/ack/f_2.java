/*
 * Message type whose byte g follows the same 0/1/2 scheme as ez_2: case 0 reports it, and the
 * default branch sets it from whether obj is null. Its fields e and f are bs_2 references that
 * start null, b is an int, and c starts as the static z_2.b. Its builder is e_2, and its
 * descriptor gets a four-element array.
 */
package com.google.android.libraries.navigation.internal.ack;

public final class f_2 extends com.google.android.libraries.navigation.internal.ado.bk_2
    implements com.google.android.libraries.navigation.internal.ado.db_2 {
  public static final f_2 a;
  private static volatile com.google.android.libraries.navigation.internal.ado.di_2 d;
  public int b;
  private bs_2 e;
  private bs_2 f;
  private byte g = 2;
  public com.google.android.libraries.navigation.internal.ado.z_2 c;
  static {
    f_2 defaultInstance = new f_2();
    a = defaultInstance;
    E(f_2.class, defaultInstance);
  }

  private f_2() {
    // Every new f_2, the default instance included, starts with c pointing at the same static
    // z_2.b object.
    this.c = com.google.android.libraries.navigation.internal.ado.z_2.b;
  }

  @Override
  protected final Object a(int i, Object obj) {
    // Answers the generated-message operation selected by its code.
    switch (i - 1) {
      case 0:
        return this.g;
      case 2:
        Object[] conformanceValues = {"", "", "", ""};
        return new com.google.android.libraries.navigation.internal.ado.dm_2(f_2
            .a, "", conformanceValues);
      case 3:
        return new f_2();
      case 4:
        return new e_2();
      case 5:
        return f_2.a;
      case 6:
        com.google.android.libraries.navigation.internal.ado.di_2 localParser =
            f_2.d;
        if (localParser == null) {
          synchronized (f_2.class) {
            localParser = f_2.d;
            if (localParser == null) {
              localParser = new com.google.android.libraries.navigation.internal.ado
                  .be_2(f_2.a);
              f_2.d = localParser;
            }
          }
        }
        return localParser;
      default:
        // For example, a(8, new Object()) gives i - 1 == 7, which has no case, so g becomes 1 and
        // null is returned.
        this.g = obj == null ? (byte) 0 : (byte) 1;
        return null;
    }
  }
}
