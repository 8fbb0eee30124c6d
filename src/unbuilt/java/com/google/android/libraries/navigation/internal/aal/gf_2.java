/*
 * Factory interface with one method that builds an ed_2 from titles, container and row views, a
 * layout, a colour scheme, several flags and several listeners.
 */
package com.google.android.libraries.navigation.internal.aal;

import android.view.View;
import android.widget.TextView;

import com.google.android.gms.maps.model.MapColorScheme;

public interface gf_2 {
    ed_2 a(String title, bf_2 containerView, n_2 containerRow, String title2, Integer iconResId, @MapColorScheme int colorScheme, View rowView, ab_2 rowLayout, boolean showCreditButton, TextView titleText, ec_2 notifier, cb_2 showTransitionButton, hy_2 options, boolean inheritTag, d_2 eventListener, ag_2 creditButton, boolean enableTracking, da_2 ariaLabelNavigationUnbound, bo_2 taskListener);
}
