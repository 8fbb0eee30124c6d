/*
 * Each static method pairs one b_2 key with its argument through ch_2.e and returns the resulting
 * w_2, for the card background color, the card corner radius or the layout-manager provider; the
 * class keeps no state.
 */
package com.google.android.libraries.navigation.internal.mw;

import com.google.android.libraries.navigation.internal.binding.ch_2;
import com.google.android.libraries.navigation.internal.views2.w_2;
import com.google.android.libraries.navigation.internal.resource.ap_2;
import com.google.android.libraries.navigation.internal.resource.x_2;

/**
 * Factory methods for CardView and RecyclerView property bindings.
 */
public final class g_2 {

  public static w_2 a(x_2 color) {
    return ch_2.e(b_2.CARD_BACKGROUND_COLOR, color);
  }

  public static w_2 b(ap_2 cornerRadius) {
    return ch_2.e(b_2.CARD_CORNER_RADIUS, cornerRadius);
  }

  /**
   * Binds the given layout manager provider.
   */
  public static w_2 c(h_2 layoutManager) {
    return ch_2.e(b_2.LAYOUT_MANAGER, layoutManager);
  }

}
