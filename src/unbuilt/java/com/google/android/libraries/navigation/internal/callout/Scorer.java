/*
 * Placement scorer type for callouts; NONE is a shared ZeroScorer returning 0.
 */
package com.google.android.libraries.navigation.internal.callout;

import com.google.android.libraries.navigation.internal.placement.PlacementScorer;

/**
 * Scorer for callout placement.
 */
public interface Scorer extends PlacementScorer {
  static final Scorer NONE = new ZeroScorer();
}
