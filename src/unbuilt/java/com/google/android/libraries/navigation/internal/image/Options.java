/*
 * Defines a message type with colorArgb, caption, version, label, icon and level fields plus a
 * bitField word, answering numbered operation requests through its dispatch method. The object
 * array given to dm_2 on code 3 holds seven strings followed by OptionsFieldVerifier.INSTANCE.
 * DEFAULT_INSTANCE, made once in the static block, seeds OptionsBuilder and the lazily built
 * parser.
 */
package com.google.android.libraries.navigation.internal.image;

import com.google.android.libraries.navigation.internal.ado.be_2;
import com.google.android.libraries.navigation.internal.ado.bk_2;
import com.google.android.libraries.navigation.internal.ado.db_2;
import com.google.android.libraries.navigation.internal.ado.di_2;
import com.google.android.libraries.navigation.internal.ado.dm_2;

public final class Options extends bk_2 implements db_2 {
  public static final Options DEFAULT_INSTANCE;
  public int bitField;
  public int colorArgb;
  public String caption;
  public int version;
  private byte memoizedIsInitialized;
  public String label = "";
  public String icon = "";
  public int level;
  private static volatile di_2 PARSER;

  // Generated message operations, selected by operation code.
  @Override
  protected final Object a(int method, Object arg0) {
    switch (method - 1) {
      case 0:
        {
          return memoizedIsInitialized;
        }
      case 2:
        {
          Object[] objects = new Object[] {
            "", "", "", "", "", "", "",
            OptionsFieldVerifier.INSTANCE,
          };
          String info = "";
          Options defaultInstance = DEFAULT_INSTANCE;
          return new dm_2(defaultInstance, info, objects);
        }
      case 3:
        {
          return new Options();
        }
      case 4:
        {
          return new OptionsBuilder();
        }
      case 5:
        {
          return DEFAULT_INSTANCE;
        }
      case 6:
        {
          di_2 parser = PARSER;
          if (parser == null) {
            synchronized (Options.class) {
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
    memoizedIsInitialized = arg0 == null ? (byte) 0 : (byte) 1;
    return null;
  }

  /**
   * Field initializers run before this body, so icon is assigned the empty string twice, while
   * caption has no initializer and gets its only empty value here. colorArgb takes a fixed
   * non-zero default, so every instance, the default one included, starts with it rather than 0.
   */
  private Options() {
    memoizedIsInitialized = 2;
    colorArgb = -2130839438;
    icon = "";
    caption = "";
  }

  static {
    Options defaultInstance = new Options();
    DEFAULT_INSTANCE = defaultInstance;
    bk_2.E(Options.class, defaultInstance);
  }
}
