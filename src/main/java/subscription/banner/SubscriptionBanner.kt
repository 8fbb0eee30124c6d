/*
 * Drives the subscription banner on the service detail screen. The root view is hidden at
 * construction. showBanner binds query data through a shared BannerViewHolder and sets
 * bannerShown. Only setVisible changes the root's visibility, so binding data and revealing the
 * banner are separate calls.
 */
package subscription.banner

import android.view.View
import android.widget.ImageView
import app.graphql.SubscriptionBannerQuery
import subscription.BannerSource
import subscription.BannerViewHolder
import app.extensions.setVisibleIf

/**
 * Controls Subscription UI on the service detail screen.
 */
class SubscriptionBanner(
    private val rootView: View,
    subscriptionCoreView: View,
    private val backgroundView: ImageView,
) {
    private val subscriptionCore = BannerViewHolder(
        subscriptionCoreView,
        null,
        BannerSource.SERVICE_DETAIL_SCREEN
    )

    init {
        setVisible(false)
    }

    /**
     * Set to true by showBanner and never reset here; only this class can write it.
     */
    var bannerShown = false
        private set

    fun showBanner(subscriptionBannerData: SubscriptionBannerQuery.Data) {
        bannerShown = true
        subscriptionCore.bind(subscriptionBannerData.subscriptionBanner)
        subscriptionCore.loadBackground(
            "", backgroundView,
        )
    }

    fun setVisible(isVisible: Boolean) {
        rootView.setVisibleIf(isVisible)
    }
}
