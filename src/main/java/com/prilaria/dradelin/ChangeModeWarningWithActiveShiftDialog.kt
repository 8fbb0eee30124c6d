/*
 * Shows a non-cancelable dialog that lets the user switch between buyer and courier mode. Tapping
 * changeModeBtn asks the view model for the opposite of the current role. The view model's result
 * LiveData feeds handleResult, which updates the button on every emission but acts only once per
 * event. Success rewrites the cached user detail, dismisses the dialog and restarts the app. A
 * failure carrying ToggleUserModeLabels swaps in a mode warning dialog that broadcasts a tab
 * index, and any other failure shows an error toast.
 */
package com.prilaria.dradelin

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import app.binding.ChangeModeWarningBinding
import com.prilaria.R
import com.prilaria.ResultInfo
import com.prilaria.auth.setButtonState
import com.prilaria.bean.ToggleUserModeLabels
import app.common.Utils
import app.common.AppConstants
import app.dialog.DialogUtils
import app.graphql.OneTimeEvent
import app.extensions.notNull
import app.extensions.ifNull
import app.user.UserMode
import dradelin.viewmodels.ChangeModeWarningWithActiveShiftViewModel

class ChangeModeWarningWithActiveShiftDialog : DialogFragment(), View.OnClickListener {

    private lateinit var binding: ChangeModeWarningBinding
    private val viewModel: ChangeModeWarningWithActiveShiftViewModel by viewModels()

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // Back presses and outside taps cannot close the dialog, so it goes away only through the
        // buttons or a result.
        this.isCancelable = false
        dialog.setOnShowListener {
            // The width is applied on show, when the window exists and its attributes can be
            // overridden.
            applyDialogWidth(it as Dialog)
        }
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = ChangeModeWarningBinding.inflate(inflater, container, false)
        binding.stayAsCourierBtn.setOnClickListener(this)
        binding.changeModeBtn.setOnClickListener(this)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The observer is tied to viewLifecycleOwner, so it is removed when the view is destroyed
        // and never touches a stale binding.
        viewModel.result.observe(viewLifecycleOwner) { event ->
            handleResult(event)
        }
    }

    // Apply 88% of the screen width to the dialog window
    private fun applyDialogWidth(dialog: Dialog) {
        val window = dialog.window ?: return
        val params = WindowManager.LayoutParams()
        params.copyFrom(window.attributes)

        val displayMetrics = context?.resources?.displayMetrics
        // With no context the width falls back to 0. A 1080 px screen gives 950 (1080 * 0.88 =
        // 950.4, truncated by toInt).
        val screenWidth = displayMetrics?.widthPixels ?: 0
        params.width = (screenWidth * 0.88).toInt()

        dialog.window?.attributes = params
        this.dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    private fun handleResult(event: OneTimeEvent<ResultInfo<Unit>>) {
        // peekContent reads the result without marking it handled, so the button state follows
        // every emission, including replays after re-observation.
        binding.changeModeBtn.setButtonState(event.peekContent())
        // consume yields the content only the first time, so a replayed event does not flip the
        // mode or restart the app again.
        event.consume()?.let {
            if (it.isSuccess) {
                // The cached user detail takes the new role and the user stays signed in, so the
                // restart opens that mode's home.
                AppConstants.getUserDetail()?.let { detail ->
                    detail.user?.mode = if (Utils.getUserRole() == UserMode.BUYER) UserMode.COURIER else UserMode.BUYER
                    AppConstants.setUserDetail(detail)
                    Utils(requireContext()).prefs.saveObject("user_model", detail)
                }
                dismiss()
                Utils.restartApp(context)
            }
            if (it.isFailure) {
                // The cast assumes that isFailure means raw holds a ResultInfo.Failure.
                val failureResult = it.raw as ResultInfo.Failure
                val toggleLabels = failureResult.payload as? ToggleUserModeLabels
                // Labels present means the mode change was refused for a known reason, so the
                // warning dialog replaces this one; without them the server's message is shown.
                toggleLabels.notNull {
                    dismissAndSaveLabels(failureResult)
                }.ifNull {
                    showErrorMessage(failureResult)
                }
            }
        }
    }

    private fun dismissAndSaveLabels(failureResult: ResultInfo.Failure) {
        dismiss()
        showToggleWarning(failureResult.payload as? ToggleUserModeLabels)
    }

    private fun showErrorMessage(failureResult: ResultInfo.Failure) {
        val message = failureResult.message
        if (!message.isNullOrEmpty()) {
            DialogUtils.showErrorToast(
                this.activity,
                failureResult.message,
            )
        } else {
            DialogUtils.showDefaultErrorMessage(this.activity)
        }
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.changeModeBtn -> {
                // This sends the opposite of the current role. The cache is updated only after the
                // request succeeds.
                viewModel.requestChangeModel(
                    if (Utils.getUserRole() == UserMode.BUYER) {
                        UserMode.COURIER
                    } else {
                        UserMode.BUYER
                    },
                )
            }
            R.id.stayAsCourierBtn -> {
                dismiss()
            }
        }
    }

    private fun showToggleWarning(labels: ToggleUserModeLabels?) {
        // Nothing is shown when the fragment is detached or there are no labels.
        if (context == null || labels == null) return
        DialogUtils.showUserModeDialog(requireContext(), labels) {
            sendTabBroadcast(labels, it)
        }.build().show()
    }

    // Broadcasts the tab to select (TAB_INDEX): 1 for active orders, 0 otherwise
    private fun sendTabBroadcast(labels: ToggleUserModeLabels?, dialog: Dialog) {
        val bundle = Bundle()
        bundle.putInt(
            AppConstants.TAB_INDEX,
            if (labels?.isActiveOrder == true) 1 else 0,
        )
        // The warning dialog's context is used because this fragment was already dismissed before
        // that dialog appeared.
        Utils(dialog.context).broadcastWithExtras(
            "broadcast_select_Tab",
            bundle,
        )
    }
}
