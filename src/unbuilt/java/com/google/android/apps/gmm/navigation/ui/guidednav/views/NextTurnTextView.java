/*
 * Shows a maneuver icon inside the view's text as an image span. Each setter stores its value and
 * calls updateText, which asks c_2.b for a drawable from the current maneuver and color. If a
 * drawable comes back, buildSpannable sizes it and passes it through the shared j_2 spanner.
 */
package com.google.android.apps.gmm.navigation.ui.guidednav.views;

import ac.a_2;
import ac.b_2;
import ac.e_2;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.util.AttributeSet;
import android.widget.TextView;

import com.google.android.libraries.navigation.internal.db.c_2;
import com.google.android.libraries.navigation.internal.fu.i_2;
import com.google.android.libraries.navigation.internal.lz.j_2;
import com.google.android.libraries.navigation.internal.qr.ca_2;
import com.google.android.libraries.navigation.internal.qr.cq_2;
import com.google.android.libraries.navigation.internal.qv.ac_2;
import com.google.android.libraries.navigation.internal.qv.d_2;
import com.google.android.libraries.navigation.internal.qv.f_2;
import com.google.android.libraries.navigation.internal.qv.m_2;

/** Text view that shows a next-turn maneuver icon with a given color. */
public class NextTurnTextView extends TextView {
  public static <T extends cq_2> ac_2<T> styleBinding(e_2 style) {
    return ca_2.a(a_2.NEXT_TURN_TEXT_VIEW_STYLE, style, b_2.a);
  }

  @SafeVarargs
  public static <T extends cq_2> f_2<T> viewFactory(m_2<T>... bindings) {
    return new d_2<>(NextTurnTextView.class, bindings);
  }

  private c_2.a_2 maneuver = null;
  private int color = Color.WHITE;
  /**
   * Used whenever width or height is not positive.
   */
  private float scale = 1.8f;
  /**
   * The fixed size is used only when width and height are both above 0; for example, width 24 with
   * height 0 still falls back to scale.
   */
  private float width = 0;
  private float height = 0;
  /**
   * Built once in the constructor from the context's resources and reused on every text update.
   */
  private final j_2 spanner;

  public NextTurnTextView(Context context, AttributeSet attr) {
    super(context, attr);
    this.spanner = new j_2(context.getResources());
  }

  private final Spannable buildSpannable(Drawable drawable) {
    Spannable imageSpan;
    if (width > 0 && height > 0) {
      imageSpan = spanner.a(drawable, width, height);
    } else {
      imageSpan = spanner.a(drawable, scale);
    }
    return spanner
        .a(i_2.O)
        .a(new Object[] {imageSpan})
        .a("%s");
  }

  /**
   * A null drawable sets the text to empty, so the previous icon is removed.
   */
  private final void updateText() {
    Drawable drawable = c_2.b(maneuver, color);
    if (drawable == null) {
      setText("");
    } else {
      setText(buildSpannable(drawable));
    }
  }

  public final void setColor(int color) {
    this.color = color;
    updateText();
  }

  public final void setManeuver(c_2.a_2 maneuver) {
    this.maneuver = maneuver;
    updateText();
  }

  /**
   * When style.a() returns false, scale, width and height keep their values, but the text is still
   * rebuilt. When it returns true, style.a becomes the scale and width and height are reset to 0,
   * so buildSpannable takes the scale branch.
   */
  public final void setStyle(e_2 style) {
    if (style.a()) {
      scale = style.a;
      width = 0;
      height = 0;
    }
    updateText();
  }
}
