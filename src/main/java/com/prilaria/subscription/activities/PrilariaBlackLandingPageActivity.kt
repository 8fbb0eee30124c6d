/*
 * Shows a subscription landing page. On creation it shows a progress view, asks the view model for
 * subscription details and observes the result. A non-null successful payload fills the header,
 * appends shop logos and benefit rows, then records screen-view analytics. A null payload or an
 * error shows a server-error dialog whose callback finishes the activity. The launch source
 * travels in the intent extras under KEY_SOURCE and is read back for analytics labels, and an
 * intent whose action is "broadcast_refresh_on_subscription", received through onPermissionIntent,
 * closes the page.
 */
package com.prilaria.subscription.activities

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.extensions.setTextColorHex
import app.analytics.Analytics
import app.analytics.AnalyticsTracker
import app.binding.BlackLandingBinding
import app.binding.LandingBenefitItemBinding
import app.common.AppConstants
import app.common.Utils
import app.common.PaymentCardIconHelper.ImageCropType
import app.common.ImageLoader
import resource.Resource
import app.common.dpToPx
import app.extensions.hide
import app.extensions.notNull
import app.extensions.setBackgroundTint
import app.extensions.show
import app.dialog.DialogUtils
import app.graphql.BaseActivity
import app.graphql.SubscriptionDetailQuery.Benefit
import app.graphql.SubscriptionDetailQuery.Data
import app.graphql.SubscriptionDetailQuery.Subscription
import app.subscription.ManageSubscriptionViewModel
import com.prilaria.R
import com.prilaria.utils.currency.CurrencyFormatter
import subscription.BannerSource

class PrilariaBlackLandingPageActivity : BaseActivity(), View.OnClickListener {

    /**
     * Lazily inflated on first access, which is the setContentView call in onCreate, so every
     * later use of binding refers to the views already on screen.
     */
    private val binding: BlackLandingBinding by lazy {
        BlackLandingBinding.inflate(layoutInflater)
    }

    /**
     * The anonymous factory hands objUtils to the view model's constructor. ViewModelProvider
     * calls it only when no ManageSubscriptionViewModel is stored for this activity yet, and
     * otherwise returns the stored instance.
     */
    private val viewModel: ManageSubscriptionViewModel by lazy {
        ViewModelProvider(this, object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                return ManageSubscriptionViewModel(objUtils) as T
            }
        }).get(ManageSubscriptionViewModel::class.java)
    }

    private val presenter: AnalyticsTracker by lazy {
        AnalyticsTracker(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The content view must be set before the click listeners and the progress view are
        // touched, because both go through the inflated binding.
        setContentView(binding.root)
        setupClickListeners()
        // The progress view made visible in setupClickListeners stays on screen until the observer
        // below receives its first state.
        fetchData()
        observeViewModel()
    }

    override fun getRequiredPermissions(): Array<String> =
        arrayOf("broadcast_refresh_on_subscription")

    override fun onPermissionIntent(intent: Intent?) {
        super.onPermissionIntent(intent)
        Utils.runSafely { handleAction(intent, this) }
    }

    private fun fetchData() {
        viewModel.requestDetails()
    }

    /**
     * Turns the launch source into the label sent to analytics, for example PROFILE gives
     * "profile_screen". A null source, or any value not listed, gives "unknown".
     */
    private fun sourceName(source: BannerSource?): String {
        return when (source) {
            BannerSource.HOME_SCREEN_BANNER -> "home_screen"
            BannerSource.SERVICE_DETAIL_SCREEN -> "shop_menu"
            BannerSource.CHECKOUT_SCREEN -> "checkout_page"
            BannerSource.PROFILE -> "profile_screen"
            BannerSource.DEEP_LINK -> "deep_link"
            BannerSource.POST_SUBSCRIPTION_SCREEN -> "post_subscription_screen"
            BannerSource.NON_M4B_ORDER_SCREEN -> "butler_screen"
            BannerSource.NOTIFICATION_CLICKED -> "notification"
            BannerSource.NAVIGATION_BUTLER_HOME_SCREEN -> "butler_home_screen"
            BannerSource.NAVIGATION_NEW_HOME_SCREEN -> "new_home_screen"
            else -> "unknown"
        }
    }

    private fun bindSubscription(subscription: Subscription?) {
        // The cast yields null when no source extra was put on the intent, and sourceName then
        // reports "unknown".
        val fragmentSource = intent?.extras?.getSerializable(KEY_SOURCE) as BannerSource?
        Analytics.trackScreenView(
            screenName = "subscription_screen",
            eventCategoryName = "subscription",
            eventlabel = sourceName(fragmentSource),
        )
        // Requires a non-null subscription, because the !! throws otherwise. The tracking source
        // falls back to an empty string when the launch source is null.
        presenter.trackSubscriptionViewed(
            source = fragmentSource?.clickTrackingSource.orEmpty(),
            subscription = subscription!!,
        )
    }

    private fun setupClickListeners() {
        binding.backBtn.setOnClickListener(this)
        binding.paymentProceedBtn.setOnClickListener(this)
        binding.progressLayout.progressView.show()
    }

    private fun observeViewModel() {
        // The progress view is hidden on every emission, including Idle and Loading, so it is not
        // visible while a request is in flight.
        viewModel.details.observe(this) { state ->
            binding.progressLayout.progressView.hide()
            when (state) {
                is Resource.Success -> {
                    val data = state.data
                    when {
                        // A success without a payload is treated like a server error. The dialog
                        // callback closes the page.
                        data == null -> {
                            DialogUtils.showServerErrorDialog(this) {
                                finish()
                            }
                        }

                        else -> {
                            // Both renderers run before analytics. If renderLandingPage throws on
                            // null shops or benefits, bindSubscription is never reached and no
                            // view is tracked.
                            renderHeader(state.data)
                            renderLandingPage(state.data?.subscription)
                            bindSubscription(state.data?.subscription)
                        }
                    }
                }

                is Resource.Error -> {
                    // The message may be null, in which case null is passed to the dialog.
                    val message = state.message?.toString()
                    DialogUtils.showServerErrorDialog(this, message) {
                        finish()
                    }
                }

                is Resource.Idle -> Unit
                is Resource.Loading -> Unit
            }
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.backBtn -> onBackPressed()
            R.id.paymentProceedBtn -> {
                // The source is read from the intent again on each click, so the event label
                // matches the one used for the screen view.
                val fragmentSource = intent?.extras?.getSerializable(KEY_SOURCE) as BannerSource?
                Analytics.getInstance().trackEvent(
                    "subscription_screen",
                    "subscription",
                    sourceName(fragmentSource),
                )
                // No extras are passed on, so the options list does not receive the launch source.
                startActivity(Intent(this, SubscriptionOptionsListActivity::class.java))
            }
        }
    }

    private fun renderHeader(
        data: Data?,
    ) {
        val subscription = data?.subscription
        // Loads the logo URL into the header image with a fit-center crop. A missing logo passes
        // null as the data to load.
        ImageLoader.with(binding.blackLogo)
            .fitType(ImageCropType.FIT_CENTER)
            .dataToLoad(data?.subscription?.logo?.url)
            .build()
            .load()
        binding.freeText.text = CurrencyFormatter.buildCurrencySpannable(
            context = this,
            text = subscription?.title?.label.toString(),
            typeface = AppConstants.boldTypeface,
        )
        binding.freeText.setTextColorHex(subscription?.title?.color)
        // Title, subtitle and description each get their own label and colour from the matching
        // subscription field. The title uses the bold typeface, the subtitle the medium one, and
        // the description the default.
        binding.subTitle.text = CurrencyFormatter.buildCurrencySpannable(
            context = this,
            text = subscription?.subTitle?.label.toString(),
            typeface = AppConstants.mediumTypeface,
        )
        binding.subTitle.setTextColorHex(subscription?.subTitle?.color)
        binding.description.text = CurrencyFormatter.buildCurrencySpannable(
            context = this,
            text = subscription?.description?.label.toString(),
        )
        binding.description.setTextColorHex(subscription?.description?.color)
        binding.paymentProceedBtn.text = Utils.toDisplayText(subscription?.button?.label?.toString())
        binding.paymentProceedBtn.setTextColorHex(subscription?.button?.color)
        // The button's background tint comes from the button's own bgColor, separate from its text
        // colour.
        binding.paymentProceedBtn.setBackgroundTint(subscription?.button?.bgColor)
    }

    private fun renderLandingPage(
        landingPageData: Subscription?,
    ) {
        // The !! on shops throws when the list is null. Each shop becomes a 50dp square,
        // circle-cropped ImageView, appended to llRestaurants in list order.
        for (shop in landingPageData?.shops!!) {
            val logoView = ImageView(this).apply {
                layoutParams = LinearLayout.LayoutParams(50f.dpToPx(), 50f.dpToPx())
                ImageLoader.with(this)
                    .dataToLoad(shop.logo)
                    .fitType(ImageCropType.CIRCLE_CROP)
                    .build()
                    .load()
            }
            binding.llRestaurants.addView(logoView)
        }
        // The !! throws when benefits is null. An empty list skips addBenefits, so no rows are
        // added.
        if (landingPageData.benefits?.size!! > 0) {
            addBenefits(landingPageData.benefits)
        }
    }

    private fun addBenefits(benefitsArray: List<Benefit>?) {
        for (benefitItem in benefitsArray!!) {
            // Passing benefitsLayout as the parent with attachToRoot set to false gives the row
            // its layout params without attaching it. The explicit addView below then adds it
            // exactly once.
            val itemBinding = LandingBenefitItemBinding.inflate(
                LayoutInflater.from(this),
                binding.benefitsLayout,
                false,
            )

            // benefitTv is nullable, so the text setup is skipped when the inflated layout has no
            // such view.
            itemBinding.benefitTv?.apply {
                val spannableText = CurrencyFormatter.buildCurrencySpannable(
                    context = this@PrilariaBlackLandingPageActivity,
                    text = benefitItem.description.label,
                )
                text = spannableText
                setTextColorHex(benefitItem.description?.color)
            }

            // Each benefit icon is circle-cropped like the shop logos. A missing icon passes a
            // null URL.
            ImageLoader.with(itemBinding.thumbnail)
                .fitType(ImageCropType.CIRCLE_CROP)
                .dataToLoad(benefitItem.icon?.url)
                .build()
                .load()

            binding.benefitsLayout.addView(itemBinding.root)
        }
    }

    private fun handleAction(
        intent: Intent?,
        activity: PrilariaBlackLandingPageActivity,
    ) {
        // A null intent or null action stops here, so nothing is handled.
        intent?.action?.notNull {
            handleRefreshBroadcast(activity, this)
        }
    }

    /**
     * Handles refresh broadcast for subscription updates.
     *
     * When a subscription broadcast is received, finishes the activity to
     * close the current landing page.
     *
     * @param activity The activity to finish
     * @param action The broadcast action string received from the intent
     */
    private fun handleRefreshBroadcast(
        activity: PrilariaBlackLandingPageActivity,
        action: String,
    ) {
        // Only this exact action finishes the page, and any other action string is ignored.
        when (action) {
            "broadcast_refresh_on_subscription" -> {
                activity.finish()
            }
        }
    }

    /**
     * Companion object providing a factory for intents
     * that start PrilariaBlackLandingPageActivity.
     */
    companion object {
        /**
         * Key for passing the source of the subscription screen via intent extras.
         */
        private const val KEY_SOURCE = "KEY_SOURCE"

        /**
         * Creates an intent to start PrilariaBlackLandingPageActivity.
         *
         * @param context The context to create the intent
         * @param source The source from which the subscription screen was launched
         * @return Intent configured to start the subscription landing page activity
         */
        @JvmStatic
        fun createIntent(
            context: Context,
            source: BannerSource,
        ): Intent = Intent(
            context,
            PrilariaBlackLandingPageActivity::class.java,
        ).apply {
            // The enum is stored as a Serializable extra and is read back with getSerializable in
            // bindSubscription and onClick.
            putExtra(KEY_SOURCE, source)
        }
    }
}
