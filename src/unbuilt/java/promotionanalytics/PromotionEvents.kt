package promotionanalytics

import com.prilaria.bean.PromotionType
import com.prilaria.bean.ShopDetails
import promotions2.PromotionAnalytics

/**
 * A promotion sheet was shown: logged as the pop-up being triggered (the promotion's own
 * properties, its id among them, are added from the shop's promotion).
 */
fun trackPromotionViewed(
    promotionType: PromotionType,
    screenName: String,
    promotionId: String?,
    title: String?,
    shopDetails: ShopDetails?,
) = PromotionAnalytics.trackPopUpTriggered(screenName, promotionType, title, shopDetails)

/** A promotion sheet was closed from its button. */
fun trackPromotionDismissed(
    screenName: String,
    promotionType: PromotionType,
    title: String,
    shopDetails: ShopDetails?,
) = PromotionAnalytics.trackPopUpButtonClicked(promotionType, screenName, null, title, shopDetails)
