/*
 * Defines a message type with no fields of its own; it stores only the shared DEFAULT_INSTANCE and
 * a lazily made parser, both static. Method a answers each integer code with a constant or a new
 * object, so every instance behaves alike.
 */
package com.google.android.libraries.navigation.internal.routing;

import com.google.android.libraries.navigation.internal.ado.be_2;
import com.google.android.libraries.navigation.internal.ado.bk_2;
import com.google.android.libraries.navigation.internal.ado.db_2;
import com.google.android.libraries.navigation.internal.ado.di_2;
import com.google.android.libraries.navigation.internal.ado.dm_2;

public final class EmptyInfo extends bk_2 implements db_2 {
  public static final EmptyInfo DEFAULT_INSTANCE;
  private static volatile di_2 PARSER;

  private EmptyInfo() {
  }

  static {
    EmptyInfo defaultInstance = new EmptyInfo();
    DEFAULT_INSTANCE = defaultInstance;
    bk_2.E(EmptyInfo.class, defaultInstance);
  }

  @Override
  protected final Object a(int method, Object arg) {
    switch (method - 1) {
      case 0:
        // With no fields to check, code 1 always reports 1.
        return (byte) 1;
      case 1:
        break;
      case 2:
        // A null array is passed because the type declares no fields to describe.
        return new dm_2(DEFAULT_INSTANCE, "", (Object[]) null);
      case 3:
        return new EmptyInfo();
      case 4:
        return new EmptyInfoBuilder();
      case 5:
        return DEFAULT_INSTANCE;
      case 6:
        di_2 parser = PARSER;
        if (parser == null) {
          synchronized (EmptyInfo.class) {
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
    return null;
  }
}
