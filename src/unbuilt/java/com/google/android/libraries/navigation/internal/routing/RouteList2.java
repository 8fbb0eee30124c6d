/*
 * Defines a message type holding a DropoffGuide, a header message, a request message, a routes
 * list and a payload, with a dispatch method that answers numbered operation requests.
 * ConfigMessage.class appears in the code 3 object array, and RouteListBuilder appends
 * ConfigMessage values to routes after calling ensureRoutesMutable. The static block makes the one
 * default instance shared by the builder and the lazily built parser.
 */
package com.google.android.libraries.navigation.internal.routing;

import com.google.android.libraries.navigation.internal.ado.be_2;
import com.google.android.libraries.navigation.internal.ado.bk_2;
import com.google.android.libraries.navigation.internal.ado.cb_2;
import com.google.android.libraries.navigation.internal.ado.di_2;
import com.google.android.libraries.navigation.internal.ado.dl_2;
import com.google.android.libraries.navigation.internal.ado.dm_2;
import com.google.android.libraries.navigation.internal.ado.z_2;
import com.google.android.libraries.navigation.internal.messages.HeaderMessage;
import com.google.android.libraries.navigation.internal.act.RequestMessage;

public final class RouteList2 extends bk_2 implements RouteListOrBuilder {
  public static final RouteList2 DEFAULT_INSTANCE;
  public int bitField;
  public DropoffGuide settings;
  private HeaderMessage header;
  private RequestMessage request;
  public cb_2 routes;
  public z_2 payload;
  private byte memoizedIsInitialized;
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
            "", "", ConfigMessage.class, "", "", "", "",
          };
          String info = "";
          RouteList2 defaultInstance = DEFAULT_INSTANCE;
          return new dm_2(defaultInstance, info, objects);
        }
      case 3:
        {
          return new RouteList2();
        }
      case 4:
        {
          return new RouteListBuilder();
        }
      case 5:
        {
          return DEFAULT_INSTANCE;
        }
      case 6:
        {
          di_2 parser = PARSER;
          if (parser == null) {
            synchronized (RouteList2.class) {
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
    // Code 2 and unmatched codes record 1 for a non-null arg0, or 0 for null, in the byte that
    // code 1 returns.
    memoizedIsInitialized = arg0 == null ? (byte) 0 : (byte) 1;
    return null;
  }

  /**
   * routes starts as the shared dl_2.a and payload as z_2.b, so neither is null on a fresh
   * instance.
   */
  private RouteList2() {
    memoizedIsInitialized = 2;
    routes = dl_2.a;
    payload = z_2.b;
  }

  /**
   * Leaves routes untouched when c() reports true for it, and otherwise stores y's result in its
   * place. Both RouteListBuilder methods call this before adding.
   */
  public final void ensureRoutesMutable() {
    cb_2 protobufList = this.routes;
    if (!protobufList.c()) {
      this.routes = y(protobufList);
    }
  }

  static {
    RouteList2 defaultInstance = new RouteList2();
    DEFAULT_INSTANCE = defaultInstance;
    bk_2.E(RouteList2.class, defaultInstance);
  }
}
