package com.google.android.apps.gmm.base.views.linear;

import java.util.function.Function;

/**
 * Boxes the index so that it can break ties when compared numerically.
 */
public final class IndexBoxer implements Function<LayoutEntry, Integer> {
  /**
   * Used as the tie-breaking key in LayoutEntry.byWeight when two weights are equal.
   */
  @Override
  public Integer apply(LayoutEntry entry) {
    return entry.index;
  }
}
