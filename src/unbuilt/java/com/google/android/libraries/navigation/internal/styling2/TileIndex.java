/*
 * Indexes a Route by turning its encoded path into labels and each TimeEstimate in its polyline
 * into one call to indexMap.a, with seconds and trafficSeconds packed into the key and
 * typicalSeconds passed alongside.
 */
package com.google.android.libraries.navigation.internal.styling2;

import com.google.android.libraries.navigation.internal.afl.be_2;
import com.google.android.libraries.navigation.internal.afl.bu_2;
import com.google.android.libraries.navigation.internal.messages5.Route;
import com.google.android.libraries.navigation.internal.messages5.TimeEstimate;
import com.google.android.libraries.navigation.internal.yi.er_2;

import java.util.Iterator;

public final class TileIndex {
    public final be_2 indexMap = new bu_2();
    public final er_2 labels;

    public TileIndex(Route r) {
        this.labels = er_2.o(r.encodedPath);

        // Each key packs two ints of the estimate into one long.
        TimeEstimate estimate;
        // The call sits in the update clause, so it runs after the body has assigned estimate; for
        // example, seconds 2 and trafficSeconds 5 give key 2 * 2^32 + 5 = 8589934597.
        for (Iterator it = r.polyline.iterator(); it.hasNext(); this.indexMap.a((((long) estimate.seconds) << 32) | estimate.trafficSeconds, estimate.typicalSeconds)) {
            estimate = (TimeEstimate) it.next();
        }
    }
}
