/*
 * Builder for RouteList2 that appends either a whole Iterable or one built ConfigMessage to the
 * routes list.
 */
package com.google.android.libraries.navigation.internal.routing;

import com.google.android.libraries.navigation.internal.ado.b_2;
import com.google.android.libraries.navigation.internal.ado.bd_2;

public final class RouteListBuilder extends bd_2 implements RouteListOrBuilder {

  public RouteListBuilder() {
    super(RouteList2.DEFAULT_INSTANCE);
  }

  public final void addAllRoutes(Iterable values) {
    if (!this.b.G()) {
      x();
    }
    RouteList2 list = (RouteList2) this.b;
    list.ensureRoutesMutable();
    // list.routes is read after ensureRoutesMutable, so this passes the list that call may have
    // stored rather than the earlier one.
    b_2.n(values, list.routes);
  }

  public final void addRoutes(ConfigMessageBuilder builder) {
    if (!this.b.G()) {
      x();
    }
    RouteList2 list = (RouteList2) this.b;
    ConfigMessage msg = (ConfigMessage) builder.v();
    if (msg == null) {
      throw new NullPointerException();
    }
    list.ensureRoutesMutable();
    list.routes.add(msg);
  }
}
