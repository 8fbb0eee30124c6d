/*
 * Turns the inherited placement score into a binary bonus based on where the projected origin
 * falls.
 */
package com.google.android.libraries.navigation.internal.placement;

import com.google.android.libraries.geo.mapcore.api.model.FloatPoint;
import com.google.android.libraries.navigation.internal.geometry.Rect2;

public abstract class BonusAdapter extends BonusAmountAdapter {
  @Override
  protected final float scoreSegment(Rect2 rect, FloatPoint point) {
    return rect.contains(point) ? 1 : 0;
  }
}
