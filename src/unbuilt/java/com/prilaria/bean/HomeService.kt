package com.prilaria.bean

import app.graphql.HomeScreenQuery.Subscription1
import app.graphql.HomeScreenQuery.Shop1
import app.graphql.RecentOrdersQuery.Shop
import app.graphql.RecentOrdersQuery.Subscription

/**
 * Mutable holder for a shop shown on the home screen; a default instance has empty id, name and
 * logo and every flag false.
 */
data class HomeService(

    var id: String = "",
    var name: String = "",
    var logo: String = "",
    var nameEn: String? = null,
    var hasM4bDiscount: Boolean = false,
    var hasMboDiscount: Boolean = false,
    var hasGoldbarCashback: Boolean = false,
    var hasTrueMenuPrice: Boolean = false,
    var isPrilariaService: Boolean = false,
    var analytics: CTAnalyticsData? = null,
    var serviceType: String? = "",
    var menuType: String? = "",
    var subscriptionIcon: String? = "",
    var prilariaBlackStoreStatus: String = "",
    var prilariaDirect: Boolean = false

) {

    /**
     * Only the "prilaria_black" subscription supplies the icon; null when the list is null or has no
     * such entry.
     */
    private fun getSubscriptionIconForPrilariaService(subscriptions: List<Subscription1?>?): String? {
        return subscriptions?.find { it?.name == "prilaria_black" }?.icon
    }

    /**
     * Same lookup as above, over the recent-orders subscription type.
     */
    private fun getSubscriptionIconForRecent(subscriptions: List<Subscription>?): String? {
        return subscriptions?.find { it?.name == "prilaria_black" }?.icon
    }

    // Builds a new HomeService from a home-screen or recent-orders shop; any other type yields the defaults.
    fun mapTo(shop: Any): HomeService {
        return HomeService().also {
            when (shop) {
                is Shop1 -> {
                    it.id = shop.id
                    it.name = shop.name
                    it.logo = shop.logo
                    it.nameEn = shop.nameEn
                    it.hasM4bDiscount = shop.hasM4bDiscount
                    it.hasMboDiscount = shop.hasMboDiscount
                    it.hasGoldbarCashback = shop.hasGoldbarCashback
                    // A missing true-menu-price flag is treated as false.
                    it.hasTrueMenuPrice = shop.hasTrueMenuPrice ?: false
                    it.isPrilariaService = shop.isPrilariaService
                    // Home-screen shops never carry analytics, so this stays null.
                    it.analytics = null
                    it.serviceType = shop.storeType
                    it.menuType = shop.menuType
                    // Icon stays null when the shop has no "prilaria_black" subscription.
                    it.subscriptionIcon = getSubscriptionIconForPrilariaService(shop.subscriptions)
                    it.prilariaBlackStoreStatus = shop.prilariaBlackStoreStatus
                }

                is Shop -> {
                    it.id = shop.id
                    it.name = shop.name
                    it.logo = shop.logo
                    it.nameEn = shop.nameEn
                    it.hasM4bDiscount = shop.hasM4bDiscount
                    it.hasMboDiscount = shop.hasMboDiscount
                    it.isPrilariaService = shop.isPrilariaService
                    it.hasGoldbarCashback = shop.hasGoldbarCashback
                    it.hasTrueMenuPrice = shop.hasTrueMenuPrice ?: false
                    it.serviceType = shop.storeType
                    it.menuType = shop.menuType
                    it.subscriptionIcon = getSubscriptionIconForRecent(shop.subscriptions)
                    it.prilariaBlackStoreStatus = shop.prilariaBlackStoreStatus
                    // Only recent-orders shops set this; home-screen shops keep false.
                    it.prilariaDirect = shop.prilariaDirect
                }
            }
        }
    }

}
