/*
 * Defines a message type with a long timestamp, a private token message, a waypoints list, a
 * payload and a bitField word, plus a dispatch method that answers numbered operation requests.
 * WaypointListBuilder appends ConfigMessage values to waypoints, calling ensureWaypointsMutable
 * first, and ConfigMessage.class is also the third entry of the code 3 object array. The static
 * block makes the single default instance.
 */
package com.google.android.libraries.navigation.internal.routing;

import com.google.android.libraries.navigation.internal.ado.be_2;
import com.google.android.libraries.navigation.internal.ado.bk_2;
import com.google.android.libraries.navigation.internal.ado.cb_2;
import com.google.android.libraries.navigation.internal.ado.di_2;
import com.google.android.libraries.navigation.internal.ado.dl_2;
import com.google.android.libraries.navigation.internal.ado.dm_2;
import com.google.android.libraries.navigation.internal.ado.z_2;
import com.google.android.libraries.navigation.internal.messages.TokenMessage;

public final class WaypointList extends bk_2 implements WaypointListOrBuilder {
  public static final WaypointList DEFAULT_INSTANCE;
  public int bitField;
  public long timestampMillis;
  private TokenMessage token;
  public cb_2 waypoints;
  public z_2 payload;
  private byte memoizedIsInitialized;
  private static volatile di_2 PARSER;

  // Generated message operations, selected by operation code.
  @Override
  protected final Object a(int method, Object arg0) {
    // After the shift by one, a(4, x) builds a fresh WaypointList and a(7, x) returns the parser.
    switch (method - 1) {
      case 0:
        {
          return memoizedIsInitialized;
        }
      case 2:
        {
          Object[] objects = new Object[] {
            "", "", ConfigMessage.class, "", "", "",
          };
          String info = "";
          WaypointList defaultInstance = DEFAULT_INSTANCE;
          return new dm_2(defaultInstance, info, objects);
        }
      case 3:
        {
          return new WaypointList();
        }
      case 4:
        {
          return new WaypointListBuilder();
        }
      case 5:
        {
          return DEFAULT_INSTANCE;
        }
      case 6:
        {
          // Double-checked locking on the volatile PARSER: only a thread that still finds it null
          // inside the lock builds one from DEFAULT_INSTANCE.
          di_2 parser = PARSER;
          if (parser == null) {
            synchronized (WaypointList.class) {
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

  private WaypointList() {
    memoizedIsInitialized = 2;
    waypoints = dl_2.a;
    payload = z_2.b;
  }

  /**
   * Keeps waypoints when c() reports true for it; otherwise the field gets y's result, and later
   * adds go into that list.
   */
  public final void ensureWaypointsMutable() {
    cb_2 protobufList = this.waypoints;
    if (!protobufList.c()) {
      this.waypoints = y(protobufList);
    }
  }

  static {
    WaypointList defaultInstance = new WaypointList();
    DEFAULT_INSTANCE = defaultInstance;
    bk_2.E(WaypointList.class, defaultInstance);
  }
}
