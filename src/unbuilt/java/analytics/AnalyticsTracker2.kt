package analytics

import app.analytics.Analytics
import app.graphql.UserSubscriptionInfoQuery
import org.json.JSONObject

/**
 * Subscription-detail analytics: reports the subscribed plan shown on the detail screen.
 */
object AnalyticsTracker2 {

    fun trackSubscriptionInfo(info: UserSubscriptionInfoQuery.SubscriptionInfo) {
        val properties = JSONObject().apply {
            put("plan_id", info.subscriptionDetail.planId)
            put("plan_name", info.subscriptionDetail.planNameEn)
            put("end_date", info.subscriptionDetail.endDate)
            put("has_free_trial", info.hasFreeTrial)
            put("total_saved", info.totalSave.label)
            put("saved_orders", info.orderDetails.size)
        }
        Analytics.getAnalytics().logEvent("subscription_details.loaded", properties)
    }
}
