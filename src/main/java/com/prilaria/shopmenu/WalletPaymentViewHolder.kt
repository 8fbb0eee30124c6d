/*
 * Binds a wallet balance row: it shows the balance with currency, a status icon, a detail text
 * chosen by balance status and switch state, and a switch that turns the wallet on or off. Callers
 * pass a WalletDetails to updateWalletView or showWalletDetails, which store it and call
 * bindDetails. Changing the switch calls bindDetails again, then notifies the WalletToggleListener
 * and may log a toggle event. The stored details, the switch state and two once-only flags are
 * shared by the binding, analytics and event-building methods. The binding is created lazily on
 * first use, and that step also wires the clicks that open the balance bottom sheet.
 */
package com.prilaria.shopmenu

import app.analytics.Analytics
import android.view.View
import android.widget.CompoundButton
import androidx.appcompat.app.AppCompatActivity
import app.binding.WalletBalanceBinding
import com.prilaria.R
import com.prilaria.bean.WalletAmountType
import com.prilaria.bean.WalletBalanceStatus
import com.prilaria.bean.WalletDetails
import com.prilaria.bean.WalletEventDetails
import com.prilaria.bean.WalletStatus
import com.prilaria.wallet.WalletBalanceBottomSheet
import app.common.Utils
import app.di.ServiceLocator
import featureflags.FeatureFlags
import injection.AbTestManager
import app.extensions.hide
import app.extensions.setVisible
import app.extensions.show

/**
 * itemView must sit inside an AppCompatActivity, because openBalanceSheet casts its context to
 * that type.
 */
class WalletPaymentViewHolder(
    private val itemView: View,
    private val listener: WalletToggleListener?
) {

    /**
     * Called after each switch change, once the row has already been rebound for the new state.
     */
    interface WalletToggleListener {
        fun onActivationChanged(isActivated: Boolean)
    }

    /**
     * Set only through applyWalletDetails. Members that read it before then, such as
     * buildAnalyticsParams, throw UninitializedPropertyAccessException.
     */
    private lateinit var walletDetails: WalletDetails
    private val balanceDetailKey by lazy { getDefaultBalanceDetailKey() }
    private val zeroActiveLabel by lazy { getDefaultZeroActiveKey() }
    private val zeroInactiveLabel by lazy { getDefaultZeroInactiveKey() }
    private val expiryActiveLabel by lazy { getDefaultExpiryActiveKey() }
    private val expiryInactiveLabel by lazy { getDefaultExpiryInactiveKey() }
    private val positiveActiveLabel by lazy { getDefaultPositiveActiveKey() }
    private val positiveInactiveLabel by lazy { getDefaultPositiveInactiveKey() }
    /**
     * Limits the experiment's pre-check to once per holder, so later rebinds don't re-check a
     * switch the user turned off.
     */
    private var hasAutoChecked = false
    private var impressionSent = false
    private val screenName = "checkout"
    private val sourceName = "checkout"
    /**
     * Kept as a field so bindDetails reattaches the same listener instance on every bind.
     */
    private val onCheckedChangeListener = CompoundButton.OnCheckedChangeListener { _, isChecked ->
        onCheckedChanged(isChecked)
    }
    private val clickHandler: (View) -> Unit = {
        onDetailClick(it)
    }
    private val remoteConfig by lazy { createRemoteConfig() }
    private val binding by lazy { createBinding() }

    /**
     * Returns null until details are stored. A ZERO balance is always reported as disabled with
     * amount 0.
     */
    fun buildEventDetails(deductedAmount: Double?): WalletEventDetails? {
        if (!::walletDetails.isInitialized) {
            return null
        }
        return when (walletDetails.walletBalanceStatus) {
            WalletBalanceStatus.ZERO -> WalletEventDetails(
                walletStatus = WalletStatus.DISABLED,
                walletAmountType = WalletAmountType.NONE,
                walletAmount = WALLET_ZERO
            )
            else -> {
                val type = when {
                    // Compares the deducted amount with the cash balance. With a deduction of 50:
                    // cash 60 gives CASH, cash 30 gives PROMOTIONAL_AND_CASH, and cash 0 gives
                    // PROMOTIONAL. A null or non-positive deduction gives NONE, and both calls in
                    // this class pass null.
                    deductedAmount != null && deductedAmount > 0 -> when {
                        walletDetails.cashBalance >= deductedAmount -> WalletAmountType.CASH
                        walletDetails.cashBalance > WALLET_ZERO -> WalletAmountType.PROMOTIONAL_AND_CASH
                        else -> WalletAmountType.PROMOTIONAL
                    }
                    else -> WalletAmountType.NONE
                }
                WalletEventDetails(
                    walletStatus = if (binding.balanceSwitch.isChecked) WalletStatus.ENABLED else WalletStatus.DISABLED,
                    walletAmountType = type,
                    walletAmount = walletDetails.walletBalance
                )
            }
        }
    }

    fun getWalletBalance(): Double? {
        if (!::walletDetails.isInitialized) {
            return null
        }
        return walletDetails.walletBalance
    }

    /**
     * Needs walletDetails already set. Unlike the two methods above, it has no guard for that
     * case.
     */
    fun buildAnalyticsParams(): Map<String, Int> {
        return mapOf(
            DISCOUNT_TYPE_ID to walletDetails.discountType,
            SOURCE_ID to walletDetails.sourceId
        )
    }

    /**
     * A hidden row counts as not selected, even if its switch was left checked.
     */
    fun isSelectionActive(): Boolean = binding.root.visibility == View.VISIBLE && binding.balanceSwitch.isChecked

    /**
     * Hides the row when the details are missing, but leaves visibility unchanged when they are
     * valid.
     */
    fun updateWalletView(walletDetails: WalletDetails?) {
        if (!applyWalletDetails(walletDetails)) {
            binding.root.hide()
            return
        }
        bindDetails()
    }

    fun showWalletDetails(walletDetails: WalletDetails?) {
        if (!applyWalletDetails(walletDetails)) {
            binding.root.hide()
            return
        }
        bindDetails()
        binding.root.show()
    }

    private fun applyWalletDetails(walletDetails: WalletDetails?): Boolean {
        // Rejects both null details and a null status. In that case the previously stored details
        // stay in place.
        walletDetails?.walletBalanceStatus ?: return false
        this.walletDetails = walletDetails
        return true
    }

    private fun onCheckedChanged(isChecked: Boolean) {
        // The row is rebound first, so its texts match the new switch state before the listener
        // runs.
        bindDetails()
        listener?.onActivationChanged(isChecked)
        trackToggle()
    }

    private fun bindDetails() {
        binding.walletAmount.setAmountAndCurrency(
            Utils.formatAmount(walletDetails.walletBalance),
            walletDetails.currency
        )
        binding.detailLabel.text = buildDetailText()
        binding.detailLabel.setVisible(binding.detailLabel.text.isNotEmpty())
        binding.balanceDetailLabel.text = lookupLabel(balanceDetailKey)
        binding.walletIcon.setImageResource(getStatusIconRes())
        // The switch is enabled only for POSITIVE and EXPIRE. A ZERO balance can't be toggled.
        binding.balanceSwitch.isEnabled = walletDetails.walletBalanceStatus == WalletBalanceStatus.POSITIVE ||
                walletDetails.walletBalanceStatus == WalletBalanceStatus.EXPIRE
        // Pre-select the wallet once when the toggle experiment is on
        if (binding.balanceSwitch.isEnabled && !hasAutoChecked && isExperimentEnabled()) {
            // On the first bind the listener isn't attached yet, because that happens below. This
            // pre-check then fires no onCheckedChanged or toggle event.
            binding.balanceSwitch.isChecked = true
            hasAutoChecked = true
            // Rebuilt because the earlier text was chosen while the switch was still unchecked.
            binding.detailLabel.text = buildDetailText()
        }
        // Uses buildEventDetails(null), so any non-ZERO status is reported with amount type NONE.
        trackImpressionOnce()
        binding.balanceSwitch.setOnCheckedChangeListener(onCheckedChangeListener)
        binding.balanceDetailLabel.setVisible(
            shouldShowBalanceDetailLabel()
        )
    }

    private fun trackImpressionOnce() {
        if (impressionSent) return
        Analytics.getTracker().trackImpression(
            eventDetails = buildEventDetails(null),
            screen = screenName,
            source = sourceName
        )
        impressionSent = true
    }

    private fun trackToggle() {
        // Toggle events depend on this flag. The impression event has no such check.
        if (!FeatureFlags.enableAmplitudeEventLoggingWallets.isEnabled()) return
        Analytics.getTracker().trackToggle(
            eventDetails = buildEventDetails(null),
            screen = screenName,
            source = sourceName
        )
    }

    private fun shouldShowBalanceDetailLabel(): Boolean {
        // Returns true for every status other than ZERO, including statuses outside the three
        // handled here.
        if (walletDetails.walletBalanceStatus != WalletBalanceStatus.ZERO) {
            return true
        }
        return false
    }

    private fun buildDetailText(): String {
        // The key depends on status and switch state. For example, EXPIRE with the switch
        // unchecked selects expiryInactiveLabel. Any other status returns an empty string, which
        // hides the detail label.
        val key = when (walletDetails.walletBalanceStatus) {
            WalletBalanceStatus.ZERO -> when {
                binding.balanceSwitch.isChecked -> zeroActiveLabel
                else -> zeroInactiveLabel
            }
            WalletBalanceStatus.POSITIVE -> when {
                binding.balanceSwitch.isChecked -> positiveActiveLabel
                else -> positiveInactiveLabel
            }
            WalletBalanceStatus.EXPIRE -> when {
                binding.balanceSwitch.isChecked -> expiryActiveLabel
                else -> expiryInactiveLabel
            }
            else -> return ""
        }
        return lookupLabel(key)
    }

    /**
     * The template turns the looked-up value into text, so a missing key yields the text null, not
     * an empty string.
     */
    private fun lookupLabel(key: String): String = "${walletDetails.labels[key]}"

    private fun getStatusIconRes(): Int = when (walletDetails.walletBalanceStatus) {
        WalletBalanceStatus.ZERO -> R.drawable.ic_wallet_add
        WalletBalanceStatus.EXPIRE -> R.drawable.ic_wallet_expire
        WalletBalanceStatus.POSITIVE -> R.drawable.ic_wallet_normal
        else -> R.drawable.ic_wallet_normal
    }

    private fun isExperimentEnabled(): Boolean = remoteConfig.isEnabled(
        variantKey = WALLET_TOGGLE_EXPERIMENT
    )

    private fun onDetailClick(view: View) {
        // Clicks on the container and on the detail label both land here. Only POSITIVE and EXPIRE
        // open the sheet.
        when (walletDetails.walletBalanceStatus) {
            WalletBalanceStatus.POSITIVE,
            WalletBalanceStatus.EXPIRE -> openBalanceSheet()
            else -> Unit
        }
    }

    private fun openBalanceSheet() {
        // The cast throws ClassCastException if the view's context is not an AppCompatActivity.
        WalletBalanceBottomSheet.newInstance(walletDetails).show(
            (itemView.context as AppCompatActivity).supportFragmentManager,
            WalletBalanceBottomSheet.getTag()
        )
    }

    private fun createRemoteConfig(): AbTestManager {
        return ServiceLocator.appComponent().abTestManager()
    }

    private fun createBinding(): WalletBalanceBinding {
        // Click listeners are attached once here, when the binding is created on first access.
        val binding = WalletBalanceBinding.bind(itemView)
        binding.walletContainer.setOnClickListener(clickHandler)
        binding.detailLabel.setOnClickListener(clickHandler)
        return binding
    }

    private fun getDefaultZeroActiveKey(): String {
        return "lbl_detail_zero_active"
    }

    private fun getDefaultZeroInactiveKey(): String {
        return "lbl_detail_zero_inactive"
    }

    private fun getDefaultExpiryActiveKey(): String {
        return "lbl_detail_expiry_active"
    }

    private fun getDefaultExpiryInactiveKey(): String {
        return "lbl_detail_expiry_inactive"
    }

    private fun getDefaultPositiveActiveKey(): String {
        return "lbl_detail_positive_active"
    }

    private fun getDefaultPositiveInactiveKey(): String {
        return "lbl_detail_positive_inactive"
    }

    private fun getDefaultBalanceDetailKey(): String {
        // This key is used for the balance detail label under every status.
        return "lbl_balance_detail_zero_active"
    }

    private companion object {
        private const val WALLET_TOGGLE_EXPERIMENT = "wallet_toggle_experiment"
        private const val DISCOUNT_TYPE_ID = "discount_type_id"
        private const val SOURCE_ID = "source_id"
        /**
         * Serves as the amount reported for a ZERO balance and as the cash threshold in
         * buildEventDetails.
         */
        private const val WALLET_ZERO = 0.0
    }
}
