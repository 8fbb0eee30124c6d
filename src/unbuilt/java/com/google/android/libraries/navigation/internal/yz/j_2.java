/*
 * Defines a message type holding five l_2 references, an int and a cached flag byte, with the
 * shared default instance a registered with bk_2.E in the static block. Its a(op, arg) manages the
 * flag and builds a description whose objects array carries six copies of the info string. It also
 * returns instances, i_2 companions or the single lazily built parser.
 */
package com.google.android.libraries.navigation.internal.yz;

import com.google.android.libraries.navigation.internal.ado.be_2;
import com.google.android.libraries.navigation.internal.ado.bk_2;
import com.google.android.libraries.navigation.internal.ado.db_2;
import com.google.android.libraries.navigation.internal.ado.di_2;
import com.google.android.libraries.navigation.internal.ado.dm_2;

public final class j_2 extends bk_2 implements db_2 {
  public static final j_2 a;
  private static volatile di_2 b;
  private l_2 h;
  private int c;
  private l_2 d;
  private l_2 g;
  private l_2 e;
  /**
   * Initialised to 2; case 1 replaces it with 0 for a null arg and 1 for any other, and case 0
   * reads it back.
   */
  private byte i = 2;
  private l_2 f;

  static {
    j_2 instance = new j_2();
    a = instance;
    bk_2.E(j_2.class, instance);
  }

  private j_2() {
  }

  // Generated-message operations, selected by index.
  @Override
  protected final Object a(int op, Object arg) {
    switch (op - 1) {
      case 0:
        return this.i;
      case 1:
      default:
        byte initialized;
        if (arg == null) {
          initialized = (byte) 0;
        } else {
          initialized = (byte) 1;
        }
        this.i = initialized;
        return null;
      case 2:
        String info = "";
        Object[] objects = new Object[]{info, info, info, info, info, info};
        j_2 defaultInstance = a;
        return new dm_2(defaultInstance, info, objects);
      case 3:
        return new j_2();
      case 4:
        return new i_2();
      case 5:
        return a;
      case 6:
        di_2 parser = b;
        if (parser == null) {
          synchronized (j_2.class) {
            di_2 current = b;
            if (current == null) {
              parser = new be_2(a);
              b = parser;
            } else {
              parser = current;
            }
          }
        }

        return parser;
    }
  }
}
