/*
 * Shows a wallet's total balance, cash balance and an optional promotional balance in a bottom
 * sheet, all read from a WalletDetails passed in through the fragment arguments. newInstance
 * stores that object under the "extras" key, and onCreateDialog reads it back into walletDetails,
 * or logs and dismisses if it is absent. onCreateView then inflates the binding, and onViewCreated
 * fills every row from walletDetails. Both fields are lateinit, so onViewCreated depends on
 * onCreateDialog and onCreateView having run first.
 */
package com.prilaria.wallet

import android.app.Dialog
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.binding.WalletBalanceSheetBinding
import app.common.Utils
import app.common.Logger
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.prilaria.R
import com.prilaria.bean.WalletBalanceStatus
import com.prilaria.bean.WalletDetails
import com.prilaria.utils.currency.CurrencyFormatter
import app.extensions.hide
import app.extensions.show
import app.wallet.getWalletIconRes

class WalletBalanceBottomSheet : BottomSheetDialogFragment() {

    /**
     * Assigned in onCreateView and read in onViewCreated.
     */
    private lateinit var binding: WalletBalanceSheetBinding
    /**
     * Assigned only in onCreateDialog, from the "extras" argument; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var walletDetails: WalletDetails

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The style is set before super.onCreateDialog builds the dialog.
        setStyle(STYLE_NORMAL, R.style.BottomSheetDialogTheme)
        // The dialog is built before the arguments are checked, and this same dialog is returned
        // even when the sheet dismisses itself.
        val dialog = super.onCreateDialog(savedInstanceState)

        // Missing arguments, a missing key or an object of another type all give null here, which
        // sends control to the run branch.
        arguments?.let { args ->
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                args.getParcelable("extras", WalletDetails::class.java)
            } else {
                // Below API 33 the untyped overload is used, and the safe cast turns a parcelable
                // of another type into null instead of throwing.
                @Suppress("DEPRECATION")
                args.getParcelable<Parcelable>("extras") as? WalletDetails
            }
        }?.let { item ->
            walletDetails = item
        } ?: run {
            Logger.error("$TAG needs WalletDetails as parameter. Closing bottom sheet")
            dismiss()
        }

        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        // attachToRoot is false because the fragment attaches the returned root view itself.
        binding = WalletBalanceSheetBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The wallet balance goes through Utils.formatAmount, as does the promo amount below.
        binding.tvWalletAmount.setAmountAndCurrency(
            Utils.formatAmount(walletDetails.walletBalance),
            walletDetails.currency,
        )

        binding.btnClose.setOnClickListener { dismiss() }

        binding.ivWalletIcon.setImageResource(walletDetails.getWalletIconRes())

        // Description label; an empty one is treated as "no description"
        val walletDesc = walletDetails.labels["lbl_wallet_balance_detail"]
            .orEmpty()
        // A label missing from the map and a label mapped to "" both hide the description.
        if (walletDesc.isNotEmpty()) {
            binding.tvWalletBalanceDesc.text = walletDesc
            binding.tvWalletBalanceDesc.show()
        } else {
            binding.tvWalletBalanceDesc.hide()
        }

        // Cash balance row, shown without a description
        binding.cashBalanceRow.balanceTitle.text = walletDetails.labels["lbl_cash_balance"]
            .orEmpty()
        // The title line above uses orEmpty, so a missing "lbl_cash_balance" key leaves the title
        // blank instead of failing.
        binding.cashBalanceRow.balanceValue.setAmountAndCurrency(
            Utils.formatAmount(walletDetails.cashBalance),
            walletDetails.currency
        )
        binding.cashBalanceRow.balanceDesc.hide()
        binding.cashBalanceRow.balanceDescIcon.hide()

        // Promo balance — only shown when promotions are present.
        // The status icon is only shown for an expiring balance with a promo message.
        val promo = walletDetails.promotions
        // With null promotions, the row and its divider are hidden together, so no divider is left
        // without a row.
        if (promo != null) {
            binding.promoBalanceRow.balanceTitle.text = getString(R.string.lbl_wallet_balance_promo)
            binding.promoBalanceRow.balanceValue.setAmountAndCurrency(
                Utils.formatAmount(promo.amount),
                walletDetails.currency
            )

            val promoMsg = promo.message
            if (!promoMsg.isNullOrEmpty()) {
                binding.promoBalanceRow.balanceDesc.text =
                    CurrencyFormatter.buildCurrencySpannable(requireContext(), promoMsg)
                binding.promoBalanceRow.balanceDesc.show()
            } else {
                binding.promoBalanceRow.balanceDesc.hide()
            }

            // For example, message "x" with status EXPIRE shows the icon, while an empty message,
            // or any status other than EXPIRE, hides it.
            val shouldShowStatusLink = !promoMsg.isNullOrEmpty() &&
                walletDetails.walletBalanceStatus == WalletBalanceStatus.EXPIRE

            if (shouldShowStatusLink) {
                binding.promoBalanceRow.balanceDescIcon.show()
            } else {
                binding.promoBalanceRow.balanceDescIcon.hide()
            }

            binding.promoBalanceRow.rootView.show()
            binding.promoRowDivider.show()
        } else {
            binding.promoBalanceRow.rootView.hide()
            binding.promoRowDivider.hide()
        }
    }

    companion object {
        /**
         * Companion::class is the companion object's own class, so this holds that class's simple
         * name.
         */
        private val TAG: String = Companion::class.java.simpleName
        fun getTag() = TAG

        /**
         * The key "extras" must match the one read in onCreateDialog.
         */
        fun newInstance(walletDetails: WalletDetails): WalletBalanceBottomSheet {
            val args = Bundle()
            args.putParcelable("extras", walletDetails)

            val bottomSheet = WalletBalanceBottomSheet()
            bottomSheet.arguments = args

            return bottomSheet
        }
    }
}
