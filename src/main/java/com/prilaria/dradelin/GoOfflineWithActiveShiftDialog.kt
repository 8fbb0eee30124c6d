/*
 * A dialog lets the user with an active shift go offline, take a break, or close it. newInstance
 * stores the arguments that canTakeBreak and shiftId read lazily: canTakeBreak decides whether the
 * break controls appear, and shiftId is the id sent with a break request. Clicks go through
 * onClick to the view model. onViewCreated observes goOfflineResult and takeBreakResult. On every
 * emission it uses peekContent to update both buttons, and it uses consume to run the success or
 * failure handling once. Each button is disabled while the other action is in progress or has
 * succeeded.
 */
package com.prilaria.dradelin

import android.app.Dialog
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import alert.TopAlertBanner
import com.prilaria.HomeActivity
import com.prilaria.R
import com.prilaria.ResultInfo
import com.prilaria.auth.setButtonState
import com.prilaria.utils.PrilariaApp
import com.prilaria.utils.analytics.errorlogging.SentryErrorReporter
import app.common.Utils
import app.common.AppConstants
import app.common.ViewUtils
import app.binding.GoOfflineBinding
import app.dialog.DialogUtils
import kotlinx.coroutines.launch
import dradelin.viewmodels.GoOfflineWithActiveShiftViewModel
import androidx.core.content.ContextCompat
import app.extensions.hide

class GoOfflineWithActiveShiftDialog : DialogFragment(), View.OnClickListener {

    private lateinit var binding: GoOfflineBinding
    private val viewModel: GoOfflineWithActiveShiftViewModel by viewModels()

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // Width is set in the show listener because the window's attributes are copied and
        // replaced only once the dialog is shown. On a 1080 px wide display, 1080 * 0.88 = 950.4
        // becomes 950. With no context the width falls to 0.
        dialog.setOnShowListener {
            val dialog = it as Dialog
            if (dialog.window == null) return@setOnShowListener

            val layoutParams = WindowManager.LayoutParams()
            layoutParams.copyFrom(dialog.window!!.attributes)

            val displayWidth = context?.resources?.displayMetrics?.widthPixels ?: 0
            val dialogWindowWidth = (displayWidth * 0.88).toInt()

            layoutParams.apply {
                width = dialogWindowWidth
            }

            dialog.window?.attributes = layoutParams
            // Clears the window background so only the inflated layout is drawn behind the dialog
            // content.
            this@GoOfflineWithActiveShiftDialog.dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))


        }

        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {

        return GoOfflineBinding.inflate(inflater, container, false).also {
            binding = it

            it.takeABeak.setOnClickListener(this)
            it.goOfflineBtn.setOnClickListener(this)
            it.back.setOnClickListener(this)

            // Reading canTakeBreak here triggers its lazy lookup of the arguments. The break
            // button and its subtitle are hidden together.
            if (!canTakeBreak) {
                it.takeABeakSubTitle.hide()
                it.takeABeak.hide()
            }
        }.root
    }

    /**
     * Defaults to false when arguments are missing or the key is absent. shiftId stays null in the
     * same case.
     */
    private val canTakeBreak by lazy { arguments?.getBoolean("can_take_break") ?: false }
    private val shiftId by lazy { arguments?.getString("shift_id") }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        // peekContent does not consume the event, so button states are reapplied on every
        // emission. The toast, broadcasts and error dialog run only when consume() returns a
        // non-null value.
        viewModel.goOfflineResult.observe(viewLifecycleOwner) {
            if (it == null) return@observe
            binding.goOfflineBtn.setButtonState(it.peekContent())
            binding.takeABeak.setButtonEnabled(!it.peekContent().isProgress && !it.peekContent().isSuccess)

            it.consume()?.apply {
                if (isSuccess) {
                    val appUtils = Utils(requireContext())
                    DialogUtils.showSuccessToast(
                        this@GoOfflineWithActiveShiftDialog.activity,
                        getString(R.string.you_re_now_offline)
                    )
                    appUtils.broadcast("broadcast_courier_online_offline")
                    // Defers the dismiss, the tab-0 broadcast and the HomeActivity start until the
                    // fragment's lifecycle reaches RESUMED, so they do not run while it is in the
                    // background.
                    lifecycleScope.launch {
                        repeatOnLifecycle(Lifecycle.State.RESUMED){
                            dismiss()
                            appUtils.broadcastWithExtras("broadcast_select_Tab", bundleOf(AppConstants.TAB_INDEX to 0))
                            startActivity(Intent(requireContext(), HomeActivity::class.java))
                        }
                    }


                }

                if (isFailure) {
                    // raw is cast to ResultInfo.Failure. A null or empty message shows no dialog.
                    val failure = raw as ResultInfo.Failure
                    if (!failure.message.isNullOrEmpty()) DialogUtils.showServerErrorDialog(
                        requireContext(),
                        failure.message
                    )
                }
            }
        }

        viewModel.takeBreakResult.observe(viewLifecycleOwner){
            binding.takeABeak.setButtonState(it.peekContent())
            // Mirrors the go-offline observer: the go-offline button is locked while a break
            // request runs or after it succeeds.
            binding.goOfflineBtn.setButtonEnabled(!it.peekContent().isProgress && !it.peekContent().isSuccess)
            it.consume()?.apply {
                if (isSuccess){
                   // raw holds the remaining break time in seconds. For example, 150 gives 150 /
                   // 60 = 2, picking the minutes plural for 2. Exactly 60 is not above 60, so it
                   // uses the seconds plural with 60. Zero or negative values yield null, which is
                   // passed into the banner string.
                   val remainingTimeInSec = raw as Int
                    val remainingTimeText = if(remainingTimeInSec > 60){
                        resources.getQuantityString(R.plurals.mins_plurals, remainingTimeInSec / 60, remainingTimeInSec / 60)
                    } else if (remainingTimeInSec > 0)
                        resources.getQuantityString(R.plurals.seconds_plurals, remainingTimeInSec, remainingTimeInSec)
                    else null
                    val alertBanner = TopAlertBanner.create(requireActivity(), R.layout.shift_take_break_top_alert_banner).also {
                        it.setBackgroundColorRes(R.color.transparent)
                        it.setDuration(2000)
                        it.setDismissable(false)
                        it.isFullWidth = true

                        it.layoutContainer?.let {
                            // The banner container's top margin is raised to the status bar height
                            // only when its current margin is smaller. For example, a status bar
                            // of 63 px with margin 0 gives margin 63.
                            val statusBarHeight = ViewUtils.getStatusBarHeight(requireContext()) ?: 0
                            val curTopMargin = (it.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0
                            if (statusBarHeight > curTopMargin) {
                                val params = it.layoutParams as ViewGroup.MarginLayoutParams
                                params.setMargins(0, statusBarHeight, 0, 0)
                                it.layoutParams = params
                            }

                            it.backgroundTintList = ContextCompat.getColorStateList(requireContext(), R.color.primary_color)
                            it.findViewById<ImageView>(R.id.topBannerImg)?.setImageResource(R.drawable.ic_clock_time)
                            it.findViewById<TextView>(R.id.topBannerText)?.text = getString(R.string.in_break_ends_in__x, remainingTimeText)

                        }
                    }
                    alertBanner.show()


                    // The dialog closes right after the banner is shown.
                    dismiss()
                }
                if (isFailure){
                    val failure = raw as ResultInfo.Failure
                    if (!failure.message.isNullOrEmpty()) {
                        DialogUtils.showServerErrorDialog(
                            requireContext(),
                            failure.message
                        )
                    }
                }
            }
        }
    }

    override fun onClick(v: View) {
       when(v.id) {
           R.id.back -> dismiss()
           R.id.goOfflineBtn -> viewModel.goOffline()
           // A null shiftId is sent as an empty string.
           R.id.takeABeak -> viewModel.takeABreak(shiftId ?: "")
       }
    }

    companion object {
        @JvmStatic
        fun newInstance(currentShiftId: String?, canTakeABreak: Boolean): GoOfflineWithActiveShiftDialog {
            return GoOfflineWithActiveShiftDialog().also {
                // Allowing a break without a shift id is reported as a caught error, tagged with
                // the class name of the app context. The dialog is still built with those
                // arguments.
                if (canTakeABreak && (currentShiftId.isNullOrEmpty())) {
                    val logger = SentryErrorReporter()
                    logger.logCaughtError(
                        "GoOfflineWithActiveShiftError",
                        listOf(android.util.Pair("source", PrilariaApp.getInstance().context?.javaClass?.simpleName))
                    )
                }
                // These keys must match the ones read by canTakeBreak and shiftId.
                it.arguments = bundleOf("can_take_break" to canTakeABreak, "shift_id" to currentShiftId)
            }
        }

    }
}
