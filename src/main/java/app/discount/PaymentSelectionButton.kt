package app.discount

import android.view.View
import app.binding.PlaceOrderBinding
import app.common.Logger
import app.common.Utils
import com.prilaria.R
import com.prilaria.payment.selection.checkout.view.CheckoutPaymentView
import com.prilaria.utils.PrilariaApp
import io.sentry.android.core.SentryLogcatAdapter

class PaymentSelectionButton(private val objUtils: Utils, private val objPrilariaApp: PrilariaApp, view: View, private val choosePaymentTypeItem: CheckoutPaymentView, private val listener: PaymentClickListener?) {

    interface PaymentClickListener {
        fun onPaymentClick()
        fun onPaymentPending()
    }

    private val binding: PlaceOrderBinding = PlaceOrderBinding.bind(view)
    private var paymentSelectionPending = false

    init {
        binding.btnPlaceOrder.setOnClickListener { handleClick(this, it) }
    }

    /* While no payment method is selected, a click goes to onPaymentClick, otherwise to onPaymentPending */
    private fun handleClick(button: PaymentSelectionButton, view: View) {
        // The flag is set only by showSelectPaymentState and cleared by every other branch of
        // updatePlaceOrderState, so it reflects the latest call.
        if (paymentSelectionPending) {
            Logger.debug("paymentSelectionPending : true listener $listener")
            listener?.onPaymentClick()
            return
        }
        // A null listener makes the click do nothing.
        listener?.onPaymentPending()
    }

    /* Enables or disables the place order button and dims it while disabled */
    private fun setViewEnabled(isEnable: Boolean) {
        SentryLogcatAdapter.d("log_tag", "setEnableDisableView = $isEnable")
        binding.btnPlaceOrder.isEnabled = isEnable
        // The button is fully opaque when enabled and at 0.3 alpha while disabled.
        binding.btnPlaceOrder.alpha = if (isEnable) 1.0f else 0.3f
    }

    /* Turns the button into a prompt to select a payment method */
    private fun showSelectPaymentState() {
        // The flag must be set before the button is enabled, so the first click after this goes to
        // onPaymentClick.
        paymentSelectionPending = true
        binding.btnPlaceOrder.isEnabled = true
        binding.btnPlaceOrder.setText(binding.btnPlaceOrder.context.getString(R.string.lbl_select_payment_method))
        setViewEnabled(true)
    }

    /* Sets the place order button text and state; asks for a payment method first when none is selected */
    fun updatePlaceOrderState(isEnable: Boolean) {

        if (isEnable) {
            // When no payment is selected, the button stays enabled as a selection prompt instead
            // of being disabled.
            if (choosePaymentTypeItem.getSelectedOption() == null)
                showSelectPaymentState()
            else {
                binding.btnPlaceOrder.setText(binding.btnPlaceOrder.context.getString(R.string.lbl_place_order))
                paymentSelectionPending = false
                setViewEnabled(isEnable)
            }
        } else {
            // A disabled button always shows the place-order label and clears any pending
            // selection.
            binding.btnPlaceOrder.setText(binding.btnPlaceOrder.context.getString(R.string.lbl_place_order))
            paymentSelectionPending = false
            setViewEnabled(isEnable)
        }
    }

}
