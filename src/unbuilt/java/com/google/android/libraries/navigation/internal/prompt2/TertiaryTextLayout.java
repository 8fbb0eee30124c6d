/*
 * Builds the view tree for one tertiary text row: a FrameLayout holding a single TextView. The
 * TextView's text comes from ItemGetter reading the bound item. AbstractItemLayout creates one
 * instance per element of its item's H() list and passes the parent's s() value as the enabled
 * flag. That flag goes both to the superclass constructor and into the TextView's r_2 modifier.
 */
package com.google.android.libraries.navigation.internal.prompt2;

import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.google.android.libraries.navigation.internal.panelspec.c_2;
import com.google.android.libraries.navigation.internal.ed.i_2;
import com.google.android.libraries.navigation.internal.binding.ah_2;
import com.google.android.libraries.navigation.internal.binding.bt_2;
import com.google.android.libraries.navigation.internal.binding.da_2;
import com.google.android.libraries.navigation.internal.views2.g_2;
import com.google.android.libraries.navigation.internal.views2.m_2;
import com.google.android.libraries.navigation.internal.views2.r_2;
import com.google.android.libraries.navigation.internal.resource.a_2;

/** Layout for a single tertiary text item: a text view inside a frame. */
final class TertiaryTextLayout extends bt_2<c_2>
    implements com.google.android.libraries.navigation.internal.xy.e_2 {

  /**
   * One logger shared by all rows, tagged "TertiaryTextItemLayout".
   */
  private static final com.google.android.libraries.navigation.internal.ws.b_2 logger =
      com.google.android.libraries.navigation.internal.ws.b_2.d("TertiaryTextItemLayout");
  /**
   * Kept because a() builds the r_2 modifier from it after construction.
   */
  private final Boolean enabled;

  public TertiaryTextLayout(Boolean enabled) {
    super(enabled);
    this.enabled = enabled;
  }

  /**
   * Each call builds a new tree. The TextView ellipsizes overflowing text at the end, and
   * View.TEXT_ALIGNMENT_VIEW_START aligns the text to the start edge for the layout direction,
   * which is the right edge in right-to-left layouts.
   */
  @Override
  protected final g_2 a() {
    return new com.google.android.libraries.navigation.internal.mu.e_2(
        FrameLayout.class,
        new m_2[] {
          new com.google.android.libraries.navigation.internal.mu.e_2(
              TextView.class,
              new m_2[] {
                new r_2(
                    da_2.a(enabled),
                    com.google.android.libraries.navigation.internal.y.e_2.h(),
                    ah_2.aJ(i_2.e)),
                ah_2.aL(com.google.android.libraries.navigation.internal.y.b_2.e()),
                ah_2.ag(2),
                ah_2.Y(a_2.f(6)),
                ah_2.z(TextUtils.TruncateAt.END),
                ah_2.J(Boolean.FALSE),
                ah_2.aG(new ItemGetter()),
                ah_2.aI(View.TEXT_ALIGNMENT_VIEW_START)
              })
        });
  }

  /**
   * Returns the shared logger. AbstractItemLayout.c() throws instead.
   */
  @Override
  public final com.google.android.libraries.navigation.internal.ws.b_2 c() {
    return logger;
  }
}
