/*
 * Holds a cb_2 of values, a count, a timestamp and a z_2 source, and a answers integer-coded
 * requests. The array given to dm_2 includes Wrapper.class, which links this type to Wrapper,
 * whose own array names Timing.class. Other codes return a new Settings2 or SettingsBuilder,
 * DEFAULT_INSTANCE, or a be_2 cached in PARSER.
 */
package com.google.android.libraries.navigation.internal.navconfig;

import com.google.android.libraries.navigation.internal.ado.be_2;
import com.google.android.libraries.navigation.internal.ado.bk_2;
import com.google.android.libraries.navigation.internal.ado.cb_2;
import com.google.android.libraries.navigation.internal.ado.db_2;
import com.google.android.libraries.navigation.internal.ado.di_2;
import com.google.android.libraries.navigation.internal.ado.dl_2;
import com.google.android.libraries.navigation.internal.ado.dm_2;
import com.google.android.libraries.navigation.internal.ado.z_2;

public final class Settings2 extends bk_2
    implements db_2 {
  private Settings2() {
    // These assignments give every instance, DEFAULT_INSTANCE included, the shared dl_2.a for
    // values and z_2.b for source. Count and timestamp start at 0.
    values = dl_2.a;
    source = z_2.b;
  }
  public cb_2 values;
  public int count;
  public long timestamp;
  public z_2 source;
  // Runtime dispatch: the operation code selects the value to return.
  @Override
  protected final Object a(int method, Object arg) {
    switch (method - 1) {
      case 0:
        // Unlike Config and Option, this type keeps no state here: code 1 always yields 1, and
        // code 2 returns null without writing anything.
        return Byte.valueOf((byte)1);
      default:
        return null;
      case 2: {
        Object[] objects = new Object[] {
          "",
          "",
          "",
          Wrapper.class,
          "",
        };
        return new dm_2(DEFAULT_INSTANCE, "", objects);
      }
      case 3:
        return new Settings2();
      case 4:
        return new SettingsBuilder();
      case 5:
        return DEFAULT_INSTANCE;
      case 6: {
        di_2 p = PARSER;
        if (p == null) {
          synchronized (Settings2.class) {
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
  public static final Settings2 DEFAULT_INSTANCE;
  static {
    Settings2 defaultInstance = new Settings2();
    DEFAULT_INSTANCE = defaultInstance;
    bk_2.E(
        Settings2.class, defaultInstance);
  }

  private static volatile di_2 PARSER;

}
