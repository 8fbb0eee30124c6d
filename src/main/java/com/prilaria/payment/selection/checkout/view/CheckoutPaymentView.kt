/*
 * Renders the checkout payment row from the latest discount check and keeps its selection in step
 * with a selector picked by an A/B flag. updateFromDiscount replaces the list options and saved
 * cards in place, then refreshSelection decides whether to rerun the selector and binds either the
 * chosen option or an empty prompt. Tapping the row opens a bottom sheet. A pick there is saved to
 * preferences, handed to the selector, bound, and reported through onPaymentSelected. The current
 * choice lives in the selector, while each bean's isUserSelected flag is cleared before every
 * reselection.
 */
package com.prilaria.payment.selection.checkout.view

import injection.AbTestManager
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import com.prilaria.R
import com.prilaria.bean.CheckDiscountBean
import com.prilaria.bean.PaymentCardsBean
import com.prilaria.bean.PaymentListBean
import com.prilaria.bean.ShopDetails
import com.prilaria.bean.Tag
import com.prilaria.utils.PrilariaApp
import app.common.AppConstants
import app.common.Utils
import app.common.ImageLoader
import app.common.Logger
import app.common.PaymentCardIconHelper
import app.binding.PaymentTypeBinding
import app.di.ServiceLocator
import app.extensions.hide
import app.extensions.setVisible
import app.extensions.show
import app.ui.labels.BrandIconMapper
import labels.SelectedOptionKey
import app.ui.labels.TagBinder
import app.payment.trackPaymentMethodSelected
import app.payment.trackPaymentMethodsClicked
import app.payment.trackPreSelectionLoaded
import app.payment.PaymentMethodListener
import app.payment.PaymentOption
import app.payment.isCashPayment
import app.payment2.CreditCardPreferenceSelector
import app.payment2.PaymentSelector
import app.payment2.PreselectionListener
import app.payment2.PreselectionResult
import app.payment2.SelectionTrackingSelector

class CheckoutPaymentView(
    private val objUtils: Utils,
    view: View,
    private val shopDetails: ShopDetails,
    val listener: PaymentSelectionListener?
) {

    private val logTag = CheckoutPaymentView::class.simpleName

    private val binding = PaymentTypeBinding.bind(view)
    /**
     * Both lists are cleared and refilled in place on each update, so the cards getter returns a
     * live view of cardOptions rather than a snapshot.
     */
    private var paymentListOptions = ArrayList<PaymentListBean>()
    private var cardOptions = ArrayList<PaymentCardsBean>()
    private var paymentIcons: Map<String, String> = HashMap()
    /**
     * The "preferred_payment_method" key is read when the selector is built and written on every
     * user pick in the sheet.
     */
    val preferences = PrilariaApp.getInstance().getPreferences()

    private val apiClient: AbTestManager by lazy {
        createApiClient()
    }

    /**
     * When the option counts are unchanged and the caller does not force a change, this flag still
     * triggers a reselection, but only if the current choice is a cash payment.
     */
    var shouldRefresh = false

    /**
     * Sent as the order type in every analytics call made from this view.
     */
    var originCode: String = "m4b"

    /**
     * The selector is built on first use, so the A/B flag and the stored preferred id are read
     * only once and the same selector serves this view for its whole lifetime.
     */
    private val selectionStrategy: PaymentSelector by lazy {
        createSelectionStrategy()
    }

    private fun createApiClient(): AbTestManager = ServiceLocator.appComponent().abTestManager

    private fun createSelectionStrategy(): PaymentSelector {
        // With the flag on, the selector starts from the last saved pick and reports results to
        // resultCallback. Otherwise a card-preference selector is used and no preselection event
        // is tracked here.
        if (apiClient.isEnabled("personalised-payment-selection")) {
            val preferredId = preferences.getString("preferred_payment_method")
            return SelectionTrackingSelector(preferredId, resultCallback)
        } else {
            return CreditCardPreferenceSelector(true)
        }
    }

    /**
     * This field is initialized during construction, before anything touches the lazy
     * selectionStrategy, so the selector never receives it unset.
     */
    private val resultCallback = object : PreselectionListener<PreselectionResult> {
        override fun onResult(result: Result<PreselectionResult>) {
            // Failed results carry no value and are dropped without tracking.
            result.getOrNull()?.let {
                trackPreSelectionLoaded(
                    screenType = "checkout",
                    screenName = "checkout",
                    preselectionResult = it.preselectionResult,
                    preSelectedMethod = it.preSelectedMethod.extractPaymentId(),
                    failureReason = it.failureReason,
                    params = buildAnalyticsParams()
                )
            }
        }
    }

    init {
        // With no list options or cards, taps on the row do nothing.
        binding.changePayment.container.setOnClickListener {
            if (hasSelectablePayments()) {
                showPaymentTypesSheet()
            }
        }
        binding.changePayment.ivCheck.setImageResource(R.drawable.ic_arrow)
    }


    /**
     * Returns the list of card options.
     */
    val cards: List<PaymentCardsBean>
        get() = cardOptions

    fun getSelectedOption(): PaymentOption? {
        return selectionStrategy.getSelected()
    }

    /**
     * Gives -1 for any id that has no value. For example, a list option with id "7" gives (7, -1),
     * a card with id "42" gives (its paymentOptionId(), 42), and no selection gives (-1, -1).
     */
    fun getSelectedOptionKey(): SelectedOptionKey {
        val selected = getSelectedOption()
        return when (selected) {
            is PaymentListBean -> SelectedOptionKey(listId = selected.id.toInt(), cardId = -1)
            is PaymentCardsBean -> SelectedOptionKey(
                listId = selected.paymentOptionId(),
                cardId = selected.id.toInt()
            )

            else -> SelectedOptionKey(-1, -1)
        }
    }

    /**
     * Returns the number of available payment types
     */
    fun countPaymentOptions(): Int {
        return paymentListOptions.size + cardOptions.size
    }


    fun showPaymentTypesSheet() {
        // Tracking runs before the click throttle, so a throttled tap is still logged even though
        // no sheet opens.
        trackPaymentMethodsClicked(
            screenType = "checkout",
            screenName = "checkout",
            paymentName = getSelectedOption()?.analyticsName,
            paymentCode = getSelectedOption()?.analyticsCode,
            params = buildAnalyticsParams()
        )
        if (!objUtils.isClickAllowed()) {
            return
        }
        // Cards come first in the sheet, followed by the list options.
        val allOptions = cardOptions + paymentListOptions
        val bottomSheet = PaymentTypesBottomSheet.create(allOptions, paymentIcons)
        bottomSheet.isCancelable = true
        // Requires the row's context to be an AppCompatActivity, because the sheet needs its
        // support fragment manager.
        val fragmentManager = (binding.root.context as AppCompatActivity).supportFragmentManager
        bottomSheet.show(fragmentManager, "PaymentTypesBottomSheet")
        bottomSheet.selectionListener = object : PaymentMethodListener {
            override fun onConfirm() {
            }

            override fun onOptionSelected(selected: PaymentOption, position: Int) {
                // Storing the uniqueId lets a tracking selector built later start from this pick.
                preferences.saveString("preferred_payment_method", selected.uniqueId)
                selectionStrategy.setSelected(selected)
                val params = HashMap<String, Any?>().apply {
                    put("order_type", originCode)
                }
                // Reads the selection back from the selector, so the tracked name and code are
                // whatever the selector now holds.
                trackPaymentMethodSelected(
                    screenType = "payment_methods",
                    screenName = "checkout",
                    paymentName = getSelectedOption()?.analyticsName,
                    paymentCode = getSelectedOption()?.analyticsCode,
                    params = params
                )
                bindSelectedOption(selected)
                listener?.onPaymentSelected()
            }
        }
    }

    fun updateFromDiscount(
        checkDiscountBean: CheckDiscountBean?,
        shouldChangePaymentOption: Boolean = true
    ) {
        // The cash-not-allowed banner is shown here but is not hidden again by later calls.
        if (shopDetails.shouldCheckIfHasValidCard) {
            binding.forceDigitalPayment.root.show()
            binding.forceDigitalPayment.titleText.text = shopDetails.cashNotAllowedLabel
        }
        checkDiscountBean?.apply {
            val previousSize = paymentListOptions.size
            val newPaymentOptions = checkDiscountBean.paymentOptions
            // Only the sizes are compared. For example, three options replaced by three different
            // options count as unchanged.
            val changed = previousSize != checkDiscountBean.paymentOptions.size
            paymentListOptions.clear()
            paymentListOptions.addAll(newPaymentOptions)
            // Visibility follows the list options alone: cards without list options still hide the
            // container.
            if (paymentListOptions.isEmpty()) binding.container.hide() else binding.container.show()
            // A null icon map leaves the previous map in place, but a null card list leaves
            // cardOptions empty.
            checkDiscountBean.paymentIcons?.let {
                this@CheckoutPaymentView.paymentIcons = BrandIconMapper.brandIconMap(it)
            }
            cardOptions.clear()
            checkDiscountBean.cards?.let {
                cardOptions.addAll(it)
            }
            binding.changePayment.ivCheck.setVisible(hasSelectablePayments())
            binding.changePayment.container.isEnabled = hasSelectablePayments()
            binding.changePayment.divider.hide()
            refreshSelection(shouldChangePaymentOption, changed)
        }
        // Called even when checkDiscountBean is null and nothing was changed.
        listener?.onPaymentUpdated()
    }

    private fun refreshSelection(
        shouldChangePaymentOption: Boolean, changed: Boolean
    ) {
        // For example, with shouldChangePaymentOption false, equal sizes, shouldRefresh true and a
        // cash option selected, the flags are cleared and the selector picks again from the new
        // lists.
        if (changed || shouldChangePaymentOption) {
            clearUserSelections()
            selectionStrategy.select(paymentListOptions, cardOptions)
        } else if (shouldRefresh) {
            val selected = getSelectedOption()
            if (selected != null && selected.isCashPayment) {
                clearUserSelections()
                selectionStrategy.select(paymentListOptions, cardOptions)
            }
        }

        // Runs on every path, so the row always reflects the selector's current choice.
        getSelectedOption()?.let {
            bindSelectedOption(it)
        } ?: run {
            showEmptySelection()
        }
    }


    private fun buildAnalyticsParams(): HashMap<String, Any?> {
        return HashMap<String, Any?>().apply {
            put("screen_type", "checkout")
            put(AppConstants.orderTypeKey, originCode)
        }
    }

    /**
     * Returns the part of the id before the first "***", or null.
     */
    private fun String?.extractPaymentId(): String? {
        // For example, "12***ab" gives "12". An id without "***" is returned whole.
        return this?.split("***")?.firstOrNull()
    }


    private fun clearUserSelections() {
        for (card in cardOptions) {
            card.isUserSelected = false
        }

        for (option in paymentListOptions) {
            option.isUserSelected = false
        }
    }


    /**
     * Bind details of selected option
     */
    private fun bindSelectedOption(paymentOption: PaymentOption) {
        // Only list options and cards are bound. Any other PaymentOption leaves the row as it was.
        when (paymentOption) {
            is PaymentListBean ->
                bindOptionDetails(
                    name = paymentOption.name,
                    description = paymentOption.description,
                    paymentIconUrl = paymentOption.paymentIconUrl,
                    tag = paymentOption.tag
                )

            is PaymentCardsBean -> {
                // Cards show only the formatted last digits. The defaulted null description hides
                // the description view, and the null tag goes to TagBinder.
                val labelText = binding.root.context.getString(R.string.card_ending_format)
                val description = String.format(labelText, paymentOption.lastDigits)
                bindOptionDetails(
                    name = description,
                )
                PaymentCardIconHelper.loadCardIcon(
                    ivCardType = binding.changePayment.ivCardImage,
                    bean = paymentOption,
                    paymentIcons = paymentIcons
                )
            }

        }
    }

    private fun bindOptionDetails(
        name: String,
        description: String? = null,
        paymentIconUrl: String? = null,
        tag: Tag? = null,
    ) {
        // A null or empty URL skips loading, so the image view keeps whatever it showed before.
        if (!paymentIconUrl.isNullOrEmpty()) {
            ImageLoader.with(binding.changePayment.ivCardImage)
                .fitType(PaymentCardIconHelper.ImageCropType.FIT_CENTER)
                .dataToLoad(paymentIconUrl).build().load()
        }
        binding.changePayment.tvPaymentMode.text = name
        binding.changePayment.tvPaymentMode.setTextColor(
            ContextCompat.getColor(
                objUtils.context,
                R.color.primary_color
            )
        )
        binding.changePayment.tvPaymentMethodDesc.text = description
        binding.changePayment.tvPaymentMethodDesc.setVisible(!description.isNullOrEmpty())
        TagBinder.bindTag(
            tag,
            binding.changePayment.tvPaymentMethodTag
        )
    }

    /**
     * Prompts the user to choose, using the action color to set it apart from a bound option.
     */
    private fun showEmptySelection() {
        binding.changePayment.ivCardImage.setImageResource(R.drawable.card_unknown_gray)
        binding.changePayment.tvPaymentMode.text =
            (binding.root.context.getString(R.string.lbl_select_payment_method))
        binding.changePayment.tvPaymentMode.setTextColor(
            ContextCompat.getColor(
                objUtils.context,
                R.color.primary_action
            )
        )
        binding.changePayment.tvPaymentMethodTag.hide()
        binding.changePayment.tvPaymentMethodDesc.hide()
    }


    /**
     * Returns true if at least one payment option is available.
     */
    fun hasSelectablePayments(): Boolean {
        return countPaymentOptions() >= 1
    }

    /**
     * Returns true when there are no payment methods or when an option is selected.
     */
    fun isPaymentSelected(): Boolean {
        // Returns true whenever there are no list options, even if cards exist and none is
        // selected.
        return if (paymentListOptions.isEmpty()) {
            Logger.debug("$logTag isPaymentSelected true paymentMethods.isEmpty()")
            true
        } else {
            Logger.debug("$logTag isPaymentSelected" + getSelectedOption()?.uniqueId)
            getSelectedOption() != null
        }
    }

    interface PaymentSelectionListener {
        fun onPaymentSelected()
        fun onPaymentUpdated()
    }
}
