package com.prilaria.service.view

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

/**
 * The shop header of the service detail screen. Only its listener is written so far; the header's
 * own members (bindShop, setHeaderInfo, setMenuShown ... that ServiceDetailActivity calls) are
 * still to be brought in.
 */
class ServiceHeaderInfoView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : LinearLayout(context, attrs) {

    interface ServiceHeaderListener {
        /** The branch info row was laid out; [isVisible] tells whether the separate reviews header should show. */
        fun onHeaderLayoutUpdated(isVisible: Boolean)
    }
}
