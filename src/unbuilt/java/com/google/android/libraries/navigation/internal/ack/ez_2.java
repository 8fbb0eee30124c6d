/*
 * Message type built on bg_2 with a private int c, an fq_2 reference d and a byte e that caches a
 * three-state flag. a(int, Object) reports e for the first operation code and rewrites it in the
 * default branch. Its other cases hand out the default instance, new ez_2 objects, ey_2 builders,
 * a descriptor and a parser created once. The static block sits last, and static initializers run
 * in textual order; b, declared earlier, has no initializer, so only a is set there.
 */
package com.google.android.libraries.navigation.internal.ack;

public final class ez_2 extends
    com.google.android.libraries.navigation.internal.ado.bg_2
    implements com.google.android.libraries.navigation.internal
        .ado.bh_2 {
  public static final ez_2 a;
  private static volatile com.google.android.libraries.navigation.internal.ado.di_2 b;
  private int c;
  private fq_2 d;
  /**
   * Starts at 2, a value the default branch never writes, so 2 means no result has been recorded
   * yet; after any write it holds 0 or 1.
   */
  private byte e = 2;

  private ez_2() {
    com.google.android.libraries.navigation.internal.ado.z_2 trackingObjects =
        com.google.android.libraries.navigation.internal.ado.z_2.b;
    com.google.android.libraries.navigation.internal.ado.bl_2 localDefaultInstance =
        com.google.android.libraries.navigation.internal.ado.bl_2.a;
    com.google.android.libraries.navigation.internal.ado.co_2 localDefaultInstance2 =
        com.google.android.libraries.navigation.internal.ado.co_2.a;
    com.google.android.libraries.navigation.internal.ado.dl_2 localDefaultInstance1 =
        com.google.android.libraries.navigation.internal.ado.dl_2.a;
  }

  @Override
  protected final Object a(int i, Object obj) {
    // Answers the generated-message operation selected by its code.
    switch (i - 1) {
      case 0:
        return this.e;
      case 2:
        Object[] conformanceValues = {
          "",
          ""
        };
        ez_2 defaultInstance = ez_2.a;
        return new com.google.android.libraries.navigation.internal.ado.dm_2(defaultInstance, "", conformanceValues);
      case 3:
        return new ez_2();
      case 4:
        return new ey_2();
      case 5:
        return ez_2.a;
      case 6:
        com.google.android.libraries.navigation.internal.ado.di_2 localParser =
            ez_2.b;
        if (localParser == null) {
          synchronized (ez_2.class) {
            localParser = ez_2.b;
            if (localParser == null) {
              localParser = new com.google.android.libraries.navigation.internal.ado
                  .be_2(ez_2.a);
              ez_2.b = localParser;
            }
          }
        }
        return localParser;
      default:
        // Reached for every code without its own case, including i == 2 (i - 1 == 1). A null obj
        // stores 0, any other obj stores 1, and the method returns null.
        this.e = obj == null ? (byte) 0 : (byte) 1;
        return null;
    }
  }
  static {
    ez_2 defaultInstance = new ez_2();
    a = defaultInstance;
    E(ez_2.class, defaultInstance);
  }
}
