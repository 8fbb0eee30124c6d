/*
 * Starts from RouteState.DEFAULT_INSTANCE and offers addFlag, which appends a nonzero int to the
 * flags list of the RouteState held in b. Before appending, it replaces that list if c() is false.
 */
package com.google.android.libraries.navigation.internal.routing;

import com.google.android.libraries.navigation.internal.ado.bf_2;
import com.google.android.libraries.navigation.internal.ado.bh_2;
import com.google.android.libraries.navigation.internal.ado.bk_2;
import com.google.android.libraries.navigation.internal.ado.bs_2;

public final class RouteStateBuilder extends bf_2
        implements bh_2 {
    public RouteStateBuilder() {
        super(RouteState.DEFAULT_INSTANCE);
    }

    /**
     * Zero is refused by throw null, which raises a NullPointerException before flags is read, so
     * a refused call leaves the list as it was.
     */
    public final void addFlag(int value) {
        if (!b.G()) {
            x();
        }
        RouteState message = (RouteState) b;
        RouteState defaultInstance = RouteState.DEFAULT_INSTANCE;
        if (value == 0) {
            {
                throw null;
            }
        }
        // Copy the list before adding if it is not mutable.
        bs_2 currentFlags = message.flags;
        if (!currentFlags.c()) {
            message.flags = bk_2.w(currentFlags);
        }
        // Read again after the possible replacement so that h goes to the list message now holds,
        // not to the shared one.
        bs_2 updatedFlags = message.flags;
        if (value == 0) {
            throw null;
        }
        updatedFlags.h(value);
    }
}
