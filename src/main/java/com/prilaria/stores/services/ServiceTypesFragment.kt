/*
 * Splits the service-type list from its arguments into up to three tile rows, and lets the user
 * reveal the third row by expanding a MotionLayout. The first row takes up to two items, the
 * second up to three, and the third everything from index five on. Each row gets its own
 * non-scrolling six-span grid and adapter. A tap in any row is mapped back to the item's overall
 * position and dispatched by item type to a DropoffGuide parent. When a third row exists,
 * setExpanded changes the expanded field, the second row's adapter and the MotionLayout state
 * together, and a one-time onboarding plays expand and then collapse.
 */
package com.prilaria.stores.services

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.motion.widget.MotionLayout
import androidx.recyclerview.widget.GridLayoutManager
import app.analytics.Analytics
import app.analytics.AnalyticsTracker
import app.binding.ServicesTypesBinding
import app.common.dpToPx
import app.stores.servicetype.ServiceIconAdapter
import app.stores.servicetype.ServiceTypeSpacingDecoration
import com.prilaria.BaseFragment
import com.prilaria.R
import com.prilaria.brisatix.ui.BrisaTixActivity
import com.prilaria.stores.model.ServiceTypeItem
import com.prilaria.utils.AppPrefs
import app.extensions.notNull
import services.DropoffGuide

class ServiceTypesFragment : BaseFragment() {

    private lateinit var binding: ServicesTypesBinding
    /**
     * Target state of the last setExpanded call; it is read when a transition completes to decide
     * which toggle button is visible.
     */
    private var expanded = false

    /**
     * Row capacities: with eight items, the rows get indices 0–1, 2–4 and 5–7.
     */
    private val firstRowSize: Int = 2
    private val secondRowSize: Int = 3
    /**
     * Milliseconds for the jump to the disabled-toggle state when there is no third row.
     */
    private val disableToggleDuration: Int = 10

    /**
     * Created on first use, because requireContext fails before the fragment is attached.
     */
    private val tracker by lazy { createTracker() }

    private fun createTracker() = AnalyticsTracker(requireContext())



    /**
     * Main-looper handler used only for the onboarding delays, so onDestroyView can cancel them
     * all at once.
     */
    private val delayHandler = Handler(Looper.getMainLooper())

    /**
     * Posts on the fragment's main-thread Handler; pending callbacks are removed when the view is
     * destroyed.
     */
    private fun runDelayed(runnable: () -> Unit, delayInMillis: Long) {
        delayHandler.postDelayed(runnable, delayInMillis)
    }

    override fun onDestroyView() {
        // Cancels pending onboarding steps, which touch binding; if this runs before the collapse
        // step, the seen flag is never saved and onboarding plays again next time.
        delayHandler.removeCallbacksAndMessages(null)
        super.onDestroyView()
    }

    /**
     * Returns the parent only when it implements DropoffGuide; otherwise taps on store, web view
     * and service-type items reach no handler.
     */
    private fun getParentCallback(): DropoffGuide? {
        val fragment = parentFragment
        return if (fragment is DropoffGuide) {
            fragment
        } else null
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = ServicesTypesBinding.inflate(inflater, container, false)
        return binding.motionLayout
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val spacing = 8f.dpToPx()
        // The key must match the one written by newInstance; missing arguments give an empty list.
        val mList = arguments?.getParcelableArrayList<ServiceTypeItem>("service_type_list") ?: arrayListOf()

        // minOf keeps subList in range for short lists, so one item gives a one-item first row.
        val firstRowData = mList.subList(0, minOf(firstRowSize, mList.size))
        binding.serviceRow1.apply {
            visibility = View.VISIBLE
            layoutManager = getNonScrollingLayoutManager(firstRowData.size, ServiceRowType.FirstRow)
            addItemDecoration(ServiceTypeSpacingDecoration(spacing, firstRowData.size, AppPrefs.isArabic()))
            // The first row uses onItemClick directly, because its local index already equals the
            // overall index.
            adapter = ServiceTypeAdapter(firstRowData, ServiceRowType.FirstRow, onItemClick, objUtils, true).apply {
                setHasStableIds(true)
            }
            itemAnimator = null
        }

        if (mList.size > firstRowSize) {
            val secondStart = firstRowSize
            // True when the list ends inside the second row, as with four or five items; with six
            // or more items a third row follows.
            val isLastRow = mList.size <= secondStart + secondRowSize
            val secondRowData = mList.subList(secondStart, minOf(secondStart + secondRowSize, mList.size))

            binding.serviceRow2.apply {
                visibility = View.VISIBLE
                layoutManager = getNonScrollingLayoutManager(secondRowData.size, ServiceRowType.SecondRow)
                addItemDecoration(ServiceTypeSpacingDecoration(spacing, secondRowData.size, AppPrefs.isArabic()))
                adapter = ServiceTypeAdapter(secondRowData, ServiceRowType.SecondRow, ::onSecondRowItem, objUtils, isLastRow)
                itemAnimator = null
            }
        } else {
            binding.serviceRow2.visibility = View.GONE
        }

        if (mList.size > (firstRowSize + secondRowSize)) {
            val thirdStart = firstRowSize + secondRowSize
            val thirdRowData = mList.subList(thirdStart, mList.size)

            binding.serviceRow3.apply {
                visibility = View.VISIBLE
                layoutManager = getNonScrollingLayoutManager(thirdRowData.size, ServiceRowType.ThirdRow)
                addItemDecoration(ServiceTypeSpacingDecoration(spacing, thirdRowData.size, AppPrefs.isArabic()))
                adapter = ServiceTypeAdapter(thirdRowData, ServiceRowType.ThirdRow, ::onThirdRowItem, objUtils, true)
                itemAnimator = null
            }

            // The third-row icons are shown in imageList, and tapping any of them expands the
            // cells; null images become empty strings.
            binding.imageList.adapter = ServiceIconAdapter((thirdRowData.map { (it.image ?: "") }), { expandCells(300) }, objUtils)
            binding.toggleExpand.setOnClickListener {
                onExpandClick(300, it)
            }
            setupMotionListener()
            binding.toggleCollapse.setOnClickListener {
                onCollapseClick(300, it)
            }
            // Onboarding is scheduled only here, where a third row exists to expand.
            maybeShowOnboarding(300)

        } else {
            // With no third row, the layout moves straight to the state that disables the toggle.
            binding.motionLayout.transitionToState(R.id.disableToggle, disableToggleDuration)
        }
    }
    private fun expandCells(animationDuration: Int) {
        setExpanded(shouldExpand = true, animationDuration = animationDuration, userExplicitlyToggled = true)
    }

    private fun onExpandClick(animationDuration: Int, it: View) {
        setExpanded(shouldExpand = true, animationDuration = animationDuration, userExplicitlyToggled = true)
    }

    private fun onCollapseClick(animationDuration: Int, it: View) {
        setExpanded(shouldExpand = false, animationDuration = animationDuration, userExplicitlyToggled = true)
    }

    private fun getNonScrollingLayoutManager(size: Int, rank: ServiceRowType): GridLayoutManager {
        // Six spans let both two-per-row (span 3) and three-per-row (span 2) layouts divide
        // evenly; with vertical scrolling disabled, the grid does not scroll on its own.
        return object : GridLayoutManager(requireActivity(), 6) {
            override fun canScrollVertically(): Boolean = false
        }.apply {
            spanSizeLookup = SpanSizeLookup(rank, size, this@ServiceTypesFragment)
        }
    }

    /**
     * A second-row local index of 0 becomes overall index 2.
     */
    private fun onSecondRowItem(item: ServiceTypeItem, index: Int) {
        onItemClick(item, index + firstRowSize)
    }

    /**
     * A third-row local index of 1 becomes 1 + 2 + 3 = 6.
     */
    private fun onThirdRowItem(item: ServiceTypeItem, index: Int) {
        onItemClick(item, index + firstRowSize + secondRowSize)
    }

    /**
     * Receives overall indices from every row; an index of 5 or above means the item came from the
     * third row.
     */
    private fun onFirstRowItem(item: ServiceTypeItem, index: Int) {
        handleItemClick(item, index, index >= firstRowSize + secondRowSize)
    }

    /**
     * Bound as a property so the first row's adapter and the offset handlers share one entry
     * point.
     */
    private val onItemClick = ::onFirstRowItem

    // The first row shares the 6 spans among its own items; other rows use the second row's size
    private class SpanSizeLookup(
        private val rank: ServiceRowType,
        private val size: Int,
        private val fragment: ServiceTypesFragment
    ) : GridLayoutManager.SpanSizeLookup() {
        /**
         * In the first row, one item spans 6 and two items span 3 each. The second and third rows
         * always use 6 / 3 = 2, so the third row wraps after every three items.
         */
        override fun getSpanSize(position: Int): Int =
            if (rank == ServiceRowType.FirstRow) 6 / size else 6 / fragment.secondRowSize
    }


    private fun handleItemClick(item: ServiceTypeItem, viewIndex: Int, fromExtraRows: Boolean) {
        // Types not matched here are ignored. The first three branches log the tap through both
        // tracker and Analytics before asking the parent to open the item.
        when (item.type) {
            "Stores" -> {
                tracker.trackVerticalOpened(item.nameEn ?: "", AnalyticsTracker.StoreType.STORE)
                Analytics.getInstance().trackItemClick(objUtils, item, viewIndex, fromExtraRows)
                 getParentCallback()?.openStore(item)
            }
            "Web view" -> {
                tracker.trackVerticalOpened(item.nameEn ?: "", AnalyticsTracker.StoreType.STORE)
                Analytics.getInstance().trackItemClick(objUtils, item, viewIndex, fromExtraRows)
                getParentCallback()?.openWebView(item)
            }
            "Service types" -> {
                item.id.notNull {
                    tracker.trackVerticalOpened(item.nameEn ?: "", AnalyticsTracker.StoreType.SERVICE_TYPE)
                    Analytics.getInstance().trackItemClick(objUtils, item, viewIndex, fromExtraRows)
                    getParentCallback()?.openServiceType(item)
                }
            }
            "Brisatix" -> {
                // Brisatix opens its own activity and is not tracked.
                val i = BrisaTixActivity.createIntentWithItem(requireActivity(), item)
                requireActivity().startActivity(i)
            }
        }
    }







    private fun setupMotionListener() {
        // Toggle visibility changes only when a transition completes, using the expanded value
        // that was set before the transition started.
        binding.motionLayout.setTransitionListener(object : MotionLayout.TransitionListener {
            override fun onTransitionStarted(motionLayout: MotionLayout, startId: Int, endId: Int) {}

            override fun onTransitionChange(motionLayout: MotionLayout, startId: Int, endId: Int, progress: Float) {}

            override fun onTransitionCompleted(motionLayout: MotionLayout, currentId: Int) {
                if (expanded) {
                    binding.toggleCollapse.visibility = View.VISIBLE
                    binding.toggleExpand.visibility = View.GONE
                } else {
                    binding.toggleCollapse.visibility = View.GONE
                    binding.toggleExpand.visibility = View.VISIBLE
                }
            }

            override fun onTransitionTrigger(
                motionLayout: MotionLayout, triggerId: Int,
                positive: Boolean, progress: Float
            ) {}
        })
    }

    /**
     * The first step of onboarding: after 1.5 s the cells expand, after another 1.5 s they
     * collapse, and only then is the onboarding marked as seen.
     */
    private fun maybeShowOnboarding(animationDuration: Int) {
        val hasSeen = objUtils.prefs.getBoolean("has_seen_expand_cells_onboarding")
        if (!hasSeen) {
            runDelayed({ showOnboardingExpand(animationDuration) }, 1500)
        }
    }

    private fun showOnboardingExpand(animationDuration: Int) {
        // Not started by the user, so no toggle analytics event is sent.
        setExpanded(shouldExpand = true, animationDuration = animationDuration, userExplicitlyToggled =  false)
        runDelayed({ showOnboardingCollapse(animationDuration) }, 1500)
    }

    private fun showOnboardingCollapse(animationDuration: Int) {
        setExpanded(shouldExpand = false, animationDuration = animationDuration, userExplicitlyToggled = false)
        objUtils.prefs.saveBoolean("has_seen_expand_cells_onboarding", true)
    }

    /**
     * Expanding updates the second row's adapter at once and then animates to end. Collapsing
     * animates to start and changes the adapter only after the animation duration, for example 300
     * ms. Only user toggles are reported to Analytics.
     */
    private fun setExpanded(shouldExpand: Boolean, animationDuration: Int, userExplicitlyToggled: Boolean) {
        this.expanded = shouldExpand
        if (shouldExpand) {
            (binding.serviceRow2.adapter as ServiceTypeAdapter).setAllExpanded(shouldExpand)
            binding.motionLayout.transitionToState(R.id.end, animationDuration)
        } else {
            // The delay equals the transition duration, so the second row's adapter changes once
            // the collapse transition time has elapsed.
            binding.serviceRow2.postDelayed({
                applyExpandedState(shouldExpand)
            }, animationDuration.toLong())
            binding.motionLayout.transitionToState(R.id.start, animationDuration)
        }
        if(userExplicitlyToggled) {
            Analytics.getInstance().trackExpandToggle(this.expanded)
        }
    }

    private fun applyExpandedState(expanded: Boolean) {
        (binding.serviceRow2.adapter as ServiceTypeAdapter).setAllExpanded(expanded)
    }


    companion object {

        /**
         * Stores a copy of the list under the key that onViewCreated reads.
         */
        fun newInstance(list: List<ServiceTypeItem>): ServiceTypesFragment {
            return ServiceTypesFragment().apply {
                arguments = Bundle().apply { putParcelableArrayList("service_type_list", ArrayList(list)) }
            }
        }

    }

}
