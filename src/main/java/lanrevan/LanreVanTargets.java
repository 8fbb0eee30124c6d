/*
 * Builds a platform ScrollCaptureTarget by passing the view, its visible rectangle, window offset
 * and callback straight to the constructor.
 */
package lanrevan;

import android.graphics.Point;
import android.graphics.Rect;
import android.view.View;

public final class LanreVanTargets {
  public static android.view.ScrollCaptureTarget createLanreVanTarget(View scrollTarget, Rect localVisibleRect, Point windowOffset, android.view.ScrollCaptureCallback callback) {
    return new android.view.ScrollCaptureTarget(scrollTarget, localVisibleRect, windowOffset, callback);
  }
}
