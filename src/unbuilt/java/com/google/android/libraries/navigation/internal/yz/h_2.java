/*
 * Defines a message type with no instance fields, reachable through the shared default instance a
 * that the static block registers with bk_2.E. Its a(op, arg) keeps no flag state, so the flag
 * cases return constants. The other cases return instances, g_2 companions and a parser built
 * once.
 */
package com.google.android.libraries.navigation.internal.yz;

import com.google.android.libraries.navigation.internal.ado.be_2;
import com.google.android.libraries.navigation.internal.ado.bk_2;
import com.google.android.libraries.navigation.internal.ado.db_2;
import com.google.android.libraries.navigation.internal.ado.di_2;
import com.google.android.libraries.navigation.internal.ado.dm_2;

public final class h_2 extends bk_2 implements db_2 {
  public static final h_2 a;
  private static volatile di_2 b;

  static {
    h_2 instance = new h_2();
    a = instance;
    bk_2.E(h_2.class, instance);
  }

  private h_2() {
  }

  // Generated-message operations, selected by index.
  @Override
  protected final Object a(int op, Object arg) {
    switch (op - 1) {
      case 0:
        return (byte) 1;
      case 1:
      default:
        return null;
      case 2:
        String info = "";
        h_2 defaultInstance = a;
        // With no fields there is nothing to list, so the objects array passed with the info
        // string is null.
        return new dm_2(defaultInstance, info, null);
      case 3:
        return new h_2();
      case 4:
        return new g_2();
      case 5:
        return a;
      case 6:
        di_2 parser = b;
        if (parser == null) {
          synchronized (h_2.class) {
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
