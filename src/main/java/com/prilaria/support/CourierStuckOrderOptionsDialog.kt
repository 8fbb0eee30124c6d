/*
 * A non-cancelable dialog offers a courier three choices for an order: keep delivering, go
 * offline, or report being stuck. newInstance stores the order id and the stuck-limit flag in the
 * arguments, and lazy properties read them back. onViewCreated first sets up the buttons from the
 * flag, then observes two view-model results. While a request runs, or after it succeeds, the
 * buttons are disabled. On success a toast shows, and after two seconds the dialog dismisses,
 * broadcasts a selection of tab index 0 and starts HomeActivity; on failure the server message, if
 * any, is shown.
 */
package com.prilaria.support

import android.app.Dialog
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.map
import androidx.lifecycle.repeatOnLifecycle
import com.prilaria.HomeActivity
import com.prilaria.R
import com.prilaria.ResultInfo
import com.prilaria.auth.setButtonState
import com.prilaria.dradelin.GoOfflineWithActiveShiftDialog
import app.common.AppConstants
import app.common.Utils
import app.dialog.DialogUtils
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.binding.CourierStuckOrderDialogBinding
import app.extensions.getColorCompat
import app.extensions.hide
import app.extensions.show
import sessionstate.PenaltyPopupState
import app.support.viewmodel.CourierStuckOrderViewModel

class CourierStuckOrderOptionsDialog : DialogFragment(), View.OnClickListener {

    private lateinit var binding: CourierStuckOrderDialogBinding
    /**
     * Lazy because requireContext only works once the fragment is attached.
     */
    private val courierHelper by lazy { Utils(requireContext()) }
    private val viewModel: CourierStuckOrderViewModel by viewModels()
    /**
     * A missing argument becomes an empty string, which the stuck click rejects before any
     * request.
     */
    private val orderId by lazy {
        arguments?.getString("order_id") ?: ""
    }
    /**
     * Holds the isReachedStuckOrdersLimit value passed to newInstance, or false when there are no
     * arguments.
     */
    private val isStuck by lazy {
        arguments?.getBoolean("is_stuck") ?: false
    }

    companion object {
        @JvmStatic
        fun newInstance(
            orderId: String,
            isReachedStuckOrdersLimit: Boolean
        ): CourierStuckOrderOptionsDialog = CourierStuckOrderOptionsDialog().apply {
            // These keys must match the ones read by orderId and isStuck.
            arguments = bundleOf(
                "is_stuck" to isReachedStuckOrdersLimit,
                "order_id" to orderId
            )
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val createdDialog = super.onCreateDialog(savedInstanceState)
        // Sizing is done in the show listener, when the dialog's window exists and already has its
        // attributes.
        createdDialog.setOnShowListener { di ->
            val shownDialog = di as Dialog
            if (shownDialog.window == null) return@setOnShowListener
            val layoutParams = WindowManager.LayoutParams()
            layoutParams.copyFrom(shownDialog.window!!.attributes)
            // Dialog takes 80% of the screen width
            val screenWidth = context?.resources?.displayMetrics?.widthPixels ?: 0
            layoutParams.width = (screenWidth * 0.8).toInt()
            shownDialog.window?.attributes = layoutParams
            dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
        return createdDialog
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = CourierStuckOrderDialogBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        setupViews()
        observeData()
    }

    private fun observeData() {
        // Results that map to null are ignored.
        viewModel.stuckResult().map { it.peekContent() }.observe(viewLifecycleOwner) { resultInfo ->
            if (resultInfo == null) return@observe
            with(binding) {
                imStuckBtn.setButtonState(resultInfo)
                // A button is enabled only when the request is neither in progress nor succeeded.
                // This stops a second request from starting during one, and locks every button
                // after success.
                goOfflineBtn.setButtonEnabled(!resultInfo.isProgress && !resultInfo.isSuccess)
                continueDeliveringBtn.setButtonEnabled(
                    !resultInfo.isProgress && !resultInfo.isSuccess)
                imStuckBtn.setButtonEnabled(!resultInfo.isProgress && !resultInfo.isSuccess)
            }
            if (resultInfo.isSuccess) {
                DialogUtils.showSuccessToast(
                    activity, getString(R.string.you_ll_receive_new_orders_soon)
                )
                // The launch uses the fragment's lifecycleScope. Its block runs only while the
                // fragment is at least RESUMED, so dismissing and starting the activity wait until
                // the dialog is back in the foreground.
                lifecycleScope.launch {
                    delay(2000)
                    repeatOnLifecycle(Lifecycle.State.RESUMED) {
                        dismiss()
                        courierHelper.broadcastWithExtras("broadcast_select_Tab", bundleOf(AppConstants.TAB_INDEX to 0))
                        startActivity(Intent(requireContext(), HomeActivity::class.java))
                    }
                }
            }
            if (resultInfo.isFailure) {
                // The cast relies on isFailure meaning that raw holds a ResultInfo.Failure; a
                // failure with no message shows nothing.
                val failure = resultInfo.raw as ResultInfo.Failure
                if (!failure.message.isNullOrEmpty()) {
                    DialogUtils.showErrorToast(activity, failure.message)
                }
            }
        }

        viewModel.goOfflineResult().map { it.peekContent() }.observe(viewLifecycleOwner) { resultInfo ->
            if (resultInfo == null) return@observe
            with(binding) {
                goOfflineBtn.setButtonState(resultInfo)
                imStuckBtn.setButtonEnabled(!resultInfo.isProgress && !resultInfo.isSuccess)
                continueDeliveringBtn.setButtonEnabled(
                    !resultInfo.isProgress && !resultInfo.isSuccess)
                goOfflineBtn.setButtonEnabled(!resultInfo.isProgress && !resultInfo.isSuccess)
            }
            if (resultInfo.isSuccess) {
                DialogUtils.showSuccessToast(activity, getString(R.string.you_re_now_offline))
                // Only the go-offline path sends this broadcast, so listeners learn that the
                // courier's online state changed.
                courierHelper.broadcast("broadcast_courier_online_offline")

                lifecycleScope.launch {
                    delay(2000)
                    repeatOnLifecycle(Lifecycle.State.RESUMED) {
                        dismiss()
                        courierHelper.broadcastWithExtras("broadcast_select_Tab", bundleOf(AppConstants.TAB_INDEX to 0))
                        startActivity(Intent(requireContext(), HomeActivity::class.java))
                    }
                }
            }
            if (resultInfo.isFailure) {
                val failure = resultInfo.raw as ResultInfo.Failure
                if (!failure.message.isNullOrEmpty()) {
                    // Go-offline errors appear in a dialog, while stuck errors appear as a toast.
                    DialogUtils.showServerErrorDialog(requireContext(), failure.message)
                }
            }
        }
    }

    private fun setupViews() {
        // The user must choose a button; back presses and touches outside the dialog don't close
        // it.
        isCancelable = false
        if (isStuck) {
            with(binding) {
                dialogMessageView.setText(R.string.courier_stuck_and_limitted_options_dialog_title)
                continueDeliveringBtn.setButtonBackgroundColor(
                    requireContext().getColorCompat(R.color.gray_3)
                )
                imStuckBtn.hide()
            }
        } else {
            with(binding) {
                dialogMessageView.setText(R.string.courier_stuck_options_dialog_title)
                continueDeliveringBtn.setButtonBackgroundColor(
                    requireContext().getColorCompat(R.color.primary_action)
                )
                imStuckBtn.setButtonBackgroundColor(requireContext().getColorCompat(R.color.gray_3))
                imStuckBtn.show()
            }
        }
        with(binding) {
            // All three buttons share onClick, which branches on the view id.
            goOfflineBtn.setOnClickListener(this@CourierStuckOrderOptionsDialog)
            continueDeliveringBtn.setOnClickListener(this@CourierStuckOrderOptionsDialog)
            imStuckBtn.setOnClickListener(this@CourierStuckOrderOptionsDialog)
        }
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.continueDeliveringBtn -> {
                dismiss()
            }

            R.id.goOfflineBtn -> {
                // While the penalty popup state is set, no offline request is sent. This dialog is
                // replaced with GoOfflineWithActiveShiftDialog, which gets the stored penalty
                // message and break flag.
                if (PenaltyPopupState.isPenaltyShown) {
                    dismiss()
                    val fragmentManager =
                        parentFragment?.childFragmentManager ?: requireActivity().supportFragmentManager
                    GoOfflineWithActiveShiftDialog.newInstance(
                        PenaltyPopupState.penaltyMessage, PenaltyPopupState.isBreakActive
                    ).show(
                        fragmentManager,
                        GoOfflineWithActiveShiftDialog::class.simpleName
                    )
                    return
                }
                viewModel.goOffline()
            }

            R.id.imStuckBtn -> {
                // With no order id, a generic error dialog shows and this dialog closes without
                // calling markStuck.
                if (orderId.isEmpty()) {
                    DialogUtils.showServerErrorDialog(requireContext(), getString(R.string.msg_error_generic))?.show()
                    dismiss()
                    return
                }
                viewModel.markStuck(orderId)
            }
        }
    }
}
