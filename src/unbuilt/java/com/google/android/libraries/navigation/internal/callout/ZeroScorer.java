/*
 * Scores every candidate 0 whatever its id, label, position or alignment; Scorer.NONE holds one
 * instance.
 */
package com.google.android.libraries.navigation.internal.callout;

import com.google.android.libraries.geo.mapcore.api.model.IntPoint;
import com.google.android.libraries.navigation.internal.od.CalloutId;
import com.google.android.libraries.navigation.internal.messages5.Alignment;
import com.google.android.libraries.navigation.internal.placement.PlacedLabel;

/**
 * Zero-score implementation of Scorer
 */
public final class ZeroScorer implements Scorer {
  @Override
  public final float score(
      CalloutId id,
      PlacedLabel label,
      IntPoint position,
      Alignment alignment) {
    // No argument is read, so null arguments do not throw here.
    return 0.0f;
  }
}
