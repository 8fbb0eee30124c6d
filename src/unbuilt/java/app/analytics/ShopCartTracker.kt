package app.analytics

import android.content.Context
import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics
import com.prilaria.bean.CTAnalyticsData
import com.prilaria.bean.Shop

/**
 * Reports one menu item put in a shop's cart (price and quantity of that item, in the shop's
 * currency) as the standard add-to-cart event; the shop's vertical goes in as the item category.
 */
class ShopCartTracker(private val context: Context) {

    fun trackAddToCart(shop: Shop, price: Double, quantity: Double, analyticsData: CTAnalyticsData?, currency: String?) {
        val params = Bundle().apply {
            putString(FirebaseAnalytics.Param.ITEM_ID, shop.getVShopId().orEmpty())
            putString(FirebaseAnalytics.Param.ITEM_NAME, shop.getVEnName().orEmpty())
            analyticsData?.let { putString(FirebaseAnalytics.Param.ITEM_CATEGORY, it.getServiceName()) }
            putDouble(FirebaseAnalytics.Param.PRICE, price)
            putDouble(FirebaseAnalytics.Param.QUANTITY, quantity)
            putDouble(FirebaseAnalytics.Param.VALUE, price * quantity)
            putString(FirebaseAnalytics.Param.CURRENCY, currency.orEmpty())
        }
        FirebaseAnalytics.getInstance(context).logEvent(FirebaseAnalytics.Event.ADD_TO_CART, params)
    }
}
