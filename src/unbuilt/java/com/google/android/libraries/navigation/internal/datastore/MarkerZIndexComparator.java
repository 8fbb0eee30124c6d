/*
 * Both arguments are cast to MarkerImpl, so any other type throws ClassCastException. For example,
 * z-indexes 2 and 1 compare positive, and two markers at z 1 with sequences 5 and 3 also compare
 * positive.
 */
package com.google.android.libraries.navigation.internal.datastore;

import java.util.Comparator;

// Orders markers by z-index, then by sequence number.
public final class MarkerZIndexComparator implements Comparator {
    @Override
    public final int compare(Object obj, Object obj2) {
        MarkerImpl markerImpl = (MarkerImpl) obj;
        MarkerImpl markerImpl2 = (MarkerImpl) obj2;
        // getZIndex calls threadChecker.checkThread, so sorting must run on the marker's checked
        // thread.
        return markerImpl.getZIndex() == markerImpl2.getZIndex() ? Long.compare(markerImpl.sequence, markerImpl2.sequence) : Float.compare(markerImpl.getZIndex(), markerImpl2.getZIndex());
    }
}
