/*
 * Provides a builder for Waypoint2 seeded with Waypoint2.DEFAULT_INSTANCE; Waypoint2 returns one
 * for request 5.
 */
package com.google.android.libraries.navigation.internal.messages3;

import com.google.android.libraries.navigation.internal.protobuf.Builder;
import com.google.android.libraries.navigation.internal.protobuf.MessageLiteOrBuilder;

public final class WaypointBuilder extends Builder implements MessageLiteOrBuilder {
    public WaypointBuilder() {
        super(Waypoint2.DEFAULT_INSTANCE);
    }
}
