package com.google.android.libraries.navigation.internal.label2;

import com.google.android.libraries.navigation.internal.messages5.Journey;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Holds the data of a render snapshot.
 */
public final class RenderBatch {
    public final LabelStore index;
    public final List pending;
    public final List ready;
    public final List removed;
    public final com.google.android.libraries.navigation.internal.afk.bj_2 ranges;
    public final List listeners;

    /**
     * All collections start empty.
     */
    public RenderBatch() {
        index = new LabelStore();
        pending = new ArrayList();
        ready = new ArrayList();
        removed = new ArrayList();
        ranges = new com.google.android.libraries.navigation.internal.afk.bz_2();
        listeners = new ArrayList();
    }

    /**
     * Records the given index for each of the given journeys.
     *
     * @param start    the index to record for the journeys
     * @param journeys the items to index
     */
    public final void indexAll(int start, com.google.android.libraries.navigation.internal.yi.eg_2 journeys) {
        // Every journey gets the same start value; it is not incremented per item. An empty
        // iterable changes nothing.
        Iterator iterator = journeys.iterator();
        do {
            if (!iterator.hasNext()) {
                return;
            }
            index.table.a((Journey) iterator.next(), start);
        } while (true);
    }
}
