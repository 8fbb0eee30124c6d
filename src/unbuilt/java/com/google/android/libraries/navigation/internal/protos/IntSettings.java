/*
 * Defines a bk_2 subclass holding eight public int fields, all defaulting to 0. Its default
 * instance is created and registered with bk_2.E at class initialization. The dispatch method a
 * answers a 1-based code with a constant initialization byte, a dm_2 built from a 15-slot object
 * array, a new IntSettings or IntSettingsBuilder, the default instance, or a be_2 created once and
 * shared through the volatile PARSER field.
 */
package com.google.android.libraries.navigation.internal.protos;

import com.google.android.libraries.navigation.internal.ado.be_2;
import com.google.android.libraries.navigation.internal.ado.db_2;
import com.google.android.libraries.navigation.internal.ado.di_2;
import com.google.android.libraries.navigation.internal.ado.dm_2;

public final class IntSettings extends com.google.android.libraries.navigation.internal.ado.bk_2 implements db_2 {
  private IntSettings() {}

  public static final IntSettings DEFAULT_INSTANCE;
  static {
    IntSettings defaultInstance = new IntSettings();
    DEFAULT_INSTANCE = defaultInstance;
    com.google.android.libraries.navigation.internal.ado.bk_2.E(IntSettings.class, defaultInstance);
  }

  private static volatile di_2 PARSER;

  /**
   * The fields are public and mutable, so any holder of an instance, including DEFAULT_INSTANCE,
   * can change them directly.
   */
  public int value1 = 0;
  public int value2 = 0;
  public int value3 = 0;
  public int value4 = 0;
  public int value5 = 0;
  public int value6 = 0;
  public int value7 = 0;
  public int value8 = 0;

  @Override
  protected final Object a(int method, Object arg0) {
    switch (method - 1) {
      case 0:
        // Holds no memoized byte, so code 1 always reports 1 and code 2 stores nothing.
        return (byte) 1;
      case 1:
        return null;
      case 2:
        // Layout: indices 0 and 1 hold "". From index 2 to 14, each even slot holds
        // CValidator.INSTANCE and each odd slot holds "", giving seven CValidator references.
        // Shifting any entry changes the pairing that dm_2 receives.
        Object[] objects = new Object[15];
        objects[0] = "";
        objects[1] = "";
        objects[2] = CValidator.INSTANCE;
        objects[3] = "";
        objects[4] = CValidator.INSTANCE;
        objects[5] = "";
        objects[6] = CValidator.INSTANCE;
        objects[7] = "";
        objects[8] = CValidator.INSTANCE;
        objects[9] = "";
        objects[10] = CValidator.INSTANCE;
        objects[11] = "";
        objects[12] = CValidator.INSTANCE;
        objects[13] = "";
        objects[14] = CValidator.INSTANCE;
        return new dm_2(DEFAULT_INSTANCE, "", objects);
      case 3:
        return new IntSettings();
      case 4:
        return new IntSettingsBuilder();
      case 5:
        return DEFAULT_INSTANCE;
      case 6:
        // PARSER is volatile and checked again under the class lock, so two threads racing on
        // first use still publish only one be_2.
        di_2 parser = PARSER;
        if (parser == null) {
          synchronized (IntSettings.class) {
            parser = PARSER;
            if (parser == null) {
              parser = new be_2(DEFAULT_INSTANCE);
              PARSER = parser;
            }
          }
        }
        return parser;
      default:
        return null;
    }
  }
}
