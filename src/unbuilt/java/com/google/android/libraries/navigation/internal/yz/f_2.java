/*
 * Defines a message type with an int, an adw.b_2 reference and a cached flag byte, laid out like
 * z_2, with the shared default instance a built and registered with bk_2.E in the static block.
 * Every operation runs through a(op, arg): the flag cases read or set e, and the others return a
 * description, instances, e_2 companions or the parser.
 */
package com.google.android.libraries.navigation.internal.yz;

import com.google.android.libraries.navigation.internal.ado.be_2;
import com.google.android.libraries.navigation.internal.ado.bk_2;
import com.google.android.libraries.navigation.internal.ado.db_2;
import com.google.android.libraries.navigation.internal.ado.di_2;
import com.google.android.libraries.navigation.internal.ado.dm_2;

public final class f_2 extends bk_2 implements db_2 {
  public static final f_2 a;
  private static volatile di_2 b;
  private com.google.android.libraries.navigation.internal.adw.b_2 d;
  private int c;
  private byte e = 2;

  static {
    f_2 instance = new f_2();
    a = instance;
    bk_2.E(f_2.class, instance);
  }

  private f_2() {
  }

  // Generated-message operations, selected by index.
  @Override
  protected final Object a(int op, Object arg) {
    switch (op - 1) {
      case 0:
        return this.e;
      case 1:
      // Default shares this branch, so an out-of-range op such as 0 or 8 sets e just as op 2
      // would.
      default:
        byte initialized;
        if (arg == null) {
          initialized = (byte) 0;
        } else {
          initialized = (byte) 1;
        }
        this.e = initialized;
        return null;
      case 2:
        String info = "";
        Object[] objects = new Object[]{info, info};
        f_2 defaultInstance = a;
        return new dm_2(defaultInstance, info, objects);
      case 3:
        return new f_2();
      case 4:
        return new e_2();
      case 5:
        return a;
      case 6:
        di_2 parser = b;
        if (parser == null) {
          synchronized (f_2.class) {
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
