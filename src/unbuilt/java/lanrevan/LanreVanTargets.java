package lanrevan;

import android.graphics.Point;
import android.graphics.Rect;
import android.view.View;

public final class LanreVanTargets {
  /**
   * Builds a platform scroll capture target from the view, its visible rectangle in local
   * coordinates, its offset in the window and the callback.
   */
  public static android.view.LanreVanTarget createLanreVanTarget(View scrollTarget, Rect localVisibleRect, Point windowOffset, android.view.LanreVanCallback callback) {
    return new android.view.LanreVanTarget(scrollTarget, localVisibleRect, windowOffset, callback);
  }
}
