package com.google.android.apps.gmm.base.views.linear;

import java.util.Comparator;

/**
 * A little struct that we hold on to in order to lay things out.
 */
final class LayoutEntry {

  /**
   * Comparator for items by child index.
   */
  static final Comparator<LayoutEntry> byIndex =
      Comparator.comparingInt(new IndexKeyExtractor());

  /**
   * Comparator for items in order of decreasing weight, ordered by child index for ties.
   */
  static final Comparator<LayoutEntry> byWeight =
      Comparator.comparingDouble(new WeightKeyExtractor())
          .reversed()
          .thenComparing(new IndexBoxer(), new IntegerComparator());

  // Index of the child view.
  int index;
  // Child weight, for purposes of laying things out.
  float weight;
  // Whether this child fits and is shown.
  boolean fits;
}
