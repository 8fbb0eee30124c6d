/*
 * Shows one order's detail as a Compose screen and turns one-shot view-model results into Android
 * side effects. onCreateView hosts OrderScreen with the view model, and onViewCreated then starts
 * collecting call-option and status-update results to show a call-choice dialog or toasts. Picking
 * a number stores it in pendingPhoneNumber and requests CALL_PHONE; the permission callback calls
 * or dials that number, logs the call time and clears it. onAction only forwards to showLoading,
 * while the loadingState observer refetches the detail whenever it consumes true.
 */
package com.prilaria.order.courier.detail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.compose.content.OrderActionListener
import app.dialog.CallOptionsDialog
import app.dialog.DialogUtils
import app.order.detail.LaaSParentOrderDetailViewModel
import app.order.detail.OrderNavigator
import app.order.detail.OrderScreen
import app.ui3.ThemedSurface
import com.prilaria.BaseFragment
import com.prilaria.R
import com.prilaria.bean.CallOptionsBean
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.launch

class LaaSParentOrderDetailFragment : BaseFragment(), OrderActionListener {

    companion object {
        fun newInstance(orderId: String): LaaSParentOrderDetailFragment {
            return LaaSParentOrderDetailFragment().apply {
                // The id travels in the arguments bundle under "order_id", so it is kept when the
                // system recreates the fragment.
                arguments = bundleOf("order_id" to orderId)
            }
        }
    }

    private val viewModel: LaaSParentOrderDetailViewModel by viewModels()
    /**
     * Holds the chosen number between the dialog tap and the permission result; null means no call
     * is pending, so a result arriving with nothing pending does nothing.
     */
    private var pendingPhoneNumber: String? = null

    /**
     * Registered in a property initializer so registration happens during construction, before the
     * fragment is created, as the Activity Result API requires.
     */
    private val callPermissionLauncher =
        registerForActivityResult(
            ActivityResultContracts.RequestPermission()
        ) { isGranted ->
            pendingPhoneNumber?.let { phoneNumber ->
                if (isGranted) {
                    objUtils.callNumber(phoneNumber)
                } else {
                    // Without the permission the number is only handed to the dialer, which needs
                    // no CALL_PHONE grant; the call time is logged in both branches.
                    objUtils.dialNumber(phoneNumber)
                }
                viewModel.requestLogCallTime()
                // Cleared so a later permission result cannot reuse this number.
                pendingPhoneNumber = null
            }
        }

    private fun showCallOptions(callOptions: List<CallOptionsBean>) {
        DialogUtils.showCallOptionsDialog(
            requireContext(),
            callOptions,
            object : CallOptionsDialog.Callback {
                override fun dial(phoneNumber: String) {
                    // Stored before launching because the permission callback gets only the grant
                    // flag, not the number.
                    pendingPhoneNumber = phoneNumber
                    callPermissionLauncher.launch(android.Manifest.permission.CALL_PHONE)
                }
            }
        )
    }

    /**
     * If the host activity is not an OrderNavigator, the cast yields null and the tap does
     * nothing; addToBackStack lets Back return to this order.
     */
    private fun navigateToOrderDetail(orderId: String) {
        (activity as? OrderNavigator)?.navigateToOrder(
            orderId = orderId,
            addToBackStack = true
        )
    }

    private fun observeViewModel() {
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection runs only while the view is at least STARTED, so dialogs and toasts are
            // not shown to a stopped view; it restarts on the next START.
            viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Each flow gets its own child coroutine because collect suspends, so a single
                // coroutine would never reach the second flow.
                launch {
                    // mapNotNull drops every element whose consume() returns null, so only results
                    // that consume() yields reach the handler.
                    viewModel.callOptionsState
                        .mapNotNull { it.consume() }
                        .collect { result ->
                            when {
                                result.isSuccess -> {
                                    // A success with a null value shows nothing, but an empty list
                                    // still opens the dialog with no options.
                                    result.value?.let { options ->
                                        showCallOptions(
                                            options.map {
                                                CallOptionsBean(
                                                    it.label,
                                                    it.phoneNumber
                                                )
                                            }
                                        )
                                    }
                                }

                                // A failure with a null or empty message shows no toast; a result
                                // that is neither success nor failure matches no branch and is
                                // ignored.
                                result.isFailure -> result.errorMessage
                                    ?.takeIf { it.isNotEmpty() }
                                    ?.also {
                                        DialogUtils.showErrorToast(
                                            activity,
                                            it
                                        )
                                    }
                            }
                        }
                }

                launch {
                    viewModel.updateStatusState
                        .mapNotNull { it.consume() }
                        .collect { result ->
                            when {
                                result.isSuccess -> {
                                    DialogUtils.showSuccessToast(
                                        activity,
                                        getString(R.string.order_state_successfully_updated)
                                    )
                                }

                                result.isFailure -> result.errorMessage
                                    ?.takeIf { it.isNotEmpty() }
                                    ?.also {
                                        DialogUtils.showErrorToast(
                                            activity,
                                            it
                                        )
                                    }
                            }
                        }
                }
            }
        }

        // consume() == true treats null as false, so only a consumed true triggers a refetch.
        viewModel.loadingState.observe(viewLifecycleOwner) { shouldRefresh ->
            if (shouldRefresh.consume() == true) {
                viewModel.requestGetOrderDetail()
            }
        }
    }

    override fun onAction() {
        viewModel.showLoading()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            // Disposes the composition when the view's lifecycle is destroyed, which follows the
            // fragment view rather than the fragment itself.
            setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
            )
            setContent {
                ThemedSurface {
                    OrderScreen(
                        vm = viewModel,
                        onNavigateToSubOrder = ::navigateToOrderDetail
                    )
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Must run here, after the view exists, because the observers use viewLifecycleOwner,
        // which is only available while the fragment has a view.
        observeViewModel()
    }
}
