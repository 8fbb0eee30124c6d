/*
 * Writes a single integer slot onto the trip after the superclass populate, setting count together
 * with presence flag 262144; a later call on the same builder overwrites the earlier value.
 */
package com.google.android.libraries.navigation.internal.appevents;

import com.google.android.libraries.navigation.internal.proto2.TrafficSessionBuilder;
import com.google.android.libraries.navigation.internal.proto2.Trip;
import com.google.android.libraries.navigation.internal.clock.Clock;

public final class SlotMutation extends MessageCache {
    private final int slot;

    public SlotMutation(int i, Clock clock) {
        super(clock.now());
        this.slot = i;
    }

    @Override
    public final synchronized void populate(TrafficSessionBuilder trafficSessionBuilder) {
        super.populate(trafficSessionBuilder);
        if (!trafficSessionBuilder.instance.isMutable()) {
            trafficSessionBuilder.copyOnWrite();
        }
        int i = this.slot;
        Trip trip = (Trip) trafficSessionBuilder.instance;
        Trip trip2 = Trip.defaultInstance;
        // The builder was made mutable just above, which these direct field writes require.
        trip.flags |= 262144;
        trip.count = i;
    }
}
