/*
 * Shows the subscription packages loaded through planViewModel as selectable cards and lets the
 * user accept the terms, see the chosen payment method and pay through
 * SubscriptionPaymentPresenter. The pay button is enabled only when the terms checkbox is ticked
 * and a package is selected. A package is identified by selectedPosition, which is both its index
 * in subscriptionPlans.packages and the view id of its card. Plans and payment options arrive on
 * separate callbacks, so the "payment loaded" analytics event waits until both are present. A
 * completed payment triggers a subscription refresh through paymentHelper, and the screen finishes
 * only once that refresh reports an active subscription.
 */
package com.prilaria.subscription.activities

import android.content.Intent
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import app.analytics.Analytics
import app.graphql.BaseActivity
import app.graphql.SubscriptionPlansQuery
import subscription2.SubscriptionPaymentPresenter
import app.common.AppConstants
import app.common.ImageLoader
import app.common.PaymentCardIconHelper
import app.common.Utils
import resource.Resource
import app.extensions.setTextColorHex
import app.extensions.hide
import app.extensions.notNull
import app.extensions.setBackgroundTint
import app.extensions.setVisible
import app.extensions.show
import app.binding.PaymentCardItemBinding
import app.binding.PaymentDetailBinding
import app.dialog.ConfirmListener
import app.dialog.DialogUtils
import links.LinkType
import links.TermsLinks
import app.payment.trackPaymentFailed
import app.payment.trackPaymentSuccess
import app.payment.trackProceedPaymentClicked
import app.payment.trackSubscriptionPaymentLoaded
import subscription.SubscriptionStateObserver
import app.subscription.ManageSubscriptionViewModel
import app.subscription.SubscriptionViewModel

import com.prilaria.R
import com.prilaria.bean.PaymentCardsBean
import com.prilaria.bean.PaymentHashBean
import com.prilaria.bean.PaymentListBean
import com.prilaria.bean.PaymentOptionsMainBean
import com.prilaria.utils.AppUtils
import com.prilaria.utils.currency.CurrencyFormatter

class SubscriptionOptionsListActivity : BaseActivity(), View.OnClickListener {

    /**
     * Inflated on first access, which is the setContentView call in onCreate.
     */
    private val binding by lazy { PaymentDetailBinding.inflate(layoutInflater) }

    private val planViewModel by lazy {
        // The factory ignores modelClass and always builds a ManageSubscriptionViewModel, so the
        // unchecked cast only holds for the class requested below.
        ViewModelProvider(this,object:ViewModelProvider.Factory{
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                return ManageSubscriptionViewModel(objUtils ) as T
            }


        } )[ManageSubscriptionViewModel::class.java]
    }

    /**
     * Makes trackSelectedOption send its event at most once per activity instance.
     */
    private var analyticsSent = false

    /**
     * True while a payment or the post-payment refresh is running; onBackPressed refuses to leave
     * while it is set.
     */
    private var loading = false


    lateinit var checkbox : CheckBox

    lateinit var subscriptionCardOptionsList: LinearLayout

    /**
     * Assigned in setupViews; paymentHelper dereferences it with !!, so paymentHelper must not be
     * touched before setupViews runs.
     */
    private var lifecycleOwner:LifecycleOwner? = null

    private lateinit var subscriptionPlans: SubscriptionPlansQuery.SubscriptionPlans
    /**
     * Minus one means no package is selected; otherwise it is an index into
     * subscriptionPlans.packages and the id of the matching card root view.
     */
    var selectedPosition = -1
        private set
    private val paymentViewModel by lazy {
        ViewModelProvider(this,object:ViewModelProvider.Factory{
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                return SubscriptionViewModel(objUtils ) as T
            }

        } )[SubscriptionViewModel::class.java]
    }

    /**
     * Built lazily on its first use, the refresh() call after a completed payment.
     */
    private val paymentHelper by lazy {
        SubscriptionStateObserver(
            lifecycleOwner!!,
            objUtils,
            object: SubscriptionStateObserver.SubscriptionListener{
                override fun onSubscriptionChanged(isSubscribed: Boolean) {
                    // Writes the subscription status into a shared global flag.
                    AppConstants.isCameraOpen = isSubscribed
                    setLoading(false)
                    // Only an active subscription closes the screen; when not subscribed, the
                    // loader is cleared and the user stays here.
                    if (isSubscribed) {
                        objUtils.broadcast("broadcast_refresh_on_subscription")
                        //and finish
                        finish()
                    }

                }

                override fun onFailed() {
                    setLoading(false)

                }
            }
        )
    }

    private lateinit var paymentManager: SubscriptionPaymentPresenter

    private lateinit var paymentOptions: PaymentOptionsMainBean

    /**
     * Reads live presenter values, so paymentManager must be initialized first. A null
     * selectedSubscription gives null tier entries. The tier price is parsed from its label, so
     * "49.99" becomes 49.99 and a non-numeric label becomes null.
     */
    fun buildAnalyticsParams(): Map<String, Any?> {
        return HashMap<String , Any?>().apply {

            put("screen_type", "subscription")
            put("grand_total", paymentManager.grandTotal)
            put("automatic_renewal", paymentManager.autoRenew)

            put("subscription_tier_id", paymentManager.selectedSubscription?.subscriptionTierId)
            put("subscription_tier_price", paymentManager.selectedSubscription?.actualPrice?.label?.toDoubleOrNull())


        }
    }


    /* Enable/disable confirmation button */
    private fun refreshPayState() {
        // Re-run on every checkbox change and card selection, so the button state always matches
        // both inputs.
        val isTermsAccepted: Boolean = checkbox.isChecked
        val isPackageSelected = selectedPosition > -1
        val isPayEnabled = isTermsAccepted && isPackageSelected
        binding.payBtnBg.apply {
            // A disabled button is dimmed to 0.3 alpha, the same value bindPayButton starts with.
            alpha = if (isPayEnabled) 1f else 0.3f
            isEnabled = isPayEnabled
        }
        binding.payBtn.isEnabled = isPayEnabled
        binding.payBtnPrice.isEnabled = isPayEnabled

        val billingPrice = if (selectedPosition > -1) {
            val package1 = subscriptionPlans.packages[selectedPosition]
            val discountedPrice = package1.discountedPrice
            // The discounted price is used only when it exists and its label differs; equal labels
            // count as no discount.
            val isOriginalPrice = discountedPrice == null || (discountedPrice.label == package1.actualPrice.label)
            val billingLabel =
                if (isOriginalPrice) package1.actualPrice.label else discountedPrice!!.label
            val billingCurrency =
                if (isOriginalPrice) package1.actualPrice.currency else discountedPrice!!.currency


            //update payment note
            val paymentNote = package1.placeOrderNote
            val isPaymentNoteAvailable = !paymentNote.isNullOrEmpty()

            // The note shown below the button follows the selected package and is hidden when that
            // package has none.
            if (isPaymentNoteAvailable) {
                binding.tvPaymentNote.setText(
                    CurrencyFormatter.buildCurrencySpannable(
                        this,
                        paymentNote!!
                    )
                )
                binding.tvPaymentNote.show()
            } else {
                binding.tvPaymentNote.hide()
            }

            val billingPriceStr = Utils.formatPriceWithUnit(
                this,
                billingLabel,
                billingCurrency
            )

            "${billingPriceStr.first} ${billingPriceStr.second}"
        } else {
            // With nothing selected, a zero amount is shown in the first package's currency, or in
            // the literal currency when there are no packages.
            if (subscriptionPlans.packages.isNotEmpty())
                "0.0 ${subscriptionPlans.packages[0].actualPrice.currency}"
            else "0.0 SAR"
        }
        // Both branches produce a non-null string, so this block always runs.
        billingPrice?.let {
            binding.payBtnPrice.setText(
                CurrencyFormatter.buildCurrencySpannable(
                    this,
                    it,
                    AppConstants.boldTypeface
                )
            )
        }

    }

    private fun goBack() = onBackPressed()

    override fun onBackPressed() {
        // Leaving is blocked mid-payment so the payment callbacks still find this activity in
        // place.
        if (loading) {
            DialogUtils.showErrorToast(
                this,
                "Please wait while the payment is being completed"
            )
            return
        }
        // The back button and the error dialog both route here through goBack, so they share this
        // guard.
        super.onBackPressed()
    }

    override fun onClick(view: View?) {

        // The payment-mode row is checked first because it is a separate view from the pay button
        // parts.
        val isPaymentModePicked = view == binding.paymentMode.layout

        when {
            isPaymentModePicked -> {
                // Taps are ignored until the presenter has delivered payment options.
                if (!::paymentOptions.isInitialized) return
                paymentManager.openPaymentOptions()
            }

            view == binding.backBtn -> goBack()

            view == binding.payBtn || view == binding.payBtnBg || view == binding.payBtnPrice -> {
                // Covers any click that reaches here while no package is selected.
                if (selectedPosition == -1) return

                // The flag is true when any package offers a free trial, not only the selected
                // one.
                val hasFreeTrial = subscriptionPlans.packages.any { it.freeTrialId != null }
                val selectedPackage = subscriptionPlans.packages[selectedPosition]

                // Payment starts before the analytics calls, so those calls read the presenter's
                // state after startPayment.
                paymentManager.startPayment(paymentOptions , selectedPackage)

                // An empty string is sent when no payment option is selected.
                val paymentMethod = paymentOptions.selectedOption?.payMethod?.name ?: ""
                Analytics.trackSubscribeClicked(selectedPackage, hasFreeTrial, paymentMethod)

                trackProceedPaymentClicked(
                    "subscription_payment",
                    "subscription",
                    paymentManager.grandTotal,
                    paymentManager.selectedPaymentOption.analyticsName,
                    paymentManager.selectedPaymentOption.analyticsCode,
                    buildAnalyticsParams(),
                    null
                )

            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Views are wired before plans are requested. The presenter is created right after
        // observation is set up, because handleViewState uses paymentManager.
        setContentView(binding.root)
        setupViews()
        loadPlans()
        observePlans()
        setupPaymentManager()
    }

    private fun setupViews() {
        lifecycleOwner = this
        binding.backBtn.setOnClickListener(this)
        binding.payBtn.setOnClickListener(this)
        binding.payBtnBg.setOnClickListener(this)
        binding.payBtnPrice.setOnClickListener(this)

        // The button starts in its idle look, with the text shown and the loader hidden.
        binding.buttonLoader.hide()
        binding.btnTextGroup.show()
        binding.paymentMode.layout.setOnClickListener(this)

        checkbox = binding.termsConditions.checkBox


        val tvTerms = binding.termsConditions.termsText
        setupTermsText(tvTerms)
        subscriptionCardOptionsList = binding.subscriptionCardOptionsList

       // Either checkbox state recomputes whether paying is allowed.
       checkbox.setOnCheckedChangeListener { _, _ -> refreshPayState() }

        // Re-renders the layout's placeholder price text with the currency styling.
        binding.payBtnPrice.setText(CurrencyFormatter.buildCurrencySpannable(
            this,
            binding.payBtnPrice.text.toString(),
            AppConstants.boldTypeface
        ))
    }

    private fun setupPaymentManager() {
        paymentManager = SubscriptionPaymentPresenter(
            this,
            paymentViewModel,
            object : SubscriptionPaymentPresenter.PaymentEventListener {
                override fun onPaymentOptionsLoaded(availablePaymentOptions: PaymentOptionsMainBean) {
                    // The options are bound before the loader is cleared.
                    applyPaymentOptions(availablePaymentOptions)
                    setLoading(false)
                }

                override fun onLoadingChanged(isLoading: Boolean) = setLoading(isLoading)

                // These events need no handling on this screen.
                override fun onPaymentResult(paymentHashBean: PaymentHashBean) {}

                override fun onRetryRequested() {}

                override fun onPaymentCompleted(paymentHashBean: PaymentHashBean) {
                      // The loader is cleared and then set again, so it stays visible while
                      // paymentHelper re-checks the subscription. paymentHelper's callbacks clear
                      // it.
                      setLoading(false)

                    // Uses selectedPosition as the paid package's index; startPayment is only
                    // reached with a valid selection.
                    val subscription = subscriptionPlans.packages[selectedPosition]
                    val paymentMethod = paymentManager.selectedPaymentOption.analyticsName
                    val paymentMethodCode = paymentManager.selectedPaymentOption.analyticsCode
                    trackPaymentSuccess(
                        "subscription_payment",
                        "subscription",
                        paymentMethod,
                        paymentMethodCode,
                        paymentManager.grandTotal,
                        buildAnalyticsParams()
                    )

                    Analytics.trackSubscriptionPurchased(
                        subscription.discountedPrice?.label ?: subscription.actualPrice.label,
                        paymentHashBean.id
                    )

                    setLoading(true)
                    paymentHelper.refresh()
                }

                override fun onError(errorMessage: String) {
                    DialogUtils.showErrorToast(this@SubscriptionOptionsListActivity, errorMessage)

                    // Case-insensitive match against the abort message. A user abort only shows
                    // the toast and is not tracked as a failure.
                    val isAbortByUser = getString(R.string.msg_error_abort_by_user).equals(
                        errorMessage,
                        true
                    )

                    if (!isAbortByUser) {
                        val paymentMethod = paymentManager.selectedPaymentOption.analyticsName
                        val paymentMethodCode = paymentManager.selectedPaymentOption.analyticsCode
                        trackPaymentFailed(
                            "subscription_payment",
                            "subscription",
                            paymentMethod,
                            paymentMethodCode,
                            paymentManager.grandTotal,
                            errorMessage,
                            1001,
                            buildAnalyticsParams()
                        )
                    }
                }
            }
        )
    }

    private fun loadPlans() {
        // The progress overlay stays until handleViewState receives any state.
        binding.progressLayout.container.show()
        planViewModel.requestPayment()
    }

    private fun observePlans() {
        planViewModel.payment.observe(
            this
        ) {
            handleViewState(
                activity = this,
                state = it
            )
        }
    }

    private fun handleViewState(activity: SubscriptionOptionsListActivity, state: Resource<*>) {
        val progressView = activity.binding.progressLayout.container
        // The overlay is hidden for every state, including Loading and Idle.
        progressView.hide()
        when (state) {
            is Resource.Error -> {
                // Confirming the error dialog leaves the screen through goBack, which is still
                // subject to the loading guard.
                activity.showActionDialog(
                    state.message?.toString(),
                    ConfirmListener {
                        activity.goBack()
                    }
                )
            }
            is Resource.Success -> {
                // Assumes a Success state carries SubscriptionPlansQuery.Data; any other payload
                // makes this cast throw.
                val data = state.data as SubscriptionPlansQuery.Data
                bindPayButton(data)
                // subscriptionPlans must be set before the lines below, since all of them read it
                // directly or through buildAnalyticsParams.
                activity.subscriptionPlans = data.subscriptionPlans
                paymentManager.setSubscriptionParams(buildAnalyticsParams())
                paymentManager.autoRenew = subscriptionPlans.isAutoRenew
                // Fires only if the payment options have already arrived. Otherwise
                // applyPaymentOptions fires it, so whichever callback completes second sends the
                // event.
                trackSelectedOption()
                addPlanCards()
            }
            is Resource.Loading -> Unit
            is Resource.Idle -> Unit
        }
    }

    /**
     * Applies the server-provided logo, label and colors to the pay button.
     */
    private fun bindPayButton(data: SubscriptionPlansQuery.Data) {
        ImageLoader.with(binding.blackLogo)
            .fitType(PaymentCardIconHelper.ImageCropType.FIT_CENTER)
            .dataToLoad(data.subscriptionPlans.logo?.url)
            .build()
            .load()
        binding.payBtn.setText(data.subscriptionPlans.button.label)
        binding.payBtn.setTextColorHex(data.subscriptionPlans.button.color)
        binding.payBtnBg.setBackgroundTint(data.subscriptionPlans.button.bgColor )

        binding.payBtnBg.apply {
            // The button starts dimmed; refreshPayState sets the real state once a selection
            // exists.
            alpha = 0.3f
        }
        binding.payBtnPrice.setTextColorHex(data.subscriptionPlans.button.color)

    }

    /**
     * Adds one card per package, in list order.
     */
    private fun addPlanCards() {
        subscriptionPlans.packages.forEachIndexed { index, subscriptionPackage ->
            val paymentCardBinding = PaymentCardItemBinding.inflate(layoutInflater)

            paymentCardBinding.root.apply {
                // The card's id is its package index; onPlanCardSelected and refreshPayState
                // depend on this mapping.
                id = index
                background = resources.getDrawable(R.drawable.bg_rounded_12_foreground_color_2, theme)
            }

            paymentCardBinding.planTitleText.text = CurrencyFormatter.buildCurrencySpannable(
                this,
                subscriptionPackage.name,
                AppConstants.boldTypeface
            )
            paymentCardBinding.planDetailsText.text = CurrencyFormatter.buildCurrencySpannable(
                this,
                subscriptionPackage.description.label,
                AppConstants.mediumTypeface
            )

            paymentCardBinding.planDetailsText.setTextColorHex(subscriptionPackage.description.color )

            bindPlanPrices(paymentCardBinding, subscriptionPackage)

            // Receives the whole list so a single package can be auto-selected.
            setupPlanCardClick(paymentCardBinding, subscriptionPlans.packages )

            subscriptionCardOptionsList.addView(paymentCardBinding.root)
        }

        val headerText = getString(
            if (subscriptionPlans.packages.size > 1) R.string.choose_a_subscription_package else R.string.choose_subscription)
        binding.subsTv.setText(headerText)

    }

    /**
     * Example: actual 100 and discounted 80 show 80 in the discounted color above a visible
     * original price of 100. A missing discount, or equal labels, shows only the actual price and
     * hides the original.
     */
    private fun bindPlanPrices(
        paymentCardBinding: PaymentCardItemBinding,
        subscriptionPlan: SubscriptionPlansQuery.Package
    ) {
        val discountedPrice = subscriptionPlan.discountedPrice
        val isSamePrice =
            subscriptionPlan.discountedPrice == null || subscriptionPlan.discountedPrice?.label == subscriptionPlan.actualPrice.label

        val amount: String
        val color : String
        val currency : String


        // The null check is repeated so the compiler can smart-cast discountedPrice.
        if (discountedPrice != null &&  !isSamePrice){
              amount = discountedPrice.label
              color = discountedPrice.color
              currency = discountedPrice.currency
            val originalPrice = Utils.formatPriceWithUnit(
                this,
                subscriptionPlan.actualPrice.label,
                subscriptionPlan.actualPrice.currency
            )
            paymentCardBinding.originalPriceText.setAmountAndCurrency(
                 originalPrice.first,
                 originalPrice.second
            )
            paymentCardBinding.originalPriceText.setTextColorHex(subscriptionPlan.actualPrice.color )
            paymentCardBinding.originalPriceText.show()
        } else {
            amount = subscriptionPlan.actualPrice.label
            color = subscriptionPlan.actualPrice.color
            currency = subscriptionPlan.actualPrice.currency
            paymentCardBinding.originalPriceText.hide()

        }


            // Both branches have assigned amount, color and currency before this point, so the
            // paid price is always filled.
            val price = Utils.formatPriceWithUnit(
                this,
                amount,
                currency
            )
        paymentCardBinding.pricePaidText.setAmountAndCurrency(
            price.first,
            price.second

        )
            paymentCardBinding.pricePaidText.setTextColorHex(color )

    }

    private fun setupPlanCardClick(
        paymentCardBinding: PaymentCardItemBinding,
        list: List<SubscriptionPlansQuery.Package>
    ) {
        // With exactly one package, that card is selected at once and gets no click listener; with
        // more, selection waits for a tap.
        if (list.size == 1) {
            selectedPosition = paymentCardBinding.root.id
            paymentCardBinding.root.background =
                resources.getDrawable(R.drawable.bg_rounded_12_foreground_selector_primary, theme)
            refreshPayState()
        } else {
            paymentCardBinding.root.setOnClickListener {
                onPlanCardSelected(this  , paymentCardBinding, it)
            }
        }
    }

    private fun onPlanCardSelected(
        activity: SubscriptionOptionsListActivity,
        paymentCardBinding: PaymentCardItemBinding,
        viewClicked: View
    ) {
        Analytics.trackPlanSelected()
        activity.subscriptionCardOptionsList.setSelected(true)

        // Tapping the card that is already selected does nothing, so a selection can be changed
        // but never cleared.
        val isAlreadySelected = activity.selectedPosition == viewClicked.id

        if (!isAlreadySelected) {
            // The new card gets the selected background before the previous one is reset.
            paymentCardBinding.root.background =
                activity.resources.getDrawable(R.drawable.bg_rounded_12_foreground_selector_primary, activity.theme)

            if (activity.selectedPosition != -1) {
                // The previous card is found through its id, which is its package index.
                activity.findViewById<View>(activity.selectedPosition)?.apply {
                    isSelected = false
                    background =
                        activity.resources.getDrawable(R.drawable.bg_rounded_12_foreground_color_2, activity.theme)
                }
            }

            // selectedPosition is updated before refreshPayState, which reads it to choose the
            // price and note.
            activity.selectedPosition = viewClicked.id

            activity.refreshPayState()
        }
    }

    private fun setupTermsText(termsTV: TextView) {
        // The label is inserted into the sentence and then searched for, so the span covers
        // exactly that label. This relies on the formatted sentence containing the label text.
        val termsText = String.format(
            getString(R.string.by_subscribing_you_agree_to_terms_and_conditions),
            getString(R.string.lbl_terms_and_agreements)
        )
        val hyperlinkStartIndex = termsText.indexOf(
            getString(R.string.lbl_terms_and_agreements)
        )
        val generateSpan = SpannableString(termsText)
        generateSpan.setSpan(
            object : ClickableSpan() {
                override fun onClick(textView: View) {
                    // The terms page opens only when objUtils.isClickAllowed() returns true.
                    if (objUtils.isClickAllowed()) openTermsPage()
                }


                override fun updateDrawState(drawState: TextPaint) {
                    super.updateDrawState(drawState)
                    // The link is drawn in the primary color and underlined.
                    drawState.color = resources.getColor(R.color.primary_color, theme)
                    drawState.isUnderlineText = true
                }
            },
            hyperlinkStartIndex,
            hyperlinkStartIndex + getString(R.string.lbl_terms_and_agreements).length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        // LinkMovementMethod is what delivers taps to the ClickableSpan.
        termsTV.setMovementMethod(LinkMovementMethod.getInstance())
        termsTV.setText(generateSpan)
    }

    private fun openTermsPage() {
        AppUtils.openTermsOfService(
            this,
            getString(R.string.lbl_terms_and_agreements),
            TermsLinks.getUrl(LinkType.SUBSCRIPTION_TNC)
        )
    }

    private fun applyPaymentOptions(mPaymentOptions: PaymentOptionsMainBean) {
        // Stored before tracking, because trackSelectedOption checks that this field is
        // initialized.
        paymentOptions = mPaymentOptions
        trackSelectedOption()
        val selectedOption = paymentOptions.selectedOption
        // Only card and list options update the payment-mode row; any other type leaves it
        // unchanged.
        when (selectedOption) {
            is PaymentCardsBean -> selectedOption.notNull {
                bindPaymentCard(this@SubscriptionOptionsListActivity, this) }
            is PaymentListBean -> selectedOption.notNull {
                bindPaymentListOption(this@SubscriptionOptionsListActivity, this) }
        }
    }

    private fun bindPaymentCard(activity: SubscriptionOptionsListActivity, cardBean: PaymentCardsBean) {
        // Shows the card's last digits through the format string, and picks the icon by card brand
        // from the presenter's icon map.
        activity.binding.paymentMode.paymentText.text =
            String.format(
                activity.objUtils.getContext().getString(R.string.card_ending_format),
                cardBean.lastDigits
            )

        PaymentCardIconHelper.loadCardIconFromBrand(
            activity.binding.paymentMode.paymentImage,
            cardBean.brand,
            activity.paymentOptions.paymentIconsMap
        )
    }

    private fun bindPaymentListOption(activity: SubscriptionOptionsListActivity, listBean: PaymentListBean) {
        // List options show their remote icon and name.
        ImageLoader.with(activity.binding.paymentMode.paymentImage)
            .fitType(PaymentCardIconHelper.ImageCropType.FIT_CENTER)
            .dataToLoad(listBean.paymentIconUrl)
            .build()
            .load()

        activity.binding.paymentMode.paymentText.text = listBean.name
    }

    private fun setLoading(isLoading: Boolean) {
        // Keeps the back-press guard and the button's loader/text swap in step.
        loading = isLoading
        binding.buttonLoader.setVisible(isLoading)
        binding.btnTextGroup.setVisible(!isLoading)
    }

    private fun trackSelectedOption(){
        if (analyticsSent) return
        // Both sources must be loaded before the event is sent, and analyticsSent is set first so
        // the event cannot repeat.
        if (!::subscriptionPlans.isInitialized || !::paymentOptions.isInitialized) return
        analyticsSent = true
        trackSubscriptionPaymentLoaded(
            paymentOptions.selectedOption?.analyticsName,
            paymentOptions.selectedOption?.analyticsCode,
            subscriptionPlans.isAutoRenew
        )

    }

    override fun onDestroy() {
        super.onDestroy()
        // Polling is stopped only if the presenter was created.
        if (::paymentManager.isInitialized) paymentManager.stopPolling()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // New intents are forwarded to the presenter only once it exists.
        if (::paymentManager.isInitialized) paymentManager.onNewIntent(intent)
    }
}
