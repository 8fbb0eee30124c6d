/*
 * Holds one process-wide route list, state, which starts as de.a and is replaced as a whole by
 * merge. merge indexes the current list and the incoming one by each entry's b value. It then
 * builds a new list: the current entries in index order, each replaced by its incoming counterpart
 * when that one wins, followed by the entries whose keys appear only in the incoming list.
 */
package com.google.android.libraries.navigation.internal.vh;

import com.google.android.libraries.navigation.internal.yi.da_2;
import com.google.android.libraries.navigation.internal.yi.ez_2;
import com.google.android.libraries.navigation.internal.proto2.bg_2;
import com.google.android.libraries.navigation.internal.proto2.dd_2;
import com.google.android.libraries.navigation.internal.proto2.de;

import java.util.Iterator;
import java.util.Map;

public final class SharedRouteState {
    private static SharedRouteState instance;
    public de incoming;
    public de state = de.a;

    private SharedRouteState() {
    }

    public static synchronized SharedRouteState getInstance() {
        SharedRouteState sharedRouteState;
        synchronized (SharedRouteState.class) {
            if (instance == null) {
                instance = new SharedRouteState();
            }
            sharedRouteState = instance;
        }
        return sharedRouteState;
    }

    private static ez_2 indexByKey(de routeList) {
        return da_2.c(routeList.b).f(new ValueExtractor());
    }

    // Keys present in both lists keep the entry with the larger c value.
    public final synchronized void merge(de routeList) {
        ez_2 currentByKey = indexByKey(this.state);
        ez_2 mergedByKey = indexByKey(routeList);
        dd_2 builder = (dd_2) de.a.q();
        Iterator iterator = currentByKey.entrySet().e_5();
        while (iterator.hasNext()) {
            Map.Entry entry = (Map.Entry) iterator.next();
            if (!mergedByKey.containsKey(entry.getKey())) {
                builder.a((bg_2) entry.getValue());
            } else {
                bg_2 candidate = (bg_2) mergedByKey.get(entry.getKey());
                // Ties keep the current entry; with current k2 at c 5 and incoming k2 at c 7, the
                // incoming entry is added.
                if (candidate.c > ((bg_2) entry.getValue()).c) {
                    builder.a(candidate);
                } else {
                    builder.a((bg_2) entry.getValue());
                }
            }
        }
        // This second pass appends only the keys the current state lacks, so each indexed key
        // appears once in the result.
        Iterator iterator2 = mergedByKey.entrySet().e_5();
        while (iterator2.hasNext()) {
            Map.Entry entry2 = (Map.Entry) iterator2.next();
            if (!currentByKey.containsKey(entry2.getKey())) {
                builder.a((bg_2) entry2.getValue());
            }
        }
        this.state = (de) builder.v();
    }
}
