package com.prilaria.dradelin

import android.content.res.ColorStateList
import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.card.MaterialCardView
import com.prilaria.BaseBindingFragment
import com.prilaria.R
import com.prilaria.ResultInfo
import app.binding.DradeLinHomeBinding
import app.common.dpToPx
import app.grid.PageMarginDecoration
import app.dialog.DialogUtils
import app.graphql.ShiftDaysQuery
import app.shifts.ShiftDayAdapter
import app.util.time.isSameDay
import app.common.ViewUtils
import app.extensions.notNull
import dradelin.viewmodels.DradeLinHomeViewModel

class DradeLinHomeFragment :
    BaseBindingFragment<DradeLinHomeBinding>(DradeLinHomeBinding::inflate),
    ShiftScheduleFragment.ShiftScheduleListener {

    private val viewModel by viewModels<DradeLinHomeViewModel>()

    private val shiftFilter = MutableLiveData<ScheduleFilterBottomSheetDialog.ShiftFilterModel?>()

    private val availableScheduleFragment by lazy { ShiftScheduleFragment.newInstance(true) }
    private val unavailableScheduleFragment by lazy { ShiftScheduleFragment.newInstance(false) }

    private var isAvailableTabSelected: Boolean = true

    /**
     * Records the chosen tab before anything else, because getCurrentScheduleFragment() below
     * reads isAvailableTabSelected to pick which child fragment is shown.
     */
    private fun selectTab(isAvailableTab: Boolean) {
        isAvailableTabSelected = isAvailableTab

        val selectedTabCard =
            if (isAvailableTab) binding.cvAvailableTab else binding.cvScheduledTab
        val unSelectedTabCard =
            if (isAvailableTabSelected) binding.cvScheduledTab else binding.cvAvailableTab
        val selectedTabText =
            if (isAvailableTabSelected) binding.tvAvailableTab else binding.tvScheduledTab
        val unSelectedTabText =
            if (isAvailableTabSelected) binding.tvScheduledTab else binding.tvAvailableTab

        updateTabStyles(selectedTabCard, unSelectedTabCard, selectedTabText, unSelectedTabText)

        // The date and the filter are pushed into the child before the replace, so the fragment
        // attached next starts with the current day and filter and not its defaults.
        val scheduleFragment = getCurrentScheduleFragment()
        adapter.selectedDay?.dateTime?.let {
            scheduleFragment.currentDate = it as String
        }
        scheduleFragment.filterModel = shiftFilter.value

        // Both child fragments are lazily created once and reused, so switching tabs replaces the
        // same two instances back and forth rather than building new ones.
        childFragmentManager
            .beginTransaction()
            .replace(binding.flContainer.id, scheduleFragment)
            .commit()
    }

    private fun updateTabStyles(
        selectedTabCardView: MaterialCardView,
        unselectedTabCardView: MaterialCardView,
        selectedTabTextView: AppCompatTextView,
        unselectedTabTextView: AppCompatTextView
    ) {
        selectedTabCardView.setBackgroundTintList(
            ColorStateList.valueOf(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.foreground_color_1
                )
            )
        )
        selectedTabCardView.elevation = 2f.dpToPx().toFloat()
        selectedTabCardView.radius = 4f.dpToPx().toFloat()

        unselectedTabCardView.setBackgroundTintList(
            ColorStateList.valueOf(
                ContextCompat.getColor(
                    requireContext(),
                    android.R.color.transparent
                )
            )
        )
        unselectedTabCardView.elevation = 0f

        // A radius of 0dp squares the corners of the unselected card, while the selected one uses
        // 4dp.
        unselectedTabCardView.radius = 0f.dpToPx().toFloat()

        selectedTabTextView.setTextColor(
            ContextCompat.getColor(
                requireContext(),
                R.color.primary_action
            )
        )
        unselectedTabTextView.setTextColor(
            ContextCompat.getColor(
                requireContext(),
                R.color.secondary_color
            )
        )
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        observeViewModel()
        setupViews()
    }

    private fun observeViewModel() {
        viewModel.shiftDetailLiveData.observe(viewLifecycleOwner) { state ->
            state?.let {
                state.isProgress.let { isProgress ->
                    ViewUtils.setVisible(binding.flLoading, isProgress)
                }
                if (state.isSuccess) {

                    // A successful result carries ShiftDaysQuery.ShiftDays in raw; a null payload
                    // or null nodes leaves the list unchanged.
                    val data = state.raw as ShiftDaysQuery.ShiftDays?
                    data?.nodes?.let {
                        it.notNull {
                            submitShiftDays(this)
                        }
                    }
                }
                if (state.isFailure) {
                    val error = (state.raw as ResultInfo.Failure).message
                    // Failures without a message show no toast; only the loading overlay is
                    // updated for them.
                    if (error != null && error.isNotEmpty())
                        DialogUtils.showErrorToast(activity, error)
                }
            }
        }
        // A null or empty filter leaves the filter button unselected; any non-empty filter selects
        // it, which switches its text and background through the state lists built in setupViews.
        shiftFilter.observe(viewLifecycleOwner) {
            // Only the visible child receives the new filter here; the other one picks up
            // shiftFilter.value when selectTab shows it.
            binding.btnFilter.isSelected = it?.isEmpty() == false
            val currentFragmentAppliedFilter = getCurrentScheduleFragment()
            currentFragmentAppliedFilter.apply {
                applyFilters(it)
            }
        }
    }

    private fun getCurrentScheduleFragment() =
        if (isAvailableTabSelected) availableScheduleFragment else unavailableScheduleFragment

    /**
     * The today button can be tapped before setupRecyclerView has run, and reading an
     * uninitialized lateinit adapter would throw.
     */
    private fun isAdapterInitialized(): Boolean = ::adapter.isInitialized

    private fun selectToday() {
        // firstActiveDay may be null, for example before any days are loaded, in which case
        // tapping today does nothing.
        val today = adapter.firstActiveDay ?: return
        adapter.setSelectedDay(today)
        updateTodayButtonTint(true)
        getCurrentScheduleFragment().setSelectedDate(today.dateTime as String)
    }

    private fun setupViews() {
        setupRecyclerView()

        // Colour and state arrays are matched by index: the selected state gets the first colour
        // and the empty state set matches any other state, so it must stay last.
        val textColorStateList = intArrayOf(
            ViewUtils.getColor(requireContext(), R.color.on_primary_color),
            ViewUtils.getColor(requireContext(), R.color.primary_color)
        )
        val textColorStates = arrayOf(
            intArrayOf(android.R.attr.state_selected),
            intArrayOf()
        )
        val textColorStateListFinal = ColorStateList(textColorStates, textColorStateList)
        binding.btnFilter.setTextColor(textColorStateListFinal)

        val backgroundColorStateList = intArrayOf(
            ViewUtils.getColor(requireContext(), R.color.primary_color),
            ViewUtils.getColor(requireContext(), R.color.on_primary_color)
        )
        val backgroundColorStates = arrayOf(
            intArrayOf(android.R.attr.state_selected),
            intArrayOf()
        )
        val backgroundColorStateListFinal =
            ColorStateList(backgroundColorStates, backgroundColorStateList)
        binding.btnFilter.setBackgroundTintList(backgroundColorStateListFinal)
        binding.btnToday.setOnClickListener {
            if (isAdapterInitialized())
                selectToday()
        }
        setupTabsListener()
        binding.btnFilter.setOnClickListener {
            ScheduleFilterBottomSheetDialog.newInstance(shiftFilter.value)
                .setOnFilterAppliedListener {
                    shiftFilter.value = it
                }
                .show(
                    childFragmentManager,
                    ScheduleFilterBottomSheetDialog::class.java.simpleName
                )
        }
        // The load starts only after the adapter and listeners exist, because the success branch
        // submits to the adapter.
        viewModel.loadShiftDetail()
    }

    private fun setupTabsListener() {
        binding.cvAvailableTab.setOnClickListener { selectTab(isAvailableTab = true) }
        binding.cvScheduledTab.setOnClickListener { selectTab(isAvailableTab = false) }
    }

    lateinit var adapter: ShiftDayAdapter

    private fun setupRecyclerView() {
        val itemDecoration =
            PageMarginDecoration(6.0f.dpToPx())
        binding.rvDays.addItemDecoration(itemDecoration)
        adapter = ShiftDayAdapter(objUtils) { item ->
            updateTodayButtonTint(item.isSameDay())
            adapter.setSelectedDay(item)
            val currentFragment = getCurrentScheduleFragment()
            currentFragment.setSelectedDate(item.dateTime as String)
        }
        binding.rvDays.layoutManager =
            LinearLayoutManager(binding.rvDays.context, RecyclerView.HORIZONTAL, false)
        binding.rvDays.adapter = adapter
    }

    /**
     * Clearing the filter to null makes the observer unselect the filter button and pass null to
     * the visible child.
     */
    override fun onFilterRequested() {
        shiftFilter.value = null
    }

    companion object {
        fun createInstance() = DradeLinHomeFragment()
    }

    /**
     * Order matters here: the list is submitted first, then today is marked as selected without
     * running the click callback, and only then is the tab selected, which passes the selected
     * day's dateTime to the child. If no node falls on today, no day is marked here and the today
     * button keeps its current tint.
     */
    private fun submitShiftDays(data: List<ShiftDaysQuery.Node>) {
        adapter.submitList(data)
        data.firstOrNull { it.isSameDay() }?.let {
            adapter.setSelectedDayRaw(it)
            updateTodayButtonTint(true)
        }
        selectTab(true)
    }

    /**
     * A selected today shows the faded 30% alpha tint; any other day shows the full primary action
     * colour.
     */
    private fun updateTodayButtonTint(isTodaySelected: Boolean) {
        val color = if (isTodaySelected) R.color.primary_action_alpha_30
        else R.color.primary_action
        binding.btnToday.backgroundTintList = ColorStateList.valueOf(
            ContextCompat.getColor(requireContext(), color)
        )
    }
}
