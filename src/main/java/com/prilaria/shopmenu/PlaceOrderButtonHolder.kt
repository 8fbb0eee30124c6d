/*
 * Controls the place-order button: whether it is enabled, its tint and label fading, which label
 * it shows, and how taps reach PlaceOrderListener. A tap with no payment selected goes to
 * onPaymentPending. Any other tap passes the click throttle and then calls onPlaceOrder with the
 * advance flag from the stored PostOrder. refreshCardState works out the enabled state from the
 * location, the order details, whether the shop is digital and the valid-card rule. It then
 * reapplies the stored advance flag, because the labels depend on the enabled state, the pending
 * payment and that flag together.
 */
package com.prilaria.shopmenu

import android.view.View
import com.prilaria.R
import com.prilaria.bean.PostOrder
import com.prilaria.payment.selection.checkout.view.CheckoutPaymentView
import com.prilaria.utils.PrilariaApp
import app.common.Logger
import app.common.Utils
import app.binding.OrderPlacementBinding
import app.extensions.getColorStateListCompat
import app.extensions.setVisible
import app.extensions.setVisibleOrInvisible
import app.payment.isCashPayment

class PlaceOrderButtonHolder(
    private val objUtils: Utils,
    private val objPrilariaApp: PrilariaApp,
    view: View,
    private val choosePaymentTypeItem: CheckoutPaymentView,
    listener: PlaceOrderListener?,
) {

    /**
     * Read-only from outside and replaced through setPostOrder; its advance flag is passed to
     * onPlaceOrder.
     */
    var postOrder = PostOrder()
        private set
    /**
     * Holds the last value given to setButtonEnabled; updateLabels reads it, and setLoadingState
     * does not change it.
     */
    private var enabled: Boolean = false
    /**
     * Stored so validateCardAndEnable can reapply it after the enabled state changes.
     */
    private var advancePayment: Boolean = false
    private var binding = OrderPlacementBinding.bind(view)

    init {
        with(binding.btnPlaceOrder) {
            setOnClickListener {
                // This check runs before the click throttle, so a tap without a selected payment
                // reaches onPaymentPending even when clicks are being throttled.
                if (isPaymentPending) {
                    Logger.debug(
                        "paymentSelectionPending :`$isPaymentPending` listener $listener"
                    )
                    listener?.onPaymentPending()
                    return@setOnClickListener
                }
                if (!objUtils.isClickAllowed()) {
                    return@setOnClickListener
                }

                listener?.onPlaceOrder(isRequirePaymentInAdvance())
            }
        }
        setButtonEnabled(enable = false)
    }

    /**
     * A missing shop counts as not digital, so the location is then required.
     */
    private val isDigitalShop get() = objPrilariaApp.shopDetails.shop?.isDigitalService == true

    /**
     * Read from the constructor's payment view on every access, not from the view passed to
     * refreshCardState.
     */
    private val isPaymentPending get() = !choosePaymentTypeItem.isPaymentSelected()

    fun setButtonEnabled(enable: Boolean) {
        enabled = enable
        binding.btnPlaceOrder.isEnabled = enable
        binding.btnPlaceOrder.backgroundTintList = objUtils.context.getColorStateListCompat(
            if (enable) R.color.primary_action else R.color.primary_action_alpha_20
        )
        // A disabled button fades all three labels to 30% opacity.
        binding.slectPaymentLabel.alpha = if (enable) 1f else 0.3f
        binding.placeOrderLabel.alpha = if (enable) 1f else 0.3f
        binding.placeOrderPayLabel.alpha = if (enable) 1f else 0.3f
    }

    fun isRequirePaymentInAdvance() = postOrder.isRequirePaymentInAdvance

    fun setPostOrder(postOrder: PostOrder) {
        this.postOrder = postOrder
    }

    fun refreshCardState(
        choosePaymentTypeItem: CheckoutPaymentView,
        isLocationSelected: Boolean,
        isOrderDetailAvailable: Boolean,
    ) {
        Utils.runSafely {
            validateCardAndEnable(
                choosePaymentTypeItem,
                isLocationSelected, isOrderDetailAvailable
            )
        }
    }

    private fun validateCardAndEnable(
        choosePaymentTypeItem: CheckoutPaymentView,
        isLocationSelected: Boolean,
        isOrderDetailAvailable: Boolean,
    ) {
        val shouldCheckIfHasValidCard = objPrilariaApp.shopDetails.shouldCheckIfHasValidCard
        // For example, with the check turned on and cash selected, the button stays disabled.
        // Without that, a non-digital shop with no location selected also stays disabled.
        val isValidCardRequired = shouldCheckIfHasValidCard &&
                choosePaymentTypeItem.getSelectedOption()?.isCashPayment == true
        // NOTE: If shop digital service is true, then location option is not required to proceed.
        setButtonEnabled(
            enable = !isValidCardRequired && (isDigitalShop || isLocationSelected)
                    && isOrderDetailAvailable
        )
        setAdvancePayment(advancePayment)
    }

    fun setAdvancePayment(isAdvancePayment: Boolean) {
        this.advancePayment = isAdvancePayment
        updateLabels(isPaymentPending, isAdvancePayment)
    }


    /**
     * Examples: enabled with payment pending shows only the select-payment label. Enabled with
     * payment chosen and advance payment shows the pay label and the total. Disabled shows the
     * place-order or pay label depending on the advance flag.
     */
    private fun updateLabels(
        selectPayment: Boolean,
        isAdvancePayment: Boolean,
    ) {
        val newSelectPayment = (enabled && selectPayment)
        binding.slectPaymentLabel.setVisible(newSelectPayment)
        binding.placeOrderLabel.setVisibleOrInvisible(!newSelectPayment && !isAdvancePayment)
        binding.placeOrderPayLabel.setVisible(!newSelectPayment && isAdvancePayment)
        binding.totalAmount.setVisible(!newSelectPayment && isAdvancePayment)
    }

    /**
     * The amount is visible only while the advance-payment labels are shown.
     */
    fun setTotalAmount(amount: String, currency: String) {
        binding.totalAmount.setAmountAndCurrency(amount, currency)
    }

    /**
     * Sets the button's enabled state directly and swaps the labels for the loader, leaving the
     * enabled field unchanged.
     */
    fun setLoadingState(show: Boolean) {
        binding.btnPlaceOrder.isEnabled = !show
        binding.pgLoader.setVisible(show)
        binding.buttonLabels.setVisibleOrInvisible(!show)
    }


    /**
     * Callbacks for the button's two tap outcomes.
     */
    interface PlaceOrderListener {

        fun onPlaceOrder(requiredPaymentInAdvance: Boolean)

        fun onPaymentPending()
    }
}
