/*
 * Shows one day's shifts for either the available tab or the scheduled tab, with optional
 * work-hour and starting-point filters, and lets the user navigate to a shift, open its details or
 * retry a booking. onAttach finds the parent listener, then onViewCreated reads the tab flag,
 * creates the view model and runs setupView, which wires refresh, builds the list and starts the
 * first load. applyFilters, setSelectedDate and swipe-to-refresh change fragment state and call
 * loadShifts again. Results come back through two LiveData streams: one fills the adapter and the
 * empty state, the other applies booking outcomes to single cards.
 */
package com.prilaria.dradelin

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.FragmentShiftScheduleBinding
import app.common.Utils
import app.common.ViewTypeSpacingDecoration
import app.common.dpToPx
import app.grid.StickyHeaderDecoration
import app.dialog.DialogUtils
import app.graphql.Event
import app.graphql.DradeLinBookShiftMutation
import app.graphql.DradeLinCancelShiftMutation
import app.graphql.input.CurrentPositionInput
import app.graphql.input.DradeLinBookShiftInput
import app.graphql.input.ShiftsFilterInput
import app.graphql.input.WorkHourInput
import app.shifts.ShiftAdapter
import app.shifts.ShiftItem
import app.util.time.DateFormatter
import com.prilaria.BaseBindingFragment
import com.prilaria.R
import com.prilaria.ResultInfo
import com.prilaria.dradelin.ScheduleFilterBottomSheetDialog.ShiftFilterModel
import com.prilaria.utils.AppUtils
import com.prilaria.utils.PrilariaApp
import com.apollographql.apollo3.api.Optional
import app.extensions.setVisibleIf
import dradelin.viewmodels.DradeLinHomeViewModel
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class ShiftScheduleFragment :
    BaseBindingFragment<FragmentShiftScheduleBinding>(FragmentShiftScheduleBinding::inflate) {

    /**
     * The parent fragment must implement this; the clear-filter button hands control to it rather
     * than clearing filters here.
     */
    interface ShiftScheduleListener {
        fun onFilterRequested()
    }

    companion object {
        /**
         * The flag is stored under "is_available" and read back in onViewCreated, where a missing
         * argument means the scheduled tab.
         */
        fun newInstance(isAvailableTab: Boolean): ShiftScheduleFragment {
            return ShiftScheduleFragment().apply {
                arguments = Bundle().apply {
                    putBoolean("is_available", isAvailableTab)
                }
            }
        }

    }

    /**
     * Created in setupRecyclerView, so reading it before onViewCreated throws
     * UninitializedPropertyAccessException.
     */
    lateinit var adapter: ShiftAdapter
    private lateinit var viewModel: DradeLinHomeViewModel
    private lateinit var listener: ShiftScheduleListener
    /**
     * Stays false until onViewCreated reads the arguments, and must be set before setupView
     * because both the adapter and loadShifts use it.
     */
    private var available = false
    /**
     * Both null and an empty model hide the applied-filter bar in loadShifts.
     */
    var filterModel: ShiftFilterModel? = null
    /**
     * Expected as "yyyy-MM-dd'T'HH:mm:ssZ"; while it is empty or unparsable, loadShifts requests
     * today's date instead.
     */
    var currentDate = ""
    /**
     * Used only for the today fallback; Locale.US keeps the digits ASCII for the server.
     */
    private val dateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.US)

    override fun onAttach(context: Context) {
        super.onAttach(context)
        Utils.runSafely {
            attachListener()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        available = arguments?.getBoolean("is_available", false) ?: false
        // Scoped to this fragment, so each tab instance gets its own view model.
        viewModel = ViewModelProvider(this, ViewModelFactory())
            .get(DradeLinHomeViewModel::class.java)
        setupView()
    }

    private fun loadShifts() {
        if (objUtils == null) return
        val currentPosition = CurrentPositionInput(objUtils.latLng.latitude, objUtils.latLng.longitude)
        // A work-hour filter is sent only if either bound is set; with startingTime set and
        // endingTime null, "from" is present and "to" is absent.
        val workHourInput = filterModel?.let { filter ->
            if (filter.startingTime != null || filter.endingTime != null) {
                WorkHourInput(
                    from = Optional.presentIfNotNull(filter.startingTime?.toString()),
                    to = Optional.presentIfNotNull(filter.endingTime?.toString())
                )
            } else null
        }
        val selectedAreas = filterModel?.selectedItems
            ?.map { it.id }
        // The parse result only decides whether currentDate is usable; the sent day is cut from
        // the original string.
        val date = DateFormatter.parseDateTime(currentDate, "yyyy-MM-dd'T'HH:mm:ssZ")
        // The server filter takes plain "yyyy-MM-dd" days, so the full timestamp is cut down to
        // its date as written, for example "2020-03-05T10:00:00+0300" becomes "2020-03-05".
        val cloneDatesList = listOf(
            if (date != null) currentDate.substringBefore('T') else dateFormat.format(Date())
        )
        val shiftsFilter = ShiftsFilterInput(
            dates = cloneDatesList,
            workHours = Optional.presentIfNotNull(workHourInput),
            startingPointIds = Optional.presentIfNotNull(selectedAreas)
        )
        viewModel.loadShifts(isAvailableTab = available, currentPosition = currentPosition, filter = shiftsFilter)
        // The bar shows only when filterModel is non-null and not empty.
        binding.appliedFilterLayout.setVisibleIf(filterModel?.isEmpty() == false)
    }

    private fun onShiftCancelled(cancelledShiftInfo: DradeLinCancelShiftMutation.CancelShift) {
        adapter.onShiftCancelled(cancelledShiftInfo)
        // Check the empty state after the list update has been applied
        objUtils.handler.postDelayed(Runnable {
            refreshEmptyState()
        }, 300)
    }

    private fun refreshEmptyState() {
        // Reads the adapter's current list, so it reflects what the adapter has applied rather
        // than what was last submitted.
        binding.noScheduleLayout.setVisibleIf(adapter.currentList.size == 0)
    }

    private fun setupView() {
        setupRefresh()
        setupRecyclerView()
        observeViewModel()
        binding.clearFilterButton.setOnClickListener(this::onButtonClick)
    }

    private fun onButtonClick(v: View) {
        listener.onFilterRequested()
    }

    private fun observeViewModel() {
        // Both observers are bound to the view lifecycle, so they stop when the view is destroyed
        // and are added afresh with each new view.
        viewModel.shiftListLiveData.observe(viewLifecycleOwner, ::handleShiftsResult)
        viewModel.bookShiftLiveData.observe(viewLifecycleOwner, ::handleCancelResult)
    }

    private fun handleCancelResult(event: Event<ResultInfo<*>>) {
        // When consume returns null, the result is ignored.
        val result = event.consume()
        result?.let {
            if (it.isSuccess) {
                // On success the raw value is the booking response, whose shift and errors update
                // the matching card.
                val response = it.raw as DradeLinBookShiftMutation.BookShift
                adapter.updateShiftState(response.shift, response.errors)
            }
            if (it.isFailure) {
                val failure = it.raw as ResultInfo.Failure
                (failure.payload as? String)?.let { failedShiftId ->
                    adapter.clearPendingFlag(failedShiftId)
                }
                DialogUtils.showErrorToast(activity, failure.message)
            }
        }
    }

    private fun handleShiftsResult(result: ResultInfo<*>?) {
        if (result == null) return
        // Called for every result, so a success or failure that is not in progress stops the
        // refresh spinner.
        showProgress(result.isProgress)
        if (result.isSuccess) {
            @Suppress("UNCHECKED_CAST")
            val list = result.raw as List<ShiftItem>
            // Empty state is decided from the incoming list directly, not from the adapter's list.
            binding.noScheduleLayout.setVisibleIf(list.isEmpty())
            adapter.submitList(list)
        }
        if (result.isFailure) {
            val failure = result.raw as ResultInfo.Failure
            val message = failure.message
            // A failure with a null or empty message shows no toast.
            if (!message.isNullOrEmpty()) {
                DialogUtils.showErrorToast(activity, message)
            }
        }
    }

    private fun attachListener() {
        val parent = parentFragment
        // A parent that does not implement the interface makes this throw.
        listener = if (parent is ShiftScheduleListener) parent else null
            ?: throw RuntimeException("Parent fragment must implement ShiftScheduleListener")
    }

    private fun setupRefresh() {
        binding.swipeRefresh.setColorSchemeColors(
            ContextCompat.getColor(requireContext(), R.color.primary_action)
        )
        binding.swipeRefresh.setOnRefreshListener {
            onRefresh()
        }
    }

    private fun onRefresh() {
        loadShifts()
    }

    private fun setupRecyclerView() {
        val actionListener = object : ShiftAdapter.ShiftActionListener {
            override fun onShiftClicked(shift: ShiftItem) {
                // Shifts without a starting point ignore the tap; others open navigation from the
                // stored position to that point.
                shift.startingPoint?.let {
                    AppUtils.openNavigation(
                        requireActivity(),
                        objUtils.latLng.latitude,
                        objUtils.latLng.longitude,
                        it.lat,
                        it.lng,
                    )
                }
            }

            override fun onBookClicked(shift: ShiftItem) {
                // Details open only on the scheduled tab and only for active shifts; other taps do
                // nothing.
                if (!available && shift.isActiveStatus()) {
                    showShiftDetailSheet(shift)
                }
            }

            override fun onRetryClicked(shift: ShiftItem) {
                // Show loader on the specific card
                shift.isProcessing = true
                // The flag is set before notifying so the rebound card shows its loader; the
                // outcome comes back through bookShiftLiveData.
                adapter.notifyItemChanged(adapter.currentList.indexOf(shift))
                // Retry booking the shift
                viewModel.bookShift(DradeLinBookShiftInput(shift.id))
            }
        }
        adapter = ShiftAdapter(objUtils, available, actionListener)

        binding.scheduleSlotsList.apply {
            layoutManager = LinearLayoutManager(requireContext())
            // Qualified so it names the fragment's adapter, not the RecyclerView property being
            // assigned.
            adapter = this@ShiftScheduleFragment.adapter
            // The header decoration reads the same adapter instance that drives the list.
            addItemDecoration(StickyHeaderDecoration(this@ShiftScheduleFragment.adapter))
            addItemDecoration(
                ViewTypeSpacingDecoration(
                    ViewTypeSpacingDecoration.DecorationData(
                        verticalSpaceHeight = 2.dpToPx()
                    )
                )
            )
        }

        // Runs before observeViewModel attaches observers; LiveData still hands the latest value
        // to an observer when it becomes active.
        loadShifts()
    }

    private fun showProgress(it: Boolean) {
        // True is applied only when not already refreshing; false always stops the spinner.
        if (it && !binding.swipeRefresh.isRefreshing) {
            binding.swipeRefresh.isRefreshing = true
        } else if (!it) {
            binding.swipeRefresh.isRefreshing = false
        }
    }

    private fun showShiftDetailSheet(shift: ShiftItem) {

        var fragment: ScheduleViewShiftDetailBottomSheet = ScheduleViewShiftDetailBottomSheet.newInstance(shift.id)
        fragment.setCancelListener(object : ScheduleViewShiftDetailBottomSheet.OnShiftCancelledListener {
            override fun onShiftCancelled(cancelledShiftInfo: DradeLinCancelShiftMutation.CancelShift?) {
                // A null cancel result leaves the list unchanged.
                cancelledShiftInfo?.let { this@ShiftScheduleFragment.onShiftCancelled(it) }
            }
        })
        // Shown through childFragmentManager, so the sheet belongs to this fragment.
        fragment.show(childFragmentManager, ScheduleViewShiftDetailBottomSheet::class.simpleName)
    }

    /**
     * Passing null removes all filters before reloading.
     */
    fun applyFilters(filters: ShiftFilterModel?) {
        filterModel = filters
        loadShifts()
    }

    fun setSelectedDate(currentSelectedDate: String) {
        currentDate = currentSelectedDate
        loadShifts()
    }

    /**
     * Always builds DradeLinHomeViewModel from the application instance, whatever modelClass is
     * asked for.
     */
    private class ViewModelFactory : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            @Suppress("UNCHECKED_CAST")
            return DradeLinHomeViewModel(PrilariaApp.getInstance()) as T
        }
    }
}
