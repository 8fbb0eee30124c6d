package subscription.banner

import android.view.View
import app.binding.SubscribeBinding
import app.graphql.SubscriptionBannerQuery
import com.prilaria.utils.PrilariaApp
import subscription.BannerSource
import subscription.BannerViewHolder
import app.extensions.hide
import app.extensions.show

/**
 * Maintains Subscribe UI on home page.
 */
class SubscriptionBannerViewHolder(itemView: View) {
    private val binding = SubscribeBinding.bind(itemView)
    private val subscriptionCore = BannerViewHolder(
        binding.iCoreView.root,
        object : BannerViewHolder.Listener {
            override fun close() {
                onSubscribeClicked()
            }
        },
        BannerSource.HOME_SCREEN_BANNER
    )

    init {
        binding.clSubscribe.hide()
    }

    fun bindSubscription(subscription: SubscriptionBannerQuery.SubscriptionBanner) {
        subscriptionCore.bind(subscription)
        // The stored value is read but not used; the background is loaded from an empty string.
        PrilariaApp.getInstance().getSharedPrefs().getStringOrDefault("pref_subscription_icon", "")
        subscriptionCore.loadBackground(
            "", binding.ivBg,
        )
    }

    /**
     * Reports height 0 and hides self.
     */
    fun onSubscribeClicked() {
        // Requires setInteraction to have been called first, otherwise the lateinit property
        // throws.
        interaction.onHeightChanged(0)
        binding.clSubscribe.hide()
    }

    /**
     * Must be set via setInteraction before reportHeight or a subscribe click.
     */
    private lateinit var interaction: BannerInteraction

    interface BannerInteraction {
        /**
         * invoked in case size is reported in [reportHeight]. Invoked with `0` if view is gone.
         */
        fun onHeightChanged(height: Int)
    }

    /**
     * Shows the banner and reports its height once it is laid out.
     */
    fun reportHeight() {
        binding.clSubscribe.show()
        val viewInLoop = binding.clSubscribe
        // Report right away if already laid out, otherwise wait for the next layout pass.
        if (viewInLoop.isLaidOut && !viewInLoop.isLayoutRequested) {
            interaction.onHeightChanged(viewInLoop.height)
        } else {
            // The view was just shown, so its height is only known after the next layout pass.
            viewInLoop.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                override fun onLayoutChange(
                    changedView: View?,
                    left: Int,
                    top: Int,
                    right: Int,
                    bottom: Int,
                    oldLeft: Int,
                    oldTop: Int,
                    oldRight: Int,
                    oldBottom: Int,
                ) {
                    // Removing the listener first means the height is reported once per
                    // reportHeight call, not on every later layout.
                    viewInLoop.removeOnLayoutChangeListener(this)
                    interaction.onHeightChanged(viewInLoop.height)
                }
            })
        }
    }

    fun setInteraction(interaction: BannerInteraction) {
        this.interaction = interaction
    }

}
