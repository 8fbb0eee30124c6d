/*
 * Builder for Waypoint2 whose constructor passes Waypoint2.defaultInstance to the Builder
 * superclass.
 */
package com.google.android.libraries.navigation.internal.proto2;

import com.google.android.libraries.navigation.internal.protobuf.Builder;
import com.google.android.libraries.navigation.internal.protobuf.MessageLiteOrBuilder;

public final class WaypointBuilder extends Builder implements MessageLiteOrBuilder {
    public WaypointBuilder() {
        super(Waypoint2.defaultInstance);
    }
}
