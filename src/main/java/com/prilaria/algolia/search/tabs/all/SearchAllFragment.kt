/*
 * Shows the "All" tab of a search screen, where one RecyclerView stacks a menu section (at most
 * ten items), an optional stores label and paged shop results through a ConcatAdapter. The view
 * model is owned by the parent fragment, so the query and results live in that shared scope.
 * loadData's observers push menu lists into the menu adapter and PagingData into the shop adapter.
 * The shop adapter's load states drive the shimmer, the empty view, an error dialog and a fallback
 * service fetch. A second load-state collector sends a global-search analytics event once a chosen
 * suggestion's refresh finishes, and search() refreshes paging only when the view model accepts
 * the query.
 */
package com.prilaria.algolia.search.tabs.all

import android.annotation.SuppressLint
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.search3.SearchViewModel
import app.search3.SearchItemAdapter
import app.menu.search.SearchItemInteraction
import com.prilaria.R
import com.prilaria.algolia.bean.MenuResult
import com.prilaria.algolia.bean.SearchResultBean
import com.prilaria.algolia.search.SearchFragment
import com.prilaria.algolia.search.tabs.BaseSearchTabFragment
import com.prilaria.bean.Shop
import com.prilaria.utils.AppPrefs
import com.prilaria.utils.AppUtils
import common.RecyclerUtils
import app.common.Utils
import app.common.dpToPx
import app.binding.SearchAllFragmentBinding
import app.analytics.Analytics
import app.dialog.DialogUtils
import kotlin.math.abs
import kotlinx.coroutines.launch
import app.common.ViewUtils
import app.extensions.invisible
import app.search2.SearchEventsTracker
import app.search2.SearchViewModelFactory
import app.search2.StoreListAdapter
import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState
import androidx.paging.PagingData
import featureflags.FeatureFlags
import screens.Screen
import screens.ScreenRef
import screens.SearchAllScreen

class SearchAllFragment : BaseSearchTabFragment() {
    private lateinit var binding: SearchAllFragmentBinding
    private val viewModelFactoryHolder = ScreenRef(SearchAllScreen)
    val viewModelFactory: Screen get() = viewModelFactoryHolder.screen
    /**
     * Because the owner is requireParentFragment, the instance is kept in the parent's
     * ViewModelStore; createViewModelFactory runs only when that store has no SearchViewModel yet.
     */
    private val viewModel: SearchViewModel by viewModels(
        ownerProducer = ::requireParentFragment,
        factoryProducer = ::createViewModelFactory
    )
    override fun getPresenter(): SearchViewModel = viewModel

    /**
     * Lazy, so the language is read once per fragment instance on first access, and later changes
     * to the preference are not seen here.
     */
    private val appLocale by lazy {
        AppPrefs.getLanguage()
    }
    private lateinit var menuItemsListAdapter: MenuListAdapter
    private lateinit var storesLabelAdapter: SearchItemAdapter
    private lateinit var searchResultAdapter: StoreListAdapter
    val searchQuery: String
        get() = appLocale

    /**
     * Reading this before setupRecyclerview throws, because searchResultAdapter is lateinit;
     * getDefaultSpanCount guards that case and returns -1 instead.
     */
    override val itemCount get() = searchResultAdapter.itemCount
    override fun getDefaultSpanCount(): Int =
        if (::searchResultAdapter.isInitialized) itemCount else -1
    /**
     * Makes sure the parent's load-time trace is stopped at most once per fragment instance, on
     * the first non-null menu update.
     */
    private var traceStopped = false

    private fun stopSearchTrace() {
        if (!traceStopped && parentFragment is SearchFragment) {
            (parentFragment as? SearchFragment)?.loadTimeTrace?.stop()
            traceStopped = true
        }
    }

    /**
     * Only the empty view's bottom padding differs between the two cases: it gets 66dp, converted
     * to pixels, when there is no room. The list padding is reset to zero in both branches, which
     * also overrides any value set by setListPadding.
     */
    override fun updateRoomState(hasRoom: Boolean) {
        if (hasRoom) {
            binding.emptyStoreView.root.setPadding(
                0, 0, 0, 0
            )
            binding.rvSearchList.setPadding(0, 0, 0, 0)
        } else {
            binding.emptyStoreView.root.setPadding(
                0, 0, 0, 66f.dpToPx()
            )
            binding.rvSearchList.setPadding(0, 0, 0, 0)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = SearchAllFragmentBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // When the fragment is restored from saved state, the adapters are still set up but the
        // initial load is skipped.
        setupRecyclerview()
        if (savedInstanceState != null) return

        getPresenter().search()
    }

    override fun loadData() {
        // Menu results are observed with the fragment as owner and shop results with
        // viewLifecycleOwner, so the menu observer outlives a destroyed view and stays until the
        // fragment itself is destroyed.
        getPresenter().menuResults.observe(this) { data ->
            updateMenuItems(data)
        }

        getPresenter().searchResults.observe(viewLifecycleOwner) { result ->
            updateSearchResults(result)
        }
    }

    /**
     * Counts the full menu list from the view model, not the at most ten items that
     * updateMenuItems displays.
     */
    override fun getListItemCount(): Int =
        getPresenter().menuResults.value?.size ?: 0

    /**
     * A null list does nothing. For 14 menu results, subList(0, 10) shows the first 10 and
     * MenuListData records a size of 10. The recycled view pool is cleared and the adapter is
     * emptied before the new list is submitted.
     */
    private fun updateMenuItems(list: List<MenuResult>?) {
        list?.run {
            val limitedList = if (this.size > 10) {
                subList(0, 10)
            } else {
                this
            }
            binding.rvSearchList.recycledViewPool.clear()
            menuItemsListAdapter.submitList(null)
            menuItemsListAdapter.submitList(
                MenuListData(limitedList.size, limitedList).build()
            )
            stopSearchTrace()
        }
    }

    private fun updateSearchResults(data: PagingData<SearchResultBean>) {

        // The hidden promotion ids are set before every submitData, so each new PagingData is
        // shown with the current itemSelections.
        searchResultAdapter.setHidePromotionIds(itemSelections)

        searchResultAdapter.submitData(lifecycle, data)
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun setupRecyclerview() {
        storesLabelAdapter = SearchItemAdapter()

        menuItemsListAdapter = MenuListAdapter(object : MenuListAdapter.Listener {
            override fun onMenuItemSelected(item: MenuResult, position: Int) {
                // Clicks count only while the network is available and searchHelper allows them;
                // negative positions, such as -1 for no position, are ignored.
                if (Utils.isNetworkAvailable(requireContext()) && searchHelper.isClickAllowed()) {
                    if (position >= 0)
                        notifyParentMenuItemLocationSelected(position, item, this@SearchAllFragment.getPresenter().getLocation())
                }
            }
            override fun onHeaderClicked() {
                notifyParentRefresh()
            }
        })

        searchResultAdapter = StoreListAdapter(object : SearchItemInteraction {
            override fun onItemClick(item: Shop, itemPosition: Int) {
                if (Utils.isNetworkAvailable(requireContext()) && searchHelper.isClickAllowed()) {
                    if (itemPosition >= 0)
                        notifyParentShopClicked(itemPosition, item)
                }
            }
        })

        // Runs on every combined load-state change of the shop adapter and drives the shimmer, the
        // empty state and error handling.
        searchResultAdapter.addLoadStateListener {
            handleLoadState(it)
        }

        // The adapter order sets the screen order: the menu section, then the stores label, then
        // the paged shops.
        val concatAdapter = ConcatAdapter(menuItemsListAdapter, storesLabelAdapter, searchResultAdapter)
        binding.rvSearchList.adapter = concatAdapter

        RecyclerUtils.bindAdapter(binding.rvSearchList, concatAdapter)

        // Returning false from hideKeyboardOnTouch leaves the touch unconsumed, so the list still
        // scrolls while the keyboard is hidden.
        binding.rvSearchList.setOnTouchListener { view, motionEvent ->
            hideKeyboardOnTouch(view, motionEvent)
        }

        // The flag is read once, when the list is set up; changing it later has no effect on an
        // existing view.
        if (FeatureFlags.enableSpecialStoreOrder.isEnabled()) {
            binding.rvSearchList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    Utils.runSafely(block = { updatePagination(recyclerView, dy) })
                }

                private fun updatePagination(view: RecyclerView, dy: Int) {
                    val layoutManager = view.layoutManager as LinearLayoutManager

                    val firstVisibleItem = layoutManager.findFirstVisibleItemPosition()
                    val totalItemCount = layoutManager.itemCount
                    val lastVisibleItem = layoutManager.findLastVisibleItemPosition()

                    // Positions are in the combined list, so the menu and label rows count toward
                    // the 10. Velocity uses integer division: a dy of 120 over 40 ms gives 3
                    // pixels per millisecond.
                    if (firstVisibleItem >= 10) {
                        val currentTime = System.currentTimeMillis()
                        val timespan = currentTime - lastQueryTime
                        lastQueryTime = currentTime
                        val velocity = abs(dy) / timespan

                        if (velocity >= pageSize) {
                            updateSpecialServiceVisibility(searchResultAdapter.itemCount, true)
                        }
                    }

                    // Reached when the last row of the whole combined list is visible, whatever
                    // the scroll speed.
                    if (totalItemCount - 1 == lastVisibleItem) {
                        updateSpecialServiceVisibility(searchResultAdapter.itemCount, true)
                    }
                }
            })
        }

        // Collected in the view lifecycle scope, so collection stops when the view is destroyed.
        // Events are sent only after a finished refresh while the fragment is visible and resumed.
        // The suggestion flag is cleared before tracking, so each selected suggestion produces one
        // event.
        viewLifecycleOwner.lifecycleScope.launch {
            searchResultAdapter.loadStateFlow.collect { state ->
                if (state.refresh is LoadState.NotLoading && isVisible && isResumed) {
                    (parentFragment as? SearchFragment)?.let {
                        if (it.isSuggestionSelected()) {
                            it.setSuggestionSelected(false)

                            // Uses loaded items only. With 25 loaded shops, the first 10 object
                            // IDs and sort positions are each joined with commas for the event.
                            val itemSelectedlList =
                                if (searchResultAdapter.snapshot().items.size >= 10) {
                                    searchResultAdapter.snapshot().items.take(10)
                                } else {
                                    searchResultAdapter.snapshot().items
                                }

                            // Menu ids and names come from the menu adapter's first entry; each is
                            // null when the adapter is empty or that entry has no list.
                            val menuId =
                                if (menuItemsListAdapter.currentList.isNotEmpty())
                                    menuItemsListAdapter.currentList[0].list?.map { menuItem -> menuItem.itemId }
                                        ?.let { ids -> TextUtils.join(",", ids) }
                                else null

                            val menuName =
                                if (menuItemsListAdapter.currentList.isNotEmpty())
                                    menuItemsListAdapter.currentList[0].list?.map { menuItem -> menuItem.getName(searchQuery) }
                                        ?.let { names -> TextUtils.join(",", names) }
                                else null

                            Analytics.getInstance().trackGlobalSearch(
                                "global_search",
                                getPresenter().currentQuery.length,
                                getPresenter().currentQuery,
                                searchResultAdapter.itemCount,
                                "All",
                                0,
                                "",
                                TextUtils.join(",",
                                    itemSelectedlList.map { item -> item.objectID.toString() }),
                                TextUtils.join(",",
                                    itemSelectedlList.map { item -> item.sortPosition.toString() }),
                                menuId,
                                menuName,
                            )
                        }
                    }
                }
            }
        }
    }

    private fun handleLoadState(it: CombinedLoadStates) {
        // Only the refresh state shows the shimmer; loading further pages while appending leaves
        // the list visible.
        setLoadingState(it.refresh is LoadState.Loading)

        val refresh = it.refresh
        val append = it.append

        // When both refresh and append are idle, the end of paging is reached and no shops were
        // loaded, services are fetched for the same query. This can repeat on each callback that
        // matches these conditions.
        if (refresh is LoadState.NotLoading) {
            if (append is LoadState.NotLoading) {
                val isLastPage = append.endOfPaginationReached
                if (isLastPage && itemCount <= 0) {
                    getPresenter().fetchServices(getPresenter().currentQuery)
                }
            }
        }

        // The default error dialog appears only while the network is available, so errors while
        // offline show nothing here.
        val isError = refresh is LoadState.Error || append is LoadState.Error

        if (isError && Utils.isNetworkAvailable(requireContext())) {
            DialogUtils.showDefaultErrorMessage(activity)
        }
    }

    private fun hideKeyboardOnTouch(it: View, motionEvent: MotionEvent): Boolean {
        AppUtils.hideSoftInput(it)
        return false
    }

    private fun updateStoresLabel() {
        if (itemCount <= 0) {
            // The stores label row is present only when at least one shop is loaded, so the label
            // never sits above an empty section.
            storesLabelAdapter.submitList(listOf())
        } else {
            storesLabelAdapter.submitList(listOf(getString(R.string.bottom_menu_stores)))
        }
    }

    private fun setLoadingState(show: Boolean) {
        if (show) {
            ViewUtils.hide(binding.emptyStoreView.root)
            binding.rvSearchList.invisible()
            ViewUtils.show(binding.shimmerEffect)
            binding.shimmerEffect.showShimmer(true)
        } else {
            // The results are shown 250 ms after loading ends. The main-looper post is not tied to
            // the lifecycle, which is why showResultsOrEmptyState first checks that the fragment
            // is still attached.
            Handler(Looper.getMainLooper()).postDelayed({
                showResultsOrEmptyState()
            }, 250)
        }
    }

    private fun showResultsOrEmptyState() {
        if (!isAdded || isDetached) {
            return
        }
        // The empty view appears only when both the shops and the menu results are empty;
        // menu-only results still show the list.
        if (itemCount <= 0 && (getPresenter().menuResults.value?.size ?: 0) <= 0) {
            updateSpecialServiceVisibility(itemCount, true)
            binding.emptyStoreView.noResultText.text = getString(R.string.lbl_no_search_result_for, getPresenter().currentQuery)
            ViewUtils.show(binding.emptyStoreView.root)
        } else {
            updateStoresLabel()
            ViewUtils.hide(binding.emptyStoreView.root)
            ViewUtils.show(binding.rvSearchList)
        }

        // With 2 shops, special-service visibility is updated even though the list is shown; with
        // 0 shops it is updated here and again in the empty branch.
        if (itemCount <= 3) {
            updateSpecialServiceVisibility(itemCount, true)
        }

        // The shimmer is hidden in every branch once results or the empty state are decided.
        ViewUtils.hide(binding.shimmerEffect)
    }

    /**
     * Sets only the bottom padding; updateRoomState later resets it to zero.
     */
    fun setListPadding(it: Int) {
        binding.rvSearchList.setPadding(0, 0, 0, it)
    }

    private fun createViewModelFactory(): ViewModelProvider.Factory {
        val app = requireActivity().application
        // The events tracker is built from the screen held by viewModelFactoryHolder, and the
        // Application comes from the hosting activity.
        return SearchViewModelFactory(app, SearchEventsTracker(viewModelFactory))
    }

    override fun search(query: String) {
        // Paging reloads from the first page only when applyQuery reports that the query was
        // applied.
        if (getPresenter().applyQuery(query)) {
            searchResultAdapter.refresh()
        }
    }

    companion object
}
