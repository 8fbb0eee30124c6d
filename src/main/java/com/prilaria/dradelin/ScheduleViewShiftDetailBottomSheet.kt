/*
 * Shows one booked shift in a bottom sheet and lets the user cancel it, start it, take a break or
 * end a break. onCreateView builds a ScheduleShiftDetailView. onViewCreated wires that view's
 * button callbacks to view-model requests, subscribes to five LiveData streams and then loads the
 * shift whose id arrived under the "shift_id" argument set by newInstance. Each stream's handler
 * updates the view's loading or status state. On success it reloads, shows a banner, notifies the
 * listener or dismisses; on failure it shows a toast, a dialog or a location prompt.
 */
package com.prilaria.dradelin

import android.Manifest
import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.viewModels
import alert.TopAlertBanner
import app.common.Utils
import app.common.ViewUtils
import app.dialog.DialogUtils
import app.graphql.Event
import app.graphql.DradeLinCancelShiftMutation
import app.graphql.input.DradeLinCancelShiftInput
import app.order2.LocationPermissionHelper
import app.shift.model.ShiftDetailModel
import com.prilaria.HomeActivity
import com.prilaria.R
import com.prilaria.ResultInfo
import com.prilaria.courier.ResponseState
import com.prilaria.utils.widgets.PeekHeightBottomSheet
import androidx.core.content.ContextCompat
import dradelin.viewmodels.DradeLinHomeViewModel

class ScheduleViewShiftDetailBottomSheet : PeekHeightBottomSheet() {

    /**
     * Scoped to this fragment, so the view model lives as long as this sheet does.
     */
    private val viewModel by viewModels<DradeLinHomeViewModel>()

    /**
     * Created in onCreateView and returned as the root view; inside onViewCreated the parameter of
     * the same name hides it, so it is reached there as this.view.
     */
    private lateinit var view: ScheduleShiftDetailView
    private lateinit var objUtils: Utils
    /**
     * Assigned only when a load succeeds, and removeShift reads it; if no load has succeeded yet,
     * Kotlin throws UninitializedPropertyAccessException.
     */
    private lateinit var shiftDetails: ShiftDetailModel
    /**
     * Read lazily, first in onViewCreated, by which time the fragment arguments are attached.
     */
    private val shiftId: String by lazy { readShiftId() }

    private var shiftCancelListener: OnShiftCancelledListener? = null

    /**
     * Bound to viewLifecycleOwner, so each observer stops when the sheet's view is destroyed; it
     * must run after onCreateView has set view.
     */
    private fun observeViewModel() {
        viewModel.bookedShiftLiveData.observe(viewLifecycleOwner, ::handleShiftDetailsUpdate)
        viewModel.cancelBookedShiftLiveData.observe(viewLifecycleOwner, ::handleCancellation)
        viewModel.startShiftLiveData.observe(viewLifecycleOwner, ::handleStartShiftResult)
        viewModel.pauseShiftLiveData.observe(viewLifecycleOwner, ::showBreakBanner)
        viewModel.endBreakLiveData.observe(viewLifecycleOwner, ::showRunningShiftBanner)
    }

    private fun handleCancellation(
        dataEvent: Event<ResultInfo<*>>
    ) {
        dataEvent.consume()?.let { data ->
            view.setLoading(data.isProgress)
            if (data.isSuccess) {
                // The nullable cast lets a null result through to the listener.
                val cancelShiftData = data.raw as DradeLinCancelShiftMutation.CancelShift?
                shiftCancelListener?.onShiftCancelled(cancelShiftData)
                // The listener is notified before the sheet closes.
                dismiss()
            }
            if (data.isFailure) {
                val resultInfo = data.raw as ResultInfo.Failure
                // The comparison with false is true only for a message that is non-null and
                // non-empty.
                if (resultInfo.message?.isEmpty() == false)
                    DialogUtils.showErrorToast(activity, resultInfo.message)
            }
        }
    }

    private fun handleStartShiftResult(
        event: Event<ResultInfo<*>>
    ) {
        // The status is applied from peekContent on every delivery, while the block below runs
        // only when consume returns non-null.
        view.applyStatus(event.peekContent())
        event.consume()?.apply {
            if (isSuccess) {
                // A successful start reloads the shift; the fresh details return through
                // bookedShiftLiveData to handleShiftDetailsUpdate.
                viewModel.loadBookedShift(shiftId)
            } else if (isFailure) {
                // The failure payload picks the prompt: Loaded shows the GPS enable dialog with
                // request code 1203, Empty shows the location permission dialog, and anything else
                // shows the error message as a toast.
                when (failure!!.payload) {
                    is ResponseState.Loaded -> {
                        DialogUtils.showGpsEnableDialog(
                            context = requireContext(),
                            requestCode = 1203,
                            mOnYesNoCallback = null,
                            fragment = this@ScheduleViewShiftDetailBottomSheet,
                        )
                    }

                    is ResponseState.Empty -> {
                        val helper = LocationPermissionHelper(
                            activity,
                            (requireActivity() as HomeActivity).permissionHelper
                        )
                        // Confirming the dialog hands the helper and dialog to
                        // onLocationDialogConfirmed.
                        helper.showDialog { dialog ->
                            onLocationDialogConfirmed(helper, dialog)
                        }
                    }

                    else -> errorMessage?.let {
                        DialogUtils.showErrorToast(activity, it)
                    }
                }
            }
        }
    }

    private fun onLocationDialogConfirmed(
        locationHelper: LocationPermissionHelper,
        dialog: Dialog)
    {
        // Permission was already asked once and denied, so only the app settings can grant it
        if (!Utils(requireActivity()).hasLocationPermission()
            && objUtils.prefs.getBoolean("is_location_permission_asked"))
        {
            // Request code 1206 identifies the settings screen result.
            locationHelper.startSettingsForResult(1206, this)
        } else {
            (requireActivity() as HomeActivity)
                .permissionHelper
                .requestMissingPermissions(
                    arrayOf(
                        Manifest.permission.ACCESS_COARSE_LOCATION,
                        Manifest.permission.ACCESS_FINE_LOCATION,
                    )
                ) {
                    // Once coarse and fine location are granted, the start request is sent again.
                    onPermissionGranted()
                }
        }
    }

    private fun onPermissionGranted() {
        Utils.runSafely { startShift() }
    }

    private fun startShift() {
        // Uses the id read from the arguments, whereas onStartShiftClicked uses the id the view
        // passes.
        viewModel.requestStartShift(shiftId)
    }

    /**
     * Handles pauseShiftLiveData and shows a two-second, non-dismissable, vibrating banner with
     * the remaining break time.
     */
    private fun showBreakBanner(dataEvent: Event<ResultInfo<*>>) {
        view.applyStatus(dataEvent.peekContent())
        dataEvent.consume()?.apply {
            if (isSuccess) {
                var shiftEndTime = ""
                // A null value counts as zero seconds, which leaves shiftEndTime empty and the
                // banner text without a duration.
                val timeInSeconds = (value as Int?) ?: 0
                // Values above 60 are shown in whole minutes and the rest are dropped: 125 gives 2
                // minutes. A value of exactly 60 falls to the seconds branch and reads as 60
                // seconds.
                if (timeInSeconds > 60) {
                    val minute = timeInSeconds / 60
                    shiftEndTime = resources.getQuantityString(
                        R.plurals.mins_plurals, minute, minute
                    )
                } else if (timeInSeconds > 0) {
                    shiftEndTime = resources.getQuantityString(
                        R.plurals.seconds_plurals, timeInSeconds, timeInSeconds
                    )
                }
                // The banner layout supplies the topBannerImg and topBannerText views filled in
                // below.
                val withText = TopAlertBanner.create(requireActivity(), R.layout.shift_take_break_top_alert_banner)
                withText.setBackgroundColorRes(R.color.transparent)
                withText.setDuration(2000)
                withText.setDismissable(false)
                withText.enableVibration(true)
                val layout = withText.getLayoutContainer()
                if (layout != null) {
                    // Keep the banner below the status bar
                    val statusBarHeight = ViewUtils.getStatusBarHeight(requireContext()) ?: 0
                    val topMargin = (layout.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0
                    // The margin is pushed down only when the status bar is taller than the
                    // current top margin. For example, a 72 px bar over a 0 margin gives a 72 px
                    // top margin; setMargins also zeroes left, right and bottom.
                    if (statusBarHeight > topMargin) {
                        val layoutParams =
                            layout.layoutParams as ViewGroup.MarginLayoutParams
                        layoutParams.setMargins(0, statusBarHeight, 0, 0)
                        layout.layoutParams = layoutParams
                    }
                    // A primary tint and a clock icon mark the break banner, while the
                    // running-shift banner uses a success tint and a check icon.
                    layout.backgroundTintList =
                        ContextCompat.getColorStateList(requireContext(), R.color.primary_color)
                    (layout.findViewById<View>(R.id.topBannerImg) as ImageView)
                        .setImageResource(R.drawable.ic_clock_time)
                    (layout.findViewById<View>(R.id.topBannerText) as TextView).text =
                        getString(R.string.in_break_ends_in__x, shiftEndTime)
                }
                withText.show()
            } else if (isFailure) {
                errorMessage?.let {
                    DialogUtils.showErrorToast(activity, it)
                }
            }
        }
    }

    /**
     * Handles endBreakLiveData with the same banner, this time showing the time left on the
     * running shift.
     */
    private fun showRunningShiftBanner(
        dataEvent: Event<ResultInfo<*>>
    ) {
        view.applyStatus(dataEvent.peekContent())
        dataEvent.consume()?.apply {
            if (isSuccess) {
                var shiftEndTime = ""
                // The seconds come from raw as any Number and are truncated to Int. The break
                // banner instead reads value as a nullable Int.
                val timeInSeconds = (raw as Number).toInt()
                if (timeInSeconds > 60) {
                    val minute = timeInSeconds / 60
                    shiftEndTime = resources.getQuantityString(
                        R.plurals.mins_plurals, minute, minute
                    )
                } else if (timeInSeconds > 0) {
                    shiftEndTime = resources.getQuantityString(
                        R.plurals.seconds_plurals, timeInSeconds, timeInSeconds
                    )
                }
                val withText = TopAlertBanner.create(requireActivity(), R.layout.shift_take_break_top_alert_banner)
                withText.setBackgroundColorRes(R.color.transparent)
                withText.setDuration(2000)
                withText.setDismissable(false)
                withText.enableVibration(true)
                val layout = withText.getLayoutContainer()
                if (layout != null) {
                    // Keep the banner below the status bar
                    val statusBarHeight = ViewUtils.getStatusBarHeight(requireContext()) ?: 0
                    val topMargin = (layout.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0
                    if (statusBarHeight > topMargin) {
                        val layoutParams =
                            layout.layoutParams as ViewGroup.MarginLayoutParams
                        layoutParams.setMargins(0, statusBarHeight, 0, 0)
                        layout.layoutParams = layoutParams
                    }
                    layout.backgroundTintList =
                        ContextCompat.getColorStateList(requireContext(), R.color.success_color)
                    layout.findViewById<ImageView>(R.id.topBannerImg)
                        ?.setImageResource(R.drawable.ic_check)
                    layout.findViewById<TextView>(R.id.topBannerText)?.text =
                        getString(R.string.running_Shift_ends_in__x, shiftEndTime)
                }
                withText.show()
            }

            // A failure here opens a server error dialog, where the other handlers show a toast.
            if (isFailure) {
                val error = raw as ResultInfo.Failure
                if (error.message?.isEmpty() == false)
                    DialogUtils.showServerErrorDialog(requireContext(), error.message)
            }
        }
    }

    /**
     * Null deliveries are ignored. The progress flag drives the loading state, and a success
     * stores the model, which removeShift later reads.
     */
    private fun handleShiftDetailsUpdate(data: ResultInfo<*>?) {
        if (data == null) return

        view.setLoading(data.isProgress)
        if (data.isSuccess) {
            shiftDetails = data.raw as ShiftDetailModel
            view.setData(shiftDetails)
        }
        if (data.isFailure) {
            val resultInfo = data.raw as ResultInfo.Failure
            if (resultInfo.message?.isEmpty() == false)
                DialogUtils.showErrorToast(activity, resultInfo.message)
        }
    }

    private fun removeShift() {
        // Cancels by the id of the loaded model, not by the argument id.
        viewModel.cancelBookedShift(DradeLinCancelShiftInput(shiftDetails.id))
    }

    /**
     * The id comes from the view's start button callback.
     */
    private fun onStartShiftClicked(id: String) {
        viewModel.requestStartShift(id)
    }

    private fun onTakeBreakClicked(id: String) {
        viewModel.requestPauseShift(id)
    }

    /**
     * Ending a break uses the argument id, since this callback receives no id.
     */
    private fun onEndBreakClicked() {
        viewModel.requestEndBreak(shiftId)
    }

    private fun readShiftId(): String {
        // A missing arguments bundle or a missing key both give an empty string.
        return arguments?.getString("shift_id", "") ?: ""
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // objUtils is kept for onLocationDialogConfirmed, which reads the
        // is_location_permission_asked preference from it.
        objUtils = Utils(requireContext())
        view = ScheduleShiftDetailView(requireContext())
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The callbacks are set before the first load, so the buttons are wired by the time data
        // renders.
        this.view.removeShiftCallback = { removeShift() }
        this.view.startShiftCallback = { onStartShiftClicked(it) }
        this.view.takeBreakCallback = { onTakeBreakClicked(it) }
        this.view.endBreakCallback = { onEndBreakClicked() }

        observeViewModel()
        // The load starts after the observers are registered, so its progress and result reach
        // handleShiftDetailsUpdate.
        viewModel.loadBookedShift(shiftId)
    }

    /**
     * Passing null clears the listener, after which a cancellation only dismisses the sheet.
     */
    fun setCancelListener(listener: OnShiftCancelledListener?) {
        shiftCancelListener = listener
    }

    /**
     * Receives the cancel mutation's result, which may be null, just before the sheet dismisses.
     */
    interface OnShiftCancelledListener {
        fun onShiftCancelled(cancelledShiftInfo: DradeLinCancelShiftMutation.CancelShift?)
    }

    companion object {

        /**
         * Stores the id under "shift_id", the key readShiftId reads.
         */
        fun newInstance(shiftId: String): ScheduleViewShiftDetailBottomSheet {
            val fragment = ScheduleViewShiftDetailBottomSheet()
            val bundle = Bundle()
            bundle.putString("shift_id", shiftId)
            fragment.arguments = bundle
            return fragment
        }
    }
}
