/*
 * Orders Source objects only by their getPriority values, delegating the comparison to
 * Comparisons.compare; both arguments must be Source instances.
 */
package com.google.android.libraries.navigation.internal.proto;

import com.google.android.libraries.navigation.internal.nz.Source;
import com.google.android.libraries.navigation.internal.primitives.Comparisons;

import java.util.Comparator;

public final class ValueComparator implements Comparator {
   public final int compare(Object series, Object other) {
      Source first = (Source)series;
      Source second = (Source)other;
      return Comparisons.compare(first.getPriority(), second.getPriority());
   }
}
