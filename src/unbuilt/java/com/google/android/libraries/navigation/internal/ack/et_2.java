/*
 * Message type with public int fields b and c and a private int e, all starting at zero because
 * the constructor sets nothing. The static block creates the single default instance a and passes
 * it to E. The dispatcher hands out that instance, new et_2 objects, es_2 builders, a descriptor
 * and one parser.
 */
package com.google.android.libraries.navigation.internal.ack;

public final class et_2 extends com.google.android.libraries.navigation.internal.ado.bk_2
    implements com.google.android.libraries.navigation.internal.ado.db_2 {
  public static final et_2 a;
  private static volatile com.google.android.libraries.navigation.internal.ado.di_2 d;
  private int e;
  public int b;
  public int c;

  private et_2() {
  }

  static {
    et_2 defaultInstance = new et_2();
    a = defaultInstance;
    E(et_2.class, defaultInstance);
  }

  @Override
  protected final Object a(int i, Object obj) {
    // Answers the generated-message operation selected by its code.
    switch (i - 1) {
      case 0:
        // This type keeps no cached flag, so this case always answers the constant 1.
        return (byte) 1;
      case 2:
        Object[] conformanceValues = {"", "", ""};
        et_2 defaultInstance = et_2.a;
        return new com.google.android.libraries.navigation.internal.ado.dm_2(defaultInstance, "",
            conformanceValues);
      case 3:
        return new et_2();
      case 4:
        return new es_2();
      case 5:
        return et_2.a;
      case 6:
        com.google.android.libraries.navigation.internal.ado.di_2 localParser =
            et_2.d;
        // Double-checked locking: once d is set, the volatile read skips the lock. The second read
        // inside the lock stops two racing threads from each storing a different parser.
        if (localParser == null) {
          synchronized (et_2.class) {
            localParser = et_2.d;
            if (localParser == null) {
              localParser = new com.google.android.libraries.navigation.internal.ado
                  .be_2(et_2.a);
              et_2.d = localParser;
            }
          }
        }
        return localParser;
      default:
        return null;
    }
  }
}
