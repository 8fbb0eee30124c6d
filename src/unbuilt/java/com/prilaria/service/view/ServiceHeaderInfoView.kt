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

    /** Screen and section the header's row was bound for (menu.viewholder.HeaderViewHolder: "shop_details", "menu"). */
    var sourceScreen: String? = null
        private set
    var sourceSection: String? = null
        private set

    /**
     * Binds the header row of the shop's menu list. The header's content is set by its screen;
     * the row carries no data of its own, so only where it is shown is kept.
     */
    fun bindHeader(item: shopsection.ShopHeaderItem, screen: String?, section: String?, extra: Any?) {
        sourceScreen = screen
        sourceSection = section
    }

    interface ServiceHeaderListener {
        /** The branch info row was laid out; [isVisible] tells whether the separate reviews header should show. */
        fun onHeaderLayoutUpdated(isVisible: Boolean)
    }
}
