package app.common


import com.prilaria.algolia.bean.SearchResultBean
import com.prilaria.bean.CTAnalyticsData
import com.prilaria.bean.MainCategory
import com.prilaria.bean.ServiceType
import com.prilaria.bean.Shop
import com.prilaria.utils.AppPrefs
import com.prilaria.utils.AppUtils.metersToKilometers
import listing.ServiceStatus

/**
 * Extension: Formats promotion information for a [SearchResultBean] as a string label.
 *
 * @param objUtils Utility instance used to check whether the shop is deliverable.
 * @param hidePromotionIds Map of IDs whose promotions are hidden.
 * @return String representation of promotion tags.
 */
fun SearchResultBean.getPromotionTags(
    objUtils: app.common.Utils,
    hidePromotionIds: HashMap<Int, Boolean>
): String {
    // Badges are appended in a fixed order, so the output order is TRUE_MENU_PRICE,
    // GOLD_BAR_CASHBACK, PRILARIA_BLACK, M4B_DISCOUNT, STORE_DISCOUNT.
    val list = mutableListOf<PromotionBadge>()
    if (trueMenuPrice != null) list.add(PromotionBadge.TRUE_MENU_PRICE)
    if (goldBarCashback != null) list.add(PromotionBadge.GOLD_BAR_CASHBACK)
    val blackSubscription = subscriptions?.firstOrNull { it.name == "prilaria_black" }
    // The black badge requires the AppConstants flag, a deliverable location, and a "prilaria_black"
    // subscription with showFreeDelivery.
    if (AppConstants.isCameraOpen && isDeliverableTo(objUtils, geoloc) && blackSubscription != null && blackSubscription.showFreeDelivery) {
        list.add(PromotionBadge.PRILARIA_BLACK)
    }
    // The M4B label follows the app language and is null whenever hasM4BDiscount is false.
    val m4bDiscount =
        if (hasM4BDiscount) if (AppPrefs.isArabic) m4bDiscountLabels?.discountLabelsAr else m4bDiscountLabels?.discountLabelsEn else null
    // The first clause is shared with the store-discount test below, so when it holds both M4B and
    // store badges can be added.
    if ((!m4bDiscount.isNullOrEmpty() && (!discountLabels?.discountText.isNullOrEmpty() || shouldHidePromotion(
            hidePromotionIds
        ))) || (hasM4BDiscount && (discountLabels?.discountText.isNullOrEmpty() || !shouldHidePromotion(
            hidePromotionIds
        )))
    ) {
        list.add(PromotionBadge.M4B_DISCOUNT)
    }
    if ((!m4bDiscount.isNullOrEmpty() && (!discountLabels?.discountText.isNullOrEmpty() || shouldHidePromotion(
            hidePromotionIds
        ))) || (m4bDiscount.isNullOrEmpty() && !discountLabels?.discountText.isNullOrEmpty() && shouldHidePromotion(
            hidePromotionIds
        ) && !hasM4BDiscount)
    ) {
        // The store badge is left out whenever the AppConstants camera flag is set.
        if (!AppConstants.isCameraOpen) list.add(PromotionBadge.STORE_DISCOUNT)
    }
    // An empty list yields "[]"; otherwise for example "[True Menu Price, Goldbar Cashback]".
    return if (list.isEmpty()) "[]" else list.joinToString(separator = ", ", prefix = "[", postfix = "]") { it.label }
}

/**
 * Converts [SearchResultBean] to [Shop].
 */
fun SearchResultBean.toShop(
    objUtils: app.common.Utils,
    hidePromotionIds: HashMap<Int, Boolean>
): Shop {
    val shop = Shop()
    shop.algoliaObjectID = objectID.orEmpty()
    shop.vShopId = shopId
    shop.vShopPic = shopPic
    shop.vEnName = name
    shop.vName = if (AppPrefs.isArabic) arName else name
    shop.categories =
        (if (AppPrefs.isArabic) arCategories else enCategories).joinWithCommas()
    // A missing rating becomes 0.
    shop.rating = rating?.toFloat() ?: 0F
    // Distance errors are swallowed, so a bad ranking entry leaves shop.distance unset instead of
    // failing the whole mapping.
    Utils.runSafely { applyDistance(shop, this) }
    shop.hasDiscount = hasDiscount ?: false
    shop.bomsLinked = isBomsLinked ?: false
    shop.discountLabel =
        if (AppPrefs.isArabic) arDiscountLabels?.discountLabel else discountLabels?.discountLabel
    // Only service code "P" marks the shop as this service.
    shop.prilariaService = dataSource == "P"
    shop.vAddress = if (AppPrefs.isArabic) arAddress else address
    shop.latitude = geoloc?.lat
    shop.longitude = geoloc?.lng
    shop.vDataSource = dataSource
    shop.hasSkipGeoDistance = skipDistanceCheck
    shop.analyticsData = CTAnalyticsData(
        ServiceType(serviceTypeId, serviceTypeNameEn),
        MainCategory(mainCategoryId, mainCategoryName)
    )
    shop.storeType = storeType
    shop.menuType = menuType
    shop.serviceShopOpen = availabilityAt() == ServiceStatus.Open
    // The branch id reuses the raw objectId, which may be null, while algoliaObjectID above falls
    // back to an empty string.
    shop.shopBranchId = objectID
    shop.trendScore = trendScore
    shop.isStoreListTMPAvailable = trueMenuPrice != null
    shop.isStoreListGoldbarAvailable = goldBarCashback != null
    shop.discountCampaign = getPromotionTags(objUtils, hidePromotionIds)
    return shop
}

private fun applyDistance(shop: Shop, bean: SearchResultBean) {
    // No matched geolocation counts as 0 meters, which is indistinguishable from a shop at
    // distance 0.
    val distanceInMeter = bean.rankingInfo?.matchedGeoLocation?.distance ?: 0
    shop.distance = metersToKilometers(distanceInMeter).toString()
}
