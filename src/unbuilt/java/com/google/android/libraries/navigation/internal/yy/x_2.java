/*
 * Defines a message type with two Object fields, two int fields and a cached flag byte. It is
 * served through one shared default instance a, which the static block builds and registers with
 * bk_2.E when the class is initialised. All operations go through a(op, arg), and the parser it
 * returns is created on first request and then reused.
 */
package com.google.android.libraries.navigation.internal.yy;

import com.google.android.libraries.navigation.internal.ado.be_2;
import com.google.android.libraries.navigation.internal.ado.bk_2;
import com.google.android.libraries.navigation.internal.ado.db_2;
import com.google.android.libraries.navigation.internal.ado.di_2;
import com.google.android.libraries.navigation.internal.ado.dm_2;

public final class x_2 extends bk_2 implements db_2 {
  public static final x_2 a;
  private static volatile di_2 f;
  public Object c;
  public Object e;
  public int b = 0;
  /**
   * Starts at 2, a value case 1 never writes, so reading 2 means case 1 has not run on this
   * instance.
   */
  private byte g = 2;
  public int d = 0;

  static {
    x_2 instance = new x_2();
    a = instance;
    bk_2.E(x_2.class, instance);
  }

  private x_2() {
  }

  // Generated-message operations, selected by index.
  @Override
  protected final Object a(int op, Object arg) {
    // Op is 1-based: op 1 reaches case 0 and op 7 reaches case 6, while any other op, such as 0 or
    // 9, falls to default and acts like op 2.
    switch (op - 1) {
      case 0:
        return this.g;
      case 1:
      default:
        byte initialized;
        if (arg == null) {
          initialized = 0;
        } else {
          initialized = 1;
        }
        this.g = initialized;
        return null;
      case 2:
        Object[] objects = new Object[7];
        String info = "";
        objects[0] = info;
        objects[1] = info;
        objects[2] = info;
        objects[3] = info;
        objects[4] = com.google.android.libraries.navigation.internal.zc.f_2.class;
        objects[5] = com.google.android.libraries.navigation.internal.zc.b_2.class;
        objects[6] = com.google.android.libraries.navigation.internal.zc.d_2.class;
        x_2 defaultInstance = a;
        return new dm_2(defaultInstance, info, objects);
      case 3:
        return new x_2();
      case 4:
        return new w_2();
      case 5:
        return a;
      case 6:
        di_2 parser = f;
        if (parser == null) {
          synchronized (x_2.class) {
            di_2 current = f;
            if (current == null) {
              parser = new be_2(a);
              f = parser;
            } else {
              parser = current;
            }
          }
        }

        return parser;
    }
  }
}
