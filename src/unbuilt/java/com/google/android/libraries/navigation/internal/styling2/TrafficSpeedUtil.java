package com.google.android.libraries.navigation.internal.styling2;

import com.google.android.libraries.geo.mapcore.api.model.IntPoint;
import com.google.android.libraries.navigation.internal.ado.bj_2;
import com.google.android.libraries.navigation.internal.ado.bk_2;
import com.google.android.libraries.navigation.internal.acb.Collection2;
import com.google.android.libraries.navigation.internal.acb.Header;
import com.google.android.libraries.navigation.internal.pg.LevelNumber;
import com.google.android.libraries.navigation.internal.messages5.HeaderFields;
import com.google.android.libraries.navigation.internal.messages5.ServiceStatus;

/** Computes signed offsets from level numbers and header weights. */
public final class TrafficSpeedUtil {

  private static final float TRAFFIC_SPEED_BOOST_UNITS = 3.0f;

  /**
   * Returns 3, -3 or 0 by the sign of the view's level number, multiplied by the scale of the
   * camera projection. An absent or undefined level number counts as 0.
   */
  public static float computeTrafficFactor(MapView2 mapView) {
    LevelNumber level = mapView.levelNumber;
    float sign = 0.0f;
    if (level != null) {
      int levelE3 = level.value;
      // Integer.MIN_VALUE marks an undefined level and gives a factor of 0, the same as a null
      // level.
      if (levelE3 != Integer.MIN_VALUE) {
        if (levelE3 > 0) {
          sign = 1.0f;
        } else if (levelE3 < 0) {
          sign = -1.0f;
        }
      }
    }
    float value = sign * TRAFFIC_SPEED_BOOST_UNITS;
    // The sign is scaled by the projection. For example, level 2 at scale 1.5 gives 3 * 1.5 = 4.5,
    // and a negative level gives -4.5.
    value *= (float) mapView.getCamera().projection.getScale();
    return value;
  }

  /** Sets the position offset from the sign of the first header's weight, if the header has any. */
  public static void applyTrafficScale(ServiceStatus header, MapState state) {
    bj_2 f = HeaderFields.headerCollection;
    bj_2 checked = bk_2.s(f);
    header.h(checked);
    boolean hasValue = header.A.n(checked.d);
    if (hasValue) {
      bj_2 lite = bk_2.s(f);
      header.h(lite);
      Object headerValue = header.A.k(lite.d);
      // A null stored value falls back to lite.b rather than going through lite.c.
      Collection2 desc = (Collection2) (headerValue == null ? lite.b : lite.c(headerValue));
      // With an empty header list, the position offset is left unchanged.
      if (desc.headers.size() > 0) {
        int weight = ((Header) desc.headers.get(0)).weight;
        float clip = 0.0f;
        if (weight > 0) {
          clip = TRAFFIC_SPEED_BOOST_UNITS;
        } else if (weight < 0) {
          clip = -TRAFFIC_SPEED_BOOST_UNITS;
        }
        IntPoint pos = state.position;
        // The offset is the length times 3, -3 or 0, truncated toward zero. For example, length 10
        // with weight -4 gives -30.
        pos.offset = (int) (pos.getLength() * clip);
      }
    }
  }
}
