/*
 * Drives an inflated subscription banner layout. The constructor binds the views, wires the close
 * and card click handlers, and shows the close icon only for the home-screen source. bind stores
 * the banner data and fills the title, subtitle and button from it. It then shrinks the layout for
 * the checkout and NON_M4B_ORDER_SCREEN sources. A card click does nothing until bind has received
 * non-null data; after that it sends an analytics event for the source and starts the landing-page
 * activity with the source attached. loadBackground loads an image into a given view on its own
 * path, once that view is laid out.
 */
package subscription

import app.common.AppConstants
import android.content.Context
import android.graphics.Color
import android.util.TypedValue
import android.view.View
import android.widget.ImageView
import app.analytics.Analytics
import app.binding.SubscribeBannerBinding
import app.common.ImageLoader
import app.common.PaymentCardIconHelper
import app.common.Utils
import app.common.ViewLayoutWaiter
import app.graphql.SubscriptionBannerQuery
import app.extensions.dpToPixels
import app.extensions.setVisibleIf
import app.extensions.setTextColorHex
import com.prilaria.R
import com.prilaria.subscription.activities.PrilariaBlackLandingPageActivity
import com.prilaria.utils.currency.CurrencyFormatter

class BannerViewHolder(
    itemView: View,
    private val listener: Listener? = null,
    private val bannerSource: BannerSource
) {
    private val context: Context
    private val binding: SubscribeBannerBinding

    /**
     * Holds the last non-null banner passed to bind. It stays null until then, which keeps
     * openLandingPage inert. A later bind with null keeps the previous value.
     */
    private var subscriptionData: SubscriptionBannerQuery.SubscriptionBanner? = null

    /**
     * Sends a screen name and section pair chosen by source. DEEP_LINK, NOTIFICATION_CLICKED and
     * every other unlisted source send nothing.
     */
    private fun trackScreenView() {
        Utils.runSafely {
            when (bannerSource) {
                BannerSource.HOME_SCREEN_BANNER -> {
                    Analytics.trackSubscriptionBannerClicked(
                        "home_screen",
                        "home"
                    )
                }

                BannerSource.SERVICE_DETAIL_SCREEN -> {
                    Analytics.trackSubscriptionBannerClicked(
                        "shop_details",
                        "menu"
                    )
                }

                BannerSource.PROFILE -> {
                    Analytics.trackSubscriptionBannerClicked(
                        "profile",
                        "profile"
                    )
                }

                BannerSource.CHECKOUT_SCREEN -> {
                    Analytics.trackSubscriptionBannerClicked(
                        "checkout",
                        "checkout"
                    )
                }

                else -> {}
            }
        }
    }

    private fun bindBanner(it: SubscriptionBannerQuery.SubscriptionBanner) {
        binding.mcvSubscribe.setOnClickListener { openLandingPage() }
        binding.btnSubscribe.apply {
            text = it.actionButton.title.label
            setTextColorHex(it.actionButton.title.color)
            // Color.parseColor throws IllegalArgumentException if the background string is not a
            // colour format it recognises.
            binding.mcvSubscribe.setCardBackgroundColor(
                Color.parseColor(it.actionButton.bgColor)
            )
        }
    }

    /**
     * Only the title has its currency symbols replaced before it becomes a bold spannable. The
     * subtitle is trimmed and used as is, and a missing description gives an empty subtitle.
     */
    private fun bindPrices(subPrice: SubscriptionBannerQuery.SubscriptionBanner) = with(binding) {

        tvTitle.text = CurrencyFormatter.buildCurrencySpannable(
            root.context,
            CurrencyFormatter.replaceCurrencySymbols(subPrice.title.label.trim(), true),
            typeface = AppConstants.boldTypeface
        )

        // The text colour is overridden only when a non-empty value arrives; otherwise the
        // layout's colour stays.
        subPrice.title.color.takeIf { it.isNotEmpty() }?.let { tvTitle.setTextColorHex(it) }

        tvSubtitle.text = CurrencyFormatter.buildCurrencySpannable(
            root.context,
            subPrice.description?.label?.trim().orEmpty(),
            typeface = AppConstants.boldTypeface
        )

        subPrice.description?.color?.takeIf { it.isNotEmpty() }?.let { tvSubtitle.setTextColorHex(it) }
    }

    private fun setCloseVisible(isShow: Boolean) {
        binding.ivClose.setVisibleIf(isShow)
    }

    private fun isHomeScreen() = bannerSource == BannerSource.HOME_SCREEN_BANNER

    init {
        this.binding = SubscribeBannerBinding.bind(itemView)
        this.context = itemView.context
        binding.ivClose.setOnClickListener { listener?.close() }
        setCloseVisible(isHomeScreen())
        binding.mcvSubscribe.setOnClickListener { openLandingPage() }
    }

    fun bind(subscription: SubscriptionBannerQuery.SubscriptionBanner?) {
        subscription?.let {
            subscriptionData = it
            bindPrices(it)
            bindBanner(it)
        }

        // Compact mode for checkout-style sources: 12sp button and title text, subtitle and close
        // icon hidden, and 8dp padding on every side of the card. It is applied on each bind call,
        // even when the data is null.
        if (bannerSource == BannerSource.CHECKOUT_SCREEN || bannerSource == BannerSource.NON_M4B_ORDER_SCREEN) {
            binding.btnSubscribe.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
            binding.tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
            binding.tvSubtitle.setVisibleIf(false)
            setCloseVisible(false)
            val padding = 8.dpToPixels(context)
            binding.mcvSubscribe.setContentPadding(padding, padding, padding, padding)
        }
    }

    /**
     * The guard on subscriptionData means clicks made before data arrives neither track nor
     * navigate.
     */
    private fun openLandingPage() {
        subscriptionData?.let {
            trackScreenView()
            context.startActivity(
                PrilariaBlackLandingPageActivity.createIntent(
                    context,
                    bannerSource
                )
            )
        }
    }

    /**
     * Implemented by the host to react to the close icon. That icon is shown only for
     * HOME_SCREEN_BANNER, and bind hides it again for compact sources.
     */
    interface Listener {
        fun close()
    }

    fun loadBackground(url: String, backgroundView: ImageView) {
        // The image is requested only once the view has been laid out
        val waiter = ViewLayoutWaiter(backgroundView)
        // Once laid out, the URL is center-cropped into the view, with a placeholder drawable
        // shown while it loads.
        waiter.whenLaidOut(object : ViewLayoutWaiter.LayoutReadyCallback {
            override fun onReady() {
                ImageLoader.with(backgroundView)
                    .placeholder(R.drawable.bg_black_placeholder)
                    .fitType(PaymentCardIconHelper.ImageCropType.CENTER_CROP)
                    .dataToLoad(url)
                    .build()
                    .load()
            }
        })
    }
}
