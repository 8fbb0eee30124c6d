/*
 * Defines a message type with two int fields and no flag state, reached through the shared default
 * instance a that the static block registers with bk_2.E. Its a(op, arg) answers the flag cases
 * with constants, builds a description around m_2.a, and returns instances, c_2 companions or a
 * parser built once under the class lock.
 */
package com.google.android.libraries.navigation.internal.yz;

import com.google.android.libraries.navigation.internal.ado.be_2;
import com.google.android.libraries.navigation.internal.ado.bk_2;
import com.google.android.libraries.navigation.internal.ado.bq_2;
import com.google.android.libraries.navigation.internal.ado.db_2;
import com.google.android.libraries.navigation.internal.ado.di_2;
import com.google.android.libraries.navigation.internal.ado.dm_2;

public final class d_2 extends bk_2 implements db_2 {
  public static final d_2 a;
  public int b;
  public int c;
  private static volatile di_2 d;

  static {
    d_2 instance = new d_2();
    a = instance;
    bk_2.E(d_2.class, instance);
  }

  private d_2() {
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
        // Slot 2 is filled with m_2.a below; that check accepts an int only when n_2.a returns
        // nonzero for it.
        Object[] objects = new Object[]{"", "", null};
        d_2 defaultInstance = a;
        bq_2 verifier = m_2.a;
        objects[2] = verifier;
        String info = "";
        return new dm_2(defaultInstance, info, objects);
      case 3:
        return new d_2();
      case 4:
        return new c_2();
      case 5:
        return a;
      case 6:
        di_2 parser = d;
        if (parser == null) {
          synchronized (d_2.class) {
            di_2 current = d;
            if (current == null) {
              parser = new be_2(a);
              d = parser;
            } else {
              parser = current;
            }
          }
        }

        return parser;
    }
  }
}
