/*
 * Shows a courier's earnings screen: a toolbar with a pay action, a balance line, a minimum-amount
 * warning and a tabbed pager of earnings pages. onViewCreated builds the screen only when a stored
 * user detail exists, and otherwise backs out after a second. The pay action opens an add-balance
 * sheet, a how-to-pay sheet or a how-to-pay dialog, depending on feature flags. When the
 * add-balance sheet reports a payment result, the fragment refetches the user, dismisses the sheet
 * and shows a toast. The balance views are redrawn from AppConstants.getUserDetail() each time a
 * fetch succeeds.
 */
package com.prilaria.me.earnings

import app.analytics.Analytics
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import app.common.Utils
import app.places.GetCurrentUserUseCase
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.prilaria.BaseBindingFragment
import com.prilaria.HomeActivity
import com.prilaria.R
import com.prilaria.payment.AddBalanceBottomSheet
import com.prilaria.utils.AppPrefs
import com.prilaria.utils.AppUtils
import com.prilaria.utils.PrilariaApp
import app.common.AppConstants
import app.common.tryOrDefault
import app.graphql.input.CourierStatuses
import app.binding.EarningsParentBinding
import app.dialog.DialogUtils
import app.extensions.gone
import app.extensions.ifNull
import app.extensions.notNull
import app.extensions.visible
import app.menu.ServiceIntents
import data.repo.UserRepositoryImp
import featureflags.FeatureFlags
import kotlinx.coroutines.launch

class EarningsParentFragment : BaseBindingFragment<EarningsParentBinding>(EarningsParentBinding::inflate), AddBalanceBottomSheet.PaymentResultListener {

    /**
     * Assigned only in showAddBalanceSheet, which is why updateAddBalanceSheet checks
     * isInitialized before using it.
     */
    private lateinit var addBalanceBottomSheet: AddBalanceBottomSheet
    /**
     * Overwritten by every hasDigitalStoreId call; onPayClicked reads it immediately after that
     * check.
     */
    private lateinit var digitalStoreId: String

    private fun setupToolbar() {
        binding.toolbar.ivBack.setColorFilter(ContextCompat.getColor(requireContext(), R.color.primary_action))
        // In right-to-left locales the back arrow is mirrored by flipping scaleX to -1.
        if (TextUtils.getLayoutDirectionFromLocale(java.util.Locale.getDefault()) == View.LAYOUT_DIRECTION_RTL) binding.toolbar.ivBack.scaleX = -1F
        binding.toolbar.ivBack.setOnClickListener { goBack() }
        // The static label replaces the pay button text only when it is non-empty; otherwise the
        // layout's text stays.
        HomeActivity.getStaticLabels()?.otherLabels?.let { otherLabels ->
            if (!otherLabels.profilePayButtonLabel.isNullOrEmpty()) binding.toolbar.tvAction.text =
                otherLabels.profilePayButtonLabel
        }
        binding.toolbar.tvAction.visibility = View.VISIBLE
        binding.toolbar.tvAction.setOnClickListener { onPayClicked() }
        binding.toolbar.tvTitle.text = getString(R.string.lbl_earning)
        // The first draw uses the cached user detail, before any fetch has run.
        updateBalanceViews()
        binding.toolbar.tvTitle.setTextColor(ContextCompat.getColor(requireContext(), R.color.secondary_color))
    }

    private fun goBack() {
        requireActivity().onBackPressed()
    }

    private fun onPayClicked() {
        // If either check fails, the tap does nothing. The add-balance flag wins over the digital
        // store path, and the plain message is the last fallback.
        if (objUtils.canProceed() && objUtils.locationHelper.isLocationServiceEnabled()) {
            if (FeatureFlags.displaysRechargeBalanceInSettings.isEnabled()) {
                showAddBalanceSheet()
            } else if (hasDigitalStoreId()) {
                showHowToPaySheet(digitalStoreId)
            } else {
                showHowToPayMessage(resources.getString(R.string.msg_how_to_pay))
            }
        }
    }

    /**
     * Returns minimumAmountToPay only while the courier status is NEGATIVE_BALANCE. The cast is
     * wrapped in tryOrDefault with 0.0 as the default.
     */
    private val negativeBalance: Double
        get() = if (CourierStatuses.NEGATIVE_BALANCE == AppConstants.getUserDetail()?.user?.courierStatus?.status) {
            tryOrDefault({
                AppConstants.getUserDetail()?.user?.courierStatus?.minimumAmountToPay as Double
            }, 0.0)
        } else {
            0.0
        }

    private fun hasDigitalStoreId(): Boolean {
        // The flag value is read again on each call, so the field always matches the current flag.
        digitalStoreId = FeatureFlags.digitalStoreId.value
        return !TextUtils.isEmpty(digitalStoreId)
    }

    private fun fetchUserDetails() {
        // Skips the fetch when there is no network, but only when objUtils is non-null.
        if (objUtils != null && !Utils.isNetworkAvailable(requireContext())) return
        // GetCurrentUserUseCase stores the fetched user (AppConstants.setUserDetail) before it is shown.
        val useCase = GetCurrentUserUseCase(UserRepositoryImp(), appSettings, PrilariaApp.getInstance().getLocationUpdatesManager())
        // For each emission, success redraws the balance from the newly stored user. IOException
        // is checked before isFailure, so I/O errors show the no-internet dialog rather than the
        // generic error dialog.
        lifecycleScope.launch { useCase().collect { networkImpl ->
            if (networkImpl.isSuccess) {
                updateBalanceViews()
            } else if (networkImpl.exception is java.io.IOException) {
                // context?.let skips the dialog if the fragment is no longer attached.
                context?.let { DialogUtils.showNoInternetDialog(requireContext()) }
            } else if (networkImpl.isFailure) {
                showErrorDialog(networkImpl.errorMessage)
            }
        } }
    }

    private fun showAddBalanceSheet() {
        // The sheet receives the amount owed, which is 0.0 unless the status is NEGATIVE_BALANCE.
        addBalanceBottomSheet = AddBalanceBottomSheet(negativeBalance, null)
        addBalanceBottomSheet.setPaymentResultListener(this)
        // Because the sheet cannot be cancelled, it closes through the payment result path, where
        // onBalanceAdded dismisses it.
        addBalanceBottomSheet.isCancelable = false
        addBalanceBottomSheet.show(childFragmentManager, "AddBalance")
    }

    /**
     * Assigned in initViews, which runs only when a user exists; the click handlers read it later.
     */
    private lateinit var howToPayURL: String
    private fun showHowToPaySheet(digitalStoreId: String) {
        val bottomSheetDialog = BottomSheetDialog(requireActivity())
        bottomSheetDialog.setContentView(R.layout.bottom_sheet_how_to_pay)
        val tvOnlinePayment: TextView? = bottomSheetDialog.findViewById(R.id.tvOnlinePayment)
        val tvBuyCoupon: TextView? = bottomSheetDialog.findViewById(R.id.tvBuyCoupon)
        // Click listeners are attached when the sheet is shown, and each one dismisses the sheet
        // before leaving it.
        bottomSheetDialog.setOnShowListener {
            tvOnlinePayment?.setOnClickListener {
                bottomSheetDialog.dismiss()
                AppUtils.openInBrowser(requireContext(), howToPayURL)
            }
            tvBuyCoupon?.setOnClickListener {
                bottomSheetDialog.dismiss()
                startActivity(
                    ServiceIntents.shopIntent(
                        activity,
                        Analytics.NavigationSource.NAVIGATION_SOURCE_EARNINGS,
                        ServiceIntents.ServiceType.DEFAULT,
                        ServiceIntents.MenuType.DEFAULT,
                        digitalStoreId
                    )
                )
            }
        }
        bottomSheetDialog.show()
    }

    private fun initViews() {
        howToPayURL = AppPrefs.getHowToPayUrl()
        val isEn = AppPrefs.getLanguageCode().equals("en", true)
        if (isEn) howToPayURL = "${howToPayURL}?lang=en"
        if (!(howToPayURL.startsWith("http://") || howToPayURL.startsWith("https://"))) {
            howToPayURL = "http://${howToPayURL}"
        }
        setupViewPager()
    }

    private fun setupViewPager() {
        binding.viewPager.adapter = EarningsPagerAdapter(requireContext(), childFragmentManager)
        // Keeps two pages on each side of the current page alive, so switching tabs does not
        // recreate them.
        binding.viewPager.offscreenPageLimit = 2
        binding.tabLayout.setupWithViewPager(binding.viewPager)
    }

    private fun updateBalanceViews() {
        // A missing balance is shown as "0.0"; the currency is passed even when it is null.
        binding.tvBalance.text = this.getString(R.string.lbl_result, AppConstants.getUserDetail()?.user?.finalAccountBalance ?: "0.0", AppConstants.getUserDetail()?.user?.currency)
        // A balance below zero, for example -12.5, is shown in error_color; zero or above is shown
        // in light_black.
        if ((AppConstants.getUserDetail()?.user?.finalAccountBalance ?: 0.0) < 0.0) {
            binding.tvBalance.setTextColor(ContextCompat.getColor(requireContext(), R.color.error_color))
        } else {
            binding.tvBalance.setTextColor(ContextCompat.getColor(requireContext(), R.color.light_black))
        }
        // The warning is visible only in NEGATIVE_BALANCE status, and it states minimumAmountToPay
        // formatted with the currency.
        if (CourierStatuses.NEGATIVE_BALANCE == AppConstants.getUserDetail()?.user?.courierStatus?.status) {
            binding.tvMATPWarning.text = this.getString(R.string.lbl_assign_add_balance_earning, getString(R.string.lbl_two_string, Utils.formatAmount(
                AppConstants.getUserDetail()?.user?.courierStatus?.minimumAmountToPay ?: 0.0), AppConstants.getUserDetail()?.user?.currency))
            binding.tvMATPWarning.visible()
        } else {
            binding.tvMATPWarning.gone()
        }
    }

    fun showHowToPayMessage(msg: String?) {
        // requireContext below would throw on a detached fragment, so the method returns early
        // instead.
        if (!isAdded) {
            return
        }
        DialogUtils.showYesNoDialog(
            requireContext(),
            msg,
            getString(R.string.lbl_how_to_pay_h),
            true,
            getString(R.string.lbl_how_to_pay_h),
            getString(R.string.lbl_me_cancel)
        ) { AppUtils.openInBrowser(requireContext(), howToPayURL) }
    }

    fun updateAddBalanceSheet() {
        if (isAdded) {
            // Refreshes the sheet only if it has been created, which happens once the pay action
            // opens it.
            if (::addBalanceBottomSheet.isInitialized) addBalanceBottomSheet.refreshBalance()
        }
    }

    override fun onPaymentResult(message: String) {
        // The refetch and dismissal wait until objUtils.delay has run its 1000 ms callback.
        objUtils.delay(1000L) { onBalanceAdded(message) }
    }

    private fun logScreenView() {
        PrilariaApp.getInstance().getEventLogger().log("EarningsFragment::onStart")
    }

    override fun onStart() {
        super.onStart()
        // The screen view is logged 600 ms after each onStart, so it is logged again every time
        // the fragment restarts.
        Handler(Looper.getMainLooper()).postDelayed({ logScreenView() }, 600L)
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        // Without a stored user, the toolbar and pager are never set up, and the activity backs
        // out after one second.
        AppConstants.getUserDetail()?.user.ifNull {
            Handler(Looper.getMainLooper()).postDelayed({ finishActivity() }, 1000)
        }.notNull {
            setupToolbar()
            initViews()
        }
    }

    private fun finishActivity() {
        activity?.onBackPressed()
    }

    private fun onBalanceAdded(message: String) {
        // Refetches first so that the balance redraws after the payment; the sheet is dismissed
        // without waiting for the fetch.
        fetchUserDetails()
        addBalanceBottomSheet.dismiss()
        DialogUtils.showSuccessToast(activity, message)
    }
}
