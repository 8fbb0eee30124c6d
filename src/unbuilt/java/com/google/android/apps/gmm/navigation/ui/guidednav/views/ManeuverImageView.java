/*
 * Shows a maneuver image drawn in a chosen color. setColor and setManeuver each store their value
 * and then rebuild the drawable from both current values, so they can be called in either order.
 * The static methods pair the MANEUVER and MANEUVER_COLOR attribute keys with a value source,
 * using ca_2.a and b_2.a. viewFactory hands such bindings to d_2 along with this view class.
 */
package com.google.android.apps.gmm.navigation.ui.guidednav.views;

import ac.a_2;
import ac.b_2;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.google.android.libraries.navigation.internal.db.c_2;
import com.google.android.libraries.navigation.internal.qr.bq_2;
import com.google.android.libraries.navigation.internal.qr.ca_2;
import com.google.android.libraries.navigation.internal.qr.cq_2;
import com.google.android.libraries.navigation.internal.qr.db_2;
import com.google.android.libraries.navigation.internal.qv.ac_2;
import com.google.android.libraries.navigation.internal.qv.d_2;
import com.google.android.libraries.navigation.internal.qv.f_2;
import com.google.android.libraries.navigation.internal.qv.m_2;
import com.google.android.libraries.navigation.internal.ra.x_2;

/** Image view that shows a maneuver with a given color. */
public class ManeuverImageView extends ImageView {
  /**
   * Binds MANEUVER_COLOR to a bq_2 source that yields an x_2 for each bound item of type T.
   */
  public static <T extends cq_2> ac_2<T> colorBinding(
      bq_2<T, x_2> color) {
    return ca_2.a(a_2.MANEUVER_COLOR, color, b_2.a);
  }

  public static <T extends cq_2> ac_2<T> maneuverBinding(
      bq_2<T, c_2.a_2> maneuver) {
    return ca_2.a(a_2.MANEUVER, maneuver, b_2.a);
  }

  /**
   * Uses the same MANEUVER key as maneuverBinding, but reads its value from a db_2 source instead
   * of a bq_2.
   */
  public static <T extends cq_2> ac_2<T> maneuverDbBinding(
      db_2<T, c_2.a_2> maneuver) {
    return ca_2.a(a_2.MANEUVER, maneuver, b_2.a);
  }

  /**
   * Binds MANEUVER_COLOR to one fixed x_2 value rather than to a source for each item.
   */
  public static <T extends cq_2> ac_2<T> maneuverColorBinding(
      x_2 color) {
    return ca_2.a(a_2.MANEUVER_COLOR, color, b_2.a);
  }

  @SafeVarargs
  public static <T extends cq_2> f_2<T> viewFactory(
      m_2<T>... bindings) {
    return new d_2<>(ManeuverImageView.class, bindings);
  }

  /**
   * Starts as white, so a maneuver that is set before any color is still drawn in white.
   */
  private int color = Color.WHITE;
  /**
   * Stays null until setManeuver is called; a null maneuver leaves the view with no image.
   */
  private c_2.a_2 maneuver;

  public ManeuverImageView(Context context, AttributeSet attr) {
    super(context, attr);
  }

  public final void setColor(int color) {
    this.color = color;
    updateDrawable();
  }

  public final void setManeuver(c_2.a_2 maneuver) {
    this.maneuver = maneuver;
    updateDrawable();
  }

  /**
   * Runs after every setter call; when the maneuver is null the image is cleared and c_2.b is not
   * called.
   */
  private final void updateDrawable() {
    if (maneuver == null) {
      setImageDrawable(null);
    } else {
      setImageDrawable(c_2.b(maneuver, color));
    }
  }
}
