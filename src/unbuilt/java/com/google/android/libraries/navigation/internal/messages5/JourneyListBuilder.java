/*
 * Builder seeded with JourneyList's default instance; addAll passes an iterable, together with the
 * held JourneyList's list, to b_2.n.
 */
package com.google.android.libraries.navigation.internal.messages5;

import com.google.android.libraries.navigation.internal.ado.b_2;
import com.google.android.libraries.navigation.internal.ado.bd_2;
import com.google.android.libraries.navigation.internal.ado.db_2;

public final class JourneyListBuilder extends bd_2 implements db_2 {
    public JourneyListBuilder() {
        super(JourneyList.defaultInstance);
    }

    public final void addAll(Iterable iterable) {
        // Runs before b is cast and read below, so whatever x() leaves in b is the object whose
        // list is used.
        if (!this.b.G()) {
            this.x();
        }
        // Throws ClassCastException if b holds anything but a JourneyList.
        JourneyList journeyList = (JourneyList) this.b;
        JourneyList defaultInstance = JourneyList.defaultInstance;
        journeyList.ensureMutable();
        b_2.n(iterable, journeyList.list);
    }
}
