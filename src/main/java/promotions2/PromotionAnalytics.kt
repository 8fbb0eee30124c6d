/*
 * Builds JSON payloads for promotion pop-up analytics and logs them through the shared Analytics
 * instance. Both tracking methods fill the same screen, type, campaign and title fields, then add
 * store fields when shop details are given. The trigger event also carries the price discount
 * value for true-menu-price promotions and the promotion's own properties.
 */
package promotions2

import app.analytics.Analytics
import com.prilaria.bean.PromotionType
import com.prilaria.bean.ShopDetails
import org.json.JSONObject

object PromotionAnalytics {
    @JvmStatic
    fun trackPopUpButtonClicked(
        promotionType: PromotionType,
        screenName: String,
        btnTitle: String?,
        title: String?,
        shopDetails: ShopDetails? = null
    ) {
        val data = JSONObject()
        data.put("screen_name", screenName)
        // Only TRUE_MENU_PRICE reports its own value as the type; every other promotion type
        // reports as "discount".
        data.put(
            "pop_up_type",
            if (promotionType == PromotionType.TRUE_MENU_PRICE) promotionType.value else "discount"
        )
        data.put("pop_up_campaign", promotionType.value)
        // putOpt skips the key when the value is null, so a missing title or button title is left
        // out.
        data.putOpt("pop_up_title", title)
        data.putOpt("button_title", btnTitle)
        shopDetails?.let {
            // Contracted only when isBomsLinked is true and isPrilariaDirect is false; a null shop
            // gives false.
            data.put(
                "is_store_contracted",
                shopDetails.shop?.isBomsLinked == true && shopDetails.shop?.isPrilariaDirect == false
            )
            data.put("store_name", shopDetails.shop?.vEnName)
            data.put("store_id", shopDetails.shop?.vShopId)
        }
        Analytics.getInstance().logEvent("pop_up_button.clicked", data)
    }

    @JvmStatic
    fun trackPopUpTriggered(
        screenName: String,
        promotionType: PromotionType,
        title: String?,
        shopDetails: ShopDetails? = null
    ) {
        val data = JSONObject()
        data.put("screen_name", screenName)
        data.put(
            "pop_up_type",
            if (promotionType == PromotionType.TRUE_MENU_PRICE) promotionType.value else "discount"
        )
        data.put("pop_up_campaign", promotionType.value)
        data.putOpt("pop_up_title", title)
        shopDetails?.let {
            if (promotionType == PromotionType.TRUE_MENU_PRICE) {
                data.putOpt(
                    "price_discount_value",
                    it.getPromotion(PromotionType.TRUE_MENU_PRICE)?.bottomSheetDetail?.priceDiscountValue
                )
            }
            data.put(
                "is_store_contracted",
                shopDetails.shop?.isBomsLinked == true && shopDetails.shop?.isPrilariaDirect == false
            )
            data.put("store_name", shopDetails.shop?.vEnName)
            data.put("store_id", shopDetails.shop?.vShopId)
            // Runs after the store fields are set; the promotion passed may be null when the shop
            // has none of this type.
            Analytics.getInstance().addPromotionProperties(data, it.getPromotion(promotionType))
        }
        Analytics.getInstance().logEvent("pop_up.triggered", data)
    }
}
