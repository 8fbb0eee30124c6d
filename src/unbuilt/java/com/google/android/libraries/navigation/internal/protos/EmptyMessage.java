/*
 * Defines a bk_2 subclass that declares no data of its own apart from a public bs_2 field named
 * unknownFields. The constructor sets that field to bl_2.a. The static block creates the one
 * default instance through that constructor and registers it with bk_2.E. The dispatch method a
 * answers a 1-based code with a constant initialization byte, a dm_2 built around a one-element
 * array, a new instance, a RouteBuilderStub, the default, or a lazily created shared be_2.
 */
package com.google.android.libraries.navigation.internal.protos;

import com.google.android.libraries.navigation.internal.ado.be_2;
import com.google.android.libraries.navigation.internal.ado.bl_2;
import com.google.android.libraries.navigation.internal.ado.bs_2;
import com.google.android.libraries.navigation.internal.ado.db_2;
import com.google.android.libraries.navigation.internal.ado.di_2;
import com.google.android.libraries.navigation.internal.ado.dm_2;

public final class EmptyMessage extends com.google.android.libraries.navigation.internal.ado.bk_2
    implements db_2 {
  private EmptyMessage() {
    // Every instance, including DEFAULT_INSTANCE, gets bl_2.a here, so the field is never null
    // right after construction.
    unknownFields = bl_2.a;
  }

  public static final EmptyMessage DEFAULT_INSTANCE;
  static {
    EmptyMessage defaultInstance = new EmptyMessage();
    DEFAULT_INSTANCE = defaultInstance;
    com.google.android.libraries.navigation.internal.ado.bk_2.E(EmptyMessage.class, defaultInstance);
  }

  private static volatile di_2 PARSER;
  public bs_2 unknownFields;

  @Override
  protected final Object a(int method, Object arg0) {
    switch (method - 1) {
      case 0:
        // Always reports 1 for the initialization query, whatever is passed in.
        return (byte) 1;
      case 1:
        return null;
      case 2:
        Object[] objects = {""};
        return new dm_2(DEFAULT_INSTANCE, "", objects);
      case 3:
        return new EmptyMessage();
      case 4:
        // The object returned for code 5 is a RouteBuilderStub.
        return new RouteBuilderStub();
      case 5:
        return DEFAULT_INSTANCE;
      case 6:
        // Double-checked locking on the volatile PARSER: only the first caller that finds it null
        // under the lock creates the be_2, and later callers return it without locking.
        di_2 parser = PARSER;
        if (parser == null) {
          synchronized (EmptyMessage.class) {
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
