@file:JvmName("AmplitudeEventDetailsKt")

package com.prilaria.bean

import app.common.tryOrDefault
import com.prilaria.service.ServiceBundleData

/**
 * Every field except position comes from casting service to Shop; if service is null or another
 * type, the cast throws and tryOrDefault returns its default instead.
 */
fun AmplitudeEventDetails.mapToServiceBundleData(): ServiceBundleData? {
    return tryOrDefault(
            defaultValue = null,
            tryCatchListener = {
                ServiceBundleData(
                        promotedItemPosition = this.itemPos,
                        categories = (service as Shop).categories,
                        trendScore = (service as Shop).trendScore,
                        discountCampaigns = (service as Shop).discountCampaign,
                        isTMPAvailable = (service as Shop).isStoreListTMPAvailable,
                        isGoldbarAvailable = (service as Shop).isStoreListGoldbarAvailable
                )
            })
}
