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
import app.dialog.CallOptionsDialog
import app.dialog.DialogUtils
import app.order.detail.Refreshable
import app.order.detail.SubOrderDetailViewModel
import app.order.detail.SubOrderScreen
import app.ui3.ThemedSurface
import com.prilaria.BaseFragment
import com.prilaria.R
import com.prilaria.appmodel.ContactType
import com.prilaria.bean.CallOptionsBean
import com.prilaria.utils.AppUtils
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.launch

/**
 * One sub-order of a stacked LaaS order (the courier's drop-off): hosts [SubOrderScreen] and carries out
 * what its view model asks of the screen's host: the call or WhatsApp options, the result of a next
 * action, the parent order's refresh and the way back once no drop-off is left.
 */
class LaaSSubOrderDetailFragment : BaseFragment() {

    companion object {
        fun newInstance(orderId: String): LaaSSubOrderDetailFragment {
            return LaaSSubOrderDetailFragment().apply {
                arguments = bundleOf("order_id" to orderId)
            }
        }
    }

    private val viewModel: SubOrderDetailViewModel by viewModels()
    private var pendingPhoneNumber: String? = null

    private val callPermissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
            pendingPhoneNumber?.let { phoneNumber ->
                if (isGranted) objUtils.callNumber(phoneNumber) else objUtils.dialNumber(phoneNumber)
                viewModel.logContactTime()
                pendingPhoneNumber = null
            }
        }

    /** A picked number is called, or opened in WhatsApp when the options were asked for WhatsApp. */
    private fun showContactOptions(options: List<CallOptionsBean>, isWhatsApp: Boolean) {
        DialogUtils.showCallOptionsDialog(requireContext(), options, object : CallOptionsDialog.Callback {
            override fun dial(phoneNumber: String) {
                if (!isWhatsApp) {
                    pendingPhoneNumber = phoneNumber
                    callPermissionLauncher.launch(android.Manifest.permission.CALL_PHONE)
                    return
                }
                AppUtils.openWhatsApp(requireActivity(), phoneNumber)
                    .onSuccess { viewModel.logContactTime(ContactType.WhatsApp.instance) }
                    .onFailure { DialogUtils.showErrorToast(activity, it.message) }
            }
        })
    }

    private fun observeViewModel() {
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    viewModel.contactOptionsFlow.mapNotNull { it.consume() }.collect { result ->
                        result.value?.let { contact ->
                            showContactOptions(contact.data.map { CallOptionsBean(it.label, it.phoneNumber) }, contact.isForType22)
                        }
                        result.errorMessage?.takeIf { result.isFailure && it.isNotEmpty() }
                            ?.let { DialogUtils.showErrorToast(activity, it) }
                    }
                }
                launch {
                    viewModel.actionResultFlow.mapNotNull { it.consume() }.collect { result ->
                        if (result.isSuccess) {
                            DialogUtils.showSuccessToast(activity, getString(R.string.order_state_successfully_updated))
                        } else if (result.isFailure) {
                            DialogUtils.showErrorToast(activity, result.errorMessage ?: result.exception?.message)
                        }
                    }
                }
                // A changed status changes the parent order's drop-offs too.
                launch {
                    viewModel.offlineFlow.mapNotNull { it.consume() }.collect { changed ->
                        if (changed) (activity as? Refreshable)?.refresh()
                    }
                }
                // With no drop-off left, the courier goes back to the parent order (or leaves).
                launch {
                    viewModel.pendingSiblingFlow.mapNotNull { it.consume() }.collect { shouldLeave ->
                        if (shouldLeave) activity?.onBackPressed()
                    }
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                ThemedSurface {
                    SubOrderScreen(viewModel = viewModel)
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeViewModel()
    }
}
