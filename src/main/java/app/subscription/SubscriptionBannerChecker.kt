/*
 * Pairs banner query data with the BannerSource that requested it.
 */
package app.subscription

import app.graphql.SubscriptionBannerQuery
import subscription.BannerSource

data class SubscriptionBannerChecker(
    val data: SubscriptionBannerQuery.Data,
    val from: BannerSource
)
