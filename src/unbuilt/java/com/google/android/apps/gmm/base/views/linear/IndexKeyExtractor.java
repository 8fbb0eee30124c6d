package com.google.android.apps.gmm.base.views.linear;

import java.util.Comparator;
import java.util.function.ToIntFunction;

/**
 * Extracts the child index of a layout entry.
 */
public final class IndexKeyExtractor implements ToIntFunction<LayoutEntry> {
  /**
   * Used as the key function for LayoutEntry.byIndex.
   */
  @Override
  public int applyAsInt(LayoutEntry entry) {
    // The local variable natural is never read.
    Comparator<LayoutEntry> natural = LayoutEntry.byIndex;

    return entry.index;
  }
}
