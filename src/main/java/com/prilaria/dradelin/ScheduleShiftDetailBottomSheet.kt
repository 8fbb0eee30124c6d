/*
 * Shows a booked shift's details in a bottom sheet. onCreateView builds the
 * ScheduleShiftDetailView, and onViewCreated subscribes to the view model's booked-shift LiveData
 * before asking it to load the shift named by the shift_id argument. Each emitted result sets the
 * loading state, fills the view on success, or toasts a non-empty failure message.
 */
package com.prilaria.dradelin

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import app.common.Utils
import app.dialog.DialogUtils
import app.shift.model.ShiftDetailModel
import com.prilaria.ResultInfo
import com.prilaria.utils.widgets.PeekHeightBottomSheet
import dradelin.viewmodels.DradeLinHomeViewModel

/**
 * Bottom sheet showing the details of a scheduled shift, loaded by the
 * `shift_id` argument.
 */
class ScheduleShiftDetailBottomSheet : PeekHeightBottomSheet() {

    private val viewModel: DradeLinHomeViewModel by viewModels()

    private lateinit var shiftView: ScheduleShiftDetailView
    private var helper: Utils? = null
    private var lastShiftView: ScheduleShiftDetailView? = null

    private fun observeData() {
        // Observing with viewLifecycleOwner stops updates once the view is destroyed.
        viewModel.bookedShiftLiveData.observe(viewLifecycleOwner, ::renderState)
    }

    private fun renderState(result: ResultInfo<*>?) {
        result ?: return
        // Runs for every non-null result before the success and failure checks, so a final result
        // also updates the loading indicator.
        shiftView.setLoading(result.isProgress)

        if (result.isSuccess) {
            // A success value must be a ShiftDetailModel, or this cast throws.
            val shift = result.value as ShiftDetailModel
            shiftView.setData(shift)
        }

        if (result.isFailure) {
            val failure = result.raw as ResultInfo.Failure
            if (failure.message.isNullOrEmpty().not()) {
                DialogUtils.showErrorToast(activity, failure.message)
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // renderState reads the lateinit shiftView, so it must be assigned before observeData
        // runs.
        shiftView = ScheduleShiftDetailView(requireContext()).also { lastShiftView = it }
        helper = Utils(requireContext())
        return shiftView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        observeData()

        // A missing arguments bundle or shift_id key falls back to an empty string.
        viewModel.loadBookedShift(
            arguments?.getString("shift_id", "") ?: "",
        )
    }

    companion object
}
