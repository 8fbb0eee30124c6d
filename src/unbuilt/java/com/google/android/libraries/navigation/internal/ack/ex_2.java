/*
 * Message type with no instance fields of its own; ex_2.a is the single default instance, created
 * in the static block and passed to E. The dispatcher returns that instance, new ex_2 objects,
 * ew_2 builders, a descriptor and one lazily created be_2 parser kept in the volatile field b.
 */
package com.google.android.libraries.navigation.internal.ack;

public final class ex_2 extends com.google.android.libraries.navigation.internal.ado.bk_2
    implements com.google.android.libraries.navigation.internal.ado.db_2 {
  public static final ex_2 a;
  private static volatile com.google.android.libraries.navigation.internal.ado.di_2 b;
  static {
    ex_2 defaultInstance = new ex_2();
    a = defaultInstance;
    E(ex_2.class, defaultInstance);
  }

  private ex_2() {
    com.google.android.libraries.navigation.internal.ado.bl_2 localDefaultInstance =
        com.google.android.libraries.navigation.internal.ado.bl_2.a;
  }

  @Override
  protected final Object a(int i, Object obj) {
    // Answers the generated-message operation selected by its code.
    switch (i - 1) {
      case 0:
        return (byte) 1;
      case 2:
        ex_2 defaultInstance = ex_2.a;
        // Unlike the other types here, the descriptor receives null instead of an array of values.
        return new com.google.android.libraries.navigation.internal.ado.dm_2(defaultInstance, "", null);
      case 3:
        return new ex_2();
      case 4:
        return new ew_2();
      case 5:
        return ex_2.a;
      case 6:
        com.google.android.libraries.navigation.internal.ado.di_2 localParser = ex_2.b;
        // The volatile field makes a parser stored by one thread fully visible to others, and the
        // recheck under the class lock keeps a single parser even when threads race here.
        if (localParser == null) {
          synchronized (ex_2.class) {
            localParser = ex_2.b;
            if (localParser == null) {
              localParser = new com.google.android.libraries.navigation.internal.ado
                  .be_2(ex_2.a);
              ex_2.b = localParser;
            }
          }
        }
        return localParser;
      default:
        return null;
    }
  }
}
