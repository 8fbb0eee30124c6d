/*
 * Supplies each entry's float weight, widened to double, as the key LayoutEntry.byWeight reverses
 * so heavier children sort first.
 */
package com.google.android.apps.gmm.base.views.linear;

import java.util.Comparator;
import java.util.function.ToDoubleFunction;

/**
 * Extracts the weight of a layout entry.
 */
public final class WeightKeyExtractor implements ToDoubleFunction<LayoutEntry> {
  @Override
  public double applyAsDouble(LayoutEntry entry) {
    Comparator<LayoutEntry> natural = LayoutEntry.byIndex;

    return entry.weight;
  }
}
