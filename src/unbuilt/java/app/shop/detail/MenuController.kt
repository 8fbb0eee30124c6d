/*
 * Holds the order state of a shop details screen: the current ShopDetails, a selected index, a
 * total, a promo code, an order flag and the order-now label detail. updateShop must run before
 * isShopOpen or isOutsideWorkingHours are read, because shop is lateinit. getOrderNowLabelDetail
 * prefers the detail cached by updateShop, then the one in the app instance's shop details, then a
 * new default. reset() clears the index, total and promo code, but keeps the shop, the label
 * detail and isOrderEnabled.
 */
package app.shop.detail

import com.prilaria.bean.OrderNowLabelDetail
import com.prilaria.bean.ShopDetails
import com.prilaria.utils.PrilariaApp

class MenuController(val orderNowActionListener: OrderNowListener) {
    /**
     * Reading this before updateShop throws UninitializedPropertyAccessException.
     */
    lateinit var shop: ShopDetails
    private var orderNowLabelDetail: OrderNowLabelDetail? = null
    var selectedIndex: Int = 0
    var totalAmount: Double = 0.0
        private set
    var isOrderEnabled: Boolean = false
    var promoCode: String = ""
        private set

    val isShopOpen: Boolean
        get() = shop.shop != null && shop.shop!!.isServiceShopOpen

    val isOutsideWorkingHours: Boolean
        get() = shop.shop != null && shop.shop!!.isOutsideWorkingHours

    fun getOrderNowLabelDetail(): OrderNowLabelDetail {
        return if (orderNowLabelDetail != null) {
            orderNowLabelDetail!!
        } else {
            // The fallback is not cached, so each call reads the app instance again until
            // updateShop provides a detail.
            val detail: OrderNowLabelDetail? =
                PrilariaApp.Companion.getInstance().shopDetails.orderNowLabelDetail
            if (detail != null) {
                detail
            } else {
                OrderNowLabelDetail()
            }
        }
    }

    fun reset() {
        totalAmount = 0.0
        selectedIndex = 0
        promoCode = ""
    }


    fun clearWriteOrderOnly() {
        // Only the cached detail is changed; when nothing is cached, the app-level or default
        // detail is left alone.
        if (orderNowLabelDetail != null) {
            orderNowLabelDetail!!.userSelectWriteOrderOnly = false
        }
    }

    fun updateShop(shop: ShopDetails) {
        this.shop = shop
        // A shop without a label detail keeps the previously cached one rather than clearing it.
        if (shop.orderNowLabelDetail != null) {
            orderNowLabelDetail = shop.orderNowLabelDetail
        }
    }

    interface OrderNowListener {
        fun onOrderNow()

        fun onSchedule()

        fun onHeightChanged(viewHeight: Int)

        fun onDismiss()

        fun onRefresh()

        fun onShowWorkingHours()
    }
}
