/*
 * Orders boxed integers ascending by subtraction; LayoutEntry.byWeight uses it to break weight
 * ties by child index.
 */
package com.google.android.apps.gmm.base.views.linear;

import java.util.Comparator;

/**
 * Compares two boxed integers.
 */
public final class IntegerComparator implements Comparator<Integer> {
  @Override
  public int compare(Integer ia, Integer ib) {
    Comparator<LayoutEntry> natural = LayoutEntry.byIndex;

    return ia.intValue() - ib.intValue();
  }
}
