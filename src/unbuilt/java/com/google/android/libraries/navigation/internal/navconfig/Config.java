/*
 * Holds eight public fields plus a private initialized byte, and it extends bg_2 instead of bk_2.
 * Method a reports that byte for code 1 and overwrites it for any code without a case. Otherwise a
 * returns a new Config or ConfigBuilder, a dm_2 over an eight-entry array, DEFAULT_INSTANCE, or a
 * be_2 made at most once. The option field refers to Option.
 */
package com.google.android.libraries.navigation.internal.navconfig;

import com.google.android.libraries.navigation.internal.ado.be_2;
import com.google.android.libraries.navigation.internal.ado.bg_2;
import com.google.android.libraries.navigation.internal.ado.bh_2;
import com.google.android.libraries.navigation.internal.ado.bk_2;
import com.google.android.libraries.navigation.internal.ado.bl_2;
import com.google.android.libraries.navigation.internal.ado.di_2;
import com.google.android.libraries.navigation.internal.ado.dl_2;
import com.google.android.libraries.navigation.internal.ado.dm_2;
import com.google.android.libraries.navigation.internal.ado.z_2;

public final class Config extends bg_2
    implements bh_2 {
  private Config() {
    dl_2 defaultList = dl_2.a;
    source = z_2.b;
    // Every new Config, DEFAULT_INSTANCE included, starts with timeoutMillis at 180000 and source
    // at z_2.b. The remaining fields keep their zero, false or null defaults.
    timeoutMillis = 180000L;
    bl_2 defaultValue = bl_2.a;
  }
  public int bitField0;
  public long startTime;
  public long endTime;
  public int version;
  public boolean enabled;
  public Option option;
  /**
   * Starts at 2, a value the default branch never writes. Reading 2 therefore means no unmatched
   * code has yet reached this instance.
   */
  private byte initialized = 2;
  public z_2 source;
  public long timeoutMillis;
  // Runtime dispatch: the operation code selects the value to return.
  @Override
  protected final Object a(int method, Object arg) {
    switch (method - 1) {
      case 0:
        return Byte.valueOf(initialized);
      default:
        // Any code without a case, such as 2, lands here. For example, a(2, null) stores 0 and
        // a(2, obj) stores 1, and after that a(1, x) returns the stored value instead of 2.
        initialized = (byte) (arg == null ? 0 : 1);
        return null;
      case 2: {
        Object[] objects = new Object[] {
          "",
          "",
          "",
          "",
          "",
          "",
          "",
          "",
        };
        return new dm_2(DEFAULT_INSTANCE, "", objects);
      }
      case 3:
        return new Config();
      case 4:
        return new ConfigBuilder();
      case 5:
        return DEFAULT_INSTANCE;
      case 6: {
        di_2 p = PARSER;
        if (p == null) {
          synchronized (Config.class) {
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
  public static final Config DEFAULT_INSTANCE;
  static {
    Config defaultInstance = new Config();
    DEFAULT_INSTANCE = defaultInstance;
    bk_2.E(
        Config.class, defaultInstance);
  }

  private static volatile di_2 PARSER;

}
