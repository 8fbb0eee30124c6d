/*
 * Holds one configuration record with two public image fields, a private header, an enabled flag
 * that starts true and a version that starts at zero. The static block builds one shared
 * DEFAULT_INSTANCE. Method a dispatches on an integer code to do one of several things: read the
 * init byte, write it, build a dm_2, make a fresh instance or a ConfigInfoBuilder, or return the
 * shared default or a parser that is created only once.
 */
package com.google.android.libraries.navigation.internal.routing;

import com.google.android.libraries.navigation.internal.ado.be_2;
import com.google.android.libraries.navigation.internal.ado.bk_2;
import com.google.android.libraries.navigation.internal.ado.db_2;
import com.google.android.libraries.navigation.internal.ado.di_2;
import com.google.android.libraries.navigation.internal.ado.dm_2;
import com.google.android.libraries.navigation.internal.image.ImageInfo;
import com.google.android.libraries.navigation.internal.image.ImageRegion;
import com.google.android.libraries.navigation.internal.messages.HeaderMessage;

public final class ConfigInfo extends bk_2 implements db_2 {
  public static final ConfigInfo DEFAULT_INSTANCE;
  private static volatile di_2 PARSER;
  public ImageInfo primary;
  public ImageRegion secondary;
  private HeaderMessage header;
  /**
   * Starts at 2; method a only ever writes 0 or 1 here, so 2 stays until the first write.
   */
  private byte memoizedIsInitialized = 2;
  public boolean enabled = true;
  public int version;

  private ConfigInfo() {
  }

  static {
    ConfigInfo defaultInstance = new ConfigInfo();
    DEFAULT_INSTANCE = defaultInstance;
    bk_2.E(ConfigInfo.class, defaultInstance);
  }

  @Override
  protected final Object a(int method, Object arg) {
    // Codes are shifted down by one, so a(1, x) lands on case 0 and a(7, x) lands on case 6.
    switch (method - 1) {
      case 0:
        return memoizedIsInitialized;
      case 1:
      default:
        // Runs for code 2 and for any code outside 1 to 7: a null arg stores 0, any other arg
        // stores 1, and the call returns null.
        memoizedIsInitialized = arg == null ? (byte) 0 : (byte) 1;
        return null;
      case 2:
        return new dm_2(DEFAULT_INSTANCE, "", new Object[]{"", "", "", "", ""});
      case 3:
        return new ConfigInfo();
      case 4:
        return new ConfigInfoBuilder();
      case 5:
        return DEFAULT_INSTANCE;
      case 6:
        di_2 parser = PARSER;
        // The volatile field is read once without the lock and again under it, so racing threads
        // store at most one be_2 and later callers skip the lock.
        if (parser == null) {
          synchronized (ConfigInfo.class) {
            parser = PARSER;
            if (parser == null) {
              parser = new be_2(DEFAULT_INSTANCE);
              PARSER = parser;
            }
          }
        }
        return parser;
    }
  }
}
