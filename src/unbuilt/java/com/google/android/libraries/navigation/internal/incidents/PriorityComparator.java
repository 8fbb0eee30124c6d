/*
 * Comparator over raw objects that must be RouteLeg instances.
 */
package com.google.android.libraries.navigation.internal.incidents;

import com.google.android.libraries.navigation.internal.routestate2.RouteLeg;

import java.util.Comparator;

/**
 * Comparator that orders route legs by {@link RouteLeg#getEndIndex()}.
 */
public final class PriorityComparator implements Comparator {
  @Override
  public final int compare(Object p1, Object p2) {
    // Integer.compare avoids the overflow that subtracting end indices could cause; non-RouteLeg
    // arguments throw ClassCastException.
    return Integer.compare(((RouteLeg)p1).getEndIndex(), ((RouteLeg)p2).getEndIndex());
  }
}
