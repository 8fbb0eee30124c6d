package com.google.android.libraries.navigation.internal.placement;

import com.google.android.libraries.geo.mapcore.api.model.IntPoint;
import com.google.android.libraries.navigation.internal.messages5.Alignment;
import com.google.android.libraries.navigation.internal.od.CalloutBounds;
import com.google.android.libraries.navigation.internal.od.CalloutId;
import com.google.android.libraries.navigation.internal.od.CalloutScreenBounds;
import com.google.android.libraries.navigation.internal.geometry.Rect2;

/**
 * Fills a rectangle with the screen bounds of a callout.
 */
public final class PlacementRectFiller {
  /**
   * Fills targetRect with the screen bounds of the callout placed at position with alignment.
   *
   * @param candidate The label whose bounds provider and viewport are used
   * @param key Providing an identity to the label.
   * @param position The position of the callout
   * @param alignment The alignment of the callout.
   * @param targetRect The rect that we mutate with the bounds of the targeted element
   * @return true, if bounds were available and targetRect was filled
   */
  public static boolean fillRect(PlacedLabel candidate, CalloutId key, IntPoint position, Alignment alignment, Rect2 targetRect) {
    // On null the target rect is left untouched and false is returned.
    CalloutBounds bounds = candidate.stateSnapshot.boundsFor(candidate.viewport, key, position, alignment);
    if (bounds == null) {
      return false;
    }
    // The cast requires the snapshot to return CalloutScreenBounds; any other CalloutBounds type
    // throws ClassCastException here.
    CalloutScreenBounds screenBounds = (CalloutScreenBounds) bounds;
    // Only reached on success, so callers must check the return value before reading targetRect.
    targetRect.set(screenBounds.left, screenBounds.top, screenBounds.right, screenBounds.bottom);
    return true;
  }
}
