/*
 * Holds an untyped payload, an int kind and a cb_2 of items, and a answers integer-coded requests.
 * Its dm_2 array includes Timing.class, and Settings2's array names Wrapper.class in turn. Other
 * codes yield a new Wrapper or WrapperBuilder, DEFAULT_INSTANCE, or a be_2 created once and
 * cached.
 */
package com.google.android.libraries.navigation.internal.navconfig;

import com.google.android.libraries.navigation.internal.ado.be_2;
import com.google.android.libraries.navigation.internal.ado.bk_2;
import com.google.android.libraries.navigation.internal.ado.cb_2;
import com.google.android.libraries.navigation.internal.ado.db_2;
import com.google.android.libraries.navigation.internal.ado.di_2;
import com.google.android.libraries.navigation.internal.ado.dl_2;
import com.google.android.libraries.navigation.internal.ado.dm_2;

public final class Wrapper extends bk_2
    implements db_2 {
  private Wrapper() {
  }
  public Object payload;
  /**
   * Field initializers run inside the private constructor. Every instance, DEFAULT_INSTANCE
   * included, therefore starts with kind 0, items set to the shared dl_2.a, and payload null.
   */
  public int kind = 0;
  public cb_2 items = dl_2.a;


  // Runtime dispatch: the operation code selects the value to return.
  @Override
  protected final Object a(int method, Object arg) {
    switch (method - 1) {
      case 0:
        return Byte.valueOf((byte)1);
      default:
        return null;
      case 2: {
        Object[] objects = new Object[] {
          "",
          "",
          "",
          Timing.class,
        };
        return new dm_2(DEFAULT_INSTANCE, "", objects);
      }
      case 3:
        return new Wrapper();
      case 4:
        return new WrapperBuilder();
      case 5:
        return DEFAULT_INSTANCE;
      case 6: {
        di_2 p = PARSER;
        if (p == null) {
          synchronized (Wrapper.class) {
            p = PARSER;
            if (p == null) {
              p =
                  new be_2(DEFAULT_INSTANCE);
              PARSER = p;
            }
          }
        }
        return p;
      }
    }
  }
  public static final Wrapper DEFAULT_INSTANCE;
  static {
    Wrapper defaultInstance = new Wrapper();
    DEFAULT_INSTANCE = defaultInstance;
    bk_2.E(
        Wrapper.class, defaultInstance);
  }

  private static volatile di_2 PARSER;

}
