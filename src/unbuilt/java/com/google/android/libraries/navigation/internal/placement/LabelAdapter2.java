package com.google.android.libraries.navigation.internal.placement;

import com.google.android.libraries.geo.mapcore.api.model.IntPoint;

/**
 * Scores a placement higher if the origin of the placement data projects inside of the placed
 * callout rectangle.
 */
public final class LabelAdapter2 extends BonusAdapter {
  @Override
  protected final IntPoint getOrigin(CategoryDetails data) {
    // Returning null here makes the base class give the neutral 0.5.
    return data.info.origin;
  }
}
