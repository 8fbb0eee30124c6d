/*
 * Message type holding a Location2, two ints and a repeated envelopes list of Envelope messages,
 * plus a memoized byte. Its a method dispatches by number like Envelope's: method 1 returns the
 * byte, and the fall-through branch stores 0 or 1 from whether arg is null. Methods 3 to 7 return
 * descriptor data naming Envelope.class, a new Route, a RouteBuilder, the default instance or a
 * lazy parser. ensureEnvelopesIsMutable replaces the envelopes list when c() reports false for it.
 */
package com.google.android.libraries.navigation.internal.messages7;

import com.google.android.libraries.navigation.internal.ado.be_2;
import com.google.android.libraries.navigation.internal.ado.bk_2;
import com.google.android.libraries.navigation.internal.ado.cb_2;
import com.google.android.libraries.navigation.internal.ado.db_2;
import com.google.android.libraries.navigation.internal.ado.di_2;
import com.google.android.libraries.navigation.internal.ado.dm_2;

public final class Route extends bk_2 implements db_2 {
  private static volatile di_2 parser;
  private Route() {}
  public static final Route DEFAULT_INSTANCE;
  static {
    Route defaultInstance = new Route();
    DEFAULT_INSTANCE = defaultInstance;
    bk_2.E(Route.class, defaultInstance);
  }

  // Fields
  public Location2 location;
  public int index;
  public int kind;
  /**
   * Starts at 2, which a never stores, so method 1 returns 2 until a fall-through call has written
   * 0 or 1.
   */
  private byte memoizedIsInitialized = 2;
  /**
   * Starts as the shared dl_2.a object that every new Route refers to, until
   * ensureEnvelopesIsMutable replaces it.
   */
  public cb_2 envelopes = com.google.android.libraries.navigation.internal.ado.dl_2.a;

  // Dispatches the generated-message operations by their index.
  @Override
  protected final Object a(int method, Object arg) {
    // Example: method 1 gives index 0 and returns memoizedIsInitialized; method 2 gives index 1
    // and reaches the store below.
    int methodIndex = method - 1;
    if (methodIndex != 0) {
      if (methodIndex != 2) {
        if (methodIndex != 3) {
          if (methodIndex != 4) {
            if (methodIndex != 5) {
              if (methodIndex != 6) {
                // Also reached for zero, negatives and numbers above 7: a null arg stores 0,
                // anything else stores 1, then null is returned.
                memoizedIsInitialized = arg == null ? (byte) 0 : (byte) 1;
                return null;
              }
              // The volatile read is repeated under the Route class lock, so at most one be_2 is
              // assigned to the field.
              di_2 parser = Route.parser;
              if (parser == null) {
                synchronized (Route.class) {
                  parser = Route.parser;
                  if (parser == null) {
                    parser = new be_2(Route.DEFAULT_INSTANCE);
                    Route.parser = parser;
                  }
                }
              }
              return parser;
            }
            return Route.DEFAULT_INSTANCE;
          }
          return new RouteBuilder();
        }
        return new Route();
      }
      // Envelope.class is the only class entry, fourth of five.
      Object[] objects = {"", "", "", Envelope.class, ""};
      Route defaultInstance = Route.DEFAULT_INSTANCE;
      return new dm_2(defaultInstance, "", objects);
    }
    // Returns the stored byte unchanged, including the starting value 2.
    return memoizedIsInitialized;
  }
  /** Ensures that the repeated field 'envelopes' has a mutable list. */
  public final void ensureEnvelopesIsMutable() {
    cb_2 tmp = this.envelopes;
    // Only the field is reassigned; any caller still holding the previous list reference keeps
    // that list.
    if (!tmp.c()) {
      this.envelopes = bk_2.y(tmp);
    }
  }
}
