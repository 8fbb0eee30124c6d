/*
 * Builder for Route, seeded with Route.DEFAULT_INSTANCE, so it starts from empty strings, level 4
 * and null nested messages.
 */
package com.google.android.libraries.navigation.internal.guidance2;

import com.google.android.libraries.navigation.internal.proto.Database;
import com.google.android.libraries.navigation.internal.proto.MessageBuilder2;

public final class RouteBuilder2 extends MessageBuilder2 implements Database {
    public RouteBuilder2() {
        super(Route.DEFAULT_INSTANCE);
    }
}
