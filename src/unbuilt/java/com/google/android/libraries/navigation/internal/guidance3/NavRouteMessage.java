/*
 * Combines a RouteGuidance speed profile, a NavAnchorMessage, a NavRootMessage and a
 * NavStepMessage; NavHintMessage wraps one as its route. Because NavStepMessage also holds a
 * NavRootMessage, a root can sit both directly here and under the step. It extends bg_2 and pairs
 * with the bf_2-based NavRouteBuilder, yet registers through bk_2.E and dispatches operations like
 * the bk_2 messages.
 */
package com.google.android.libraries.navigation.internal.guidance3;

import com.google.android.libraries.navigation.internal.ado.di_2;
import com.google.android.libraries.navigation.internal.ado.dl_2;
import com.google.android.libraries.navigation.internal.ado.dm_2;

public final class NavRouteMessage extends com.google.android.libraries.navigation.internal.ado.bg_2
    implements com.google.android.libraries.navigation.internal.ado.bh_2 {
  public static final NavRouteMessage defaultInstance;
  private int bitField;
  private RouteGuidance speedProfile;
  private NavAnchorMessage anchor;
  private NavRootMessage root;
  private NavStepMessage step;
  private static volatile di_2 defaultParser;

  static {
    defaultInstance = new NavRouteMessage();
    // defaultInstance is assigned first so E gets a real object; NavRouteBuilder's constructor
    // reads the same field.
    com.google.android.libraries.navigation.internal.ado.bk_2.E(NavRouteMessage.class, defaultInstance);
  }

  private NavRouteMessage() {
    dl_2 registry = dl_2.a;
  }

  /**
   * Initial 2 is distinct from the 0 or 1 the default branch writes.
   */
  private byte memoizedInitialized = 2;

  // Generated message operations: initialization flag, message info, new instance, builder,
  // default instance and parser; any other operation stores the initialization flag.
  @Override
  protected final Object a(int method, Object arg) {
    // a(5, x) gives a new NavRouteBuilder through case 4; a(2, x) has no case and falls to
    // default.
    switch (method - 1) {
      case 0:
        return memoizedInitialized;
      case 2:
        // Five entries, for bitField, speedProfile, anchor, root and step.
        Object[] objects = {"", "", "", "", ""};
        return new dm_2(defaultInstance, "", objects);
      case 3:
        return new NavRouteMessage();
      case 4:
        return new NavRouteBuilder();
      case 5:
        return defaultInstance;
      case 6:
        // Only callers that see null take the class lock. The value is read again inside it, so
        // exactly one be_2 is built and published through the volatile field.
        di_2 parser = defaultParser;
        if (parser == null) {
          synchronized (NavRouteMessage.class) {
            parser = defaultParser;
            if (parser == null) {
              parser = new com.google.android.libraries.navigation.internal.ado.be_2(defaultInstance);
              defaultParser = parser;
            }
          }
        }
        return parser;
      default:
        // Stores the flag as 0 for null arg and 1 otherwise; always returns null.
        memoizedInitialized = arg == null ? (byte) 0 : (byte) 1;
        return null;
    }
  }
}
