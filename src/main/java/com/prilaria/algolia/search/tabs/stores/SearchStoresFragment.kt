/*
 * Shows store search results for a query in one list built from two adapters: a list of stores
 * that skip the geo filter, followed by a paged list of regular matches. The view model is scoped
 * to the parent fragment and feeds both adapters through LiveData observed in loadData. The
 * adapters must first be created by setupRecyclerview, which runs from onViewCreated. Load states
 * of the paged adapter drive the shimmer, the empty view, a services fallback when no store
 * matches, and one analytics event after a suggestion is picked. When its feature flag is on,
 * scrolling and short result lists can reveal the special-service entry.
 */
package com.prilaria.algolia.search.tabs.stores

import app.search4.AlgoliaResponse
import app.analytics.Analytics
import android.annotation.SuppressLint
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.prilaria.R
import com.prilaria.algolia.bean.SearchResultBean
import com.prilaria.algolia.search.SearchFragment
import com.prilaria.algolia.search.tabs.BaseSearchTabFragment
import com.prilaria.bean.Shop
import com.prilaria.utils.AppUtils
import app.common.AppConstants
import common.RecyclerUtils
import app.common.Utils
import app.common.dpToPx
import app.binding.FragmentSearchStoresBinding
import app.common.ViewUtils.hide
import app.common.ViewUtils.show
import kotlinx.coroutines.launch
import app.menu.search.SearchItemInteraction
import screens.Screen
import screens.ScreenRef
import screens.SearchStoresScreen
import app.search2.AlternateSearchViewModelFactory
import app.search2.SearchEventsTracker
import app.search2.StoreListAdapter
import app.search2.StorePagedListAdapter
import search.stores.SearchStoresViewModel
import kotlin.math.abs

class SearchStoresFragment : BaseSearchTabFragment() {

    /**
     * Holds the screen reference that getSearchDependencies hands to the events tracker built by
     * the view model factory.
     */
    private val dependencyProvider = ScreenRef(SearchStoresScreen)

    fun getSearchDependencies(): Screen = dependencyProvider.screen


    /**
     * Scoped to the parent fragment, so the instance and its query state outlive this tab's view
     * and are shared through the parent; the factory runs only when that owner has no instance
     * yet.
     */
    private val viewModel: SearchStoresViewModel by viewModels(
        ownerProducer = { requireParentFragment() },
        factoryProducer = { AlternateSearchViewModelFactory(requireActivity().application, SearchEventsTracker(getSearchDependencies())) }
    )

    private lateinit var binding: FragmentSearchStoresBinding

    /**
     * Paging adapter for regular results; its load states drive the loading, empty and analytics
     * handling.
     */
    private lateinit var searchResultAdapter: StoreListAdapter

    /**
     * Takes whole lists via submitList and sits ahead of the paged adapter in the combined list.
     */
    private lateinit var skipGeoSearchResultAdapter: StorePagedListAdapter

    /**
     * The suppression covers the touch listener below, which hides the keyboard without calling
     * performClick.
     */
    @SuppressLint("ClickableViewAccessibility")
    private fun setupRecyclerview() {

        // Clicks are dropped when offline or when the search helper blocks them, and negative
        // positions are ignored.
        searchResultAdapter = StoreListAdapter(searchItemInteraction = object : SearchItemInteraction {
            override fun onItemClick(item: Shop, itemPosition: Int) {
                if (!Utils.isNetworkAvailable(requireContext())) return
                if (!searchHelper.isClickAllowed()) return
                if (itemPosition >= 0) notifyParentShopClicked(itemPosition, item)
            }
        })

        // Same click rules as the regular adapter, so both sections report clicks to the parent in
        // the same way.
        skipGeoSearchResultAdapter = StorePagedListAdapter(searchItemInteraction = object : SearchItemInteraction {
            override fun onItemClick(item: Shop, itemPosition: Int) {
                if (!Utils.isNetworkAvailable(requireContext())) return
                if (!searchHelper.isClickAllowed()) return
                if (itemPosition >= 0) notifyParentShopClicked(itemPosition, item)
            }
        })

        // Load states come only from the paged adapter, so the skip-geo section never toggles the
        // shimmer or the empty view by itself.
        searchResultAdapter.addLoadStateListener {
            handleLoadStateChange(it)
        }

        // Order matters: skip-geo stores appear above the paged results, and positions in the
        // scroll listener count across both.
        val concatListOFAdapters = ConcatAdapter(skipGeoSearchResultAdapter, searchResultAdapter)
        binding.rvStores.adapter = concatListOFAdapters

        binding.rvStores.setOnTouchListener { view, _ ->
            AppUtils.hideSoftInput(view)
            // Returning false leaves the touch unconsumed, so scrolling and item clicks still work
            // after the keyboard is hidden.
            false
        }

        // Shows the special-service entry when scrolling fast or reaching the end of the list
        if (featureflags.FeatureFlags.enableSpecialStoreOrder.isEnabled()) {
            binding.rvStores.addOnScrollListener(object : RecyclerView.OnScrollListener(){
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    Utils.runSafely {
                        run {
                            val layoutManager = recyclerView.layoutManager as LinearLayoutManager
                            val firstCompletelyVisibleItemPosition = layoutManager.findFirstVisibleItemPosition()
                            // Speed is measured only once the first visible row is at position 10
                            // or later in the combined list.
                            if (firstCompletelyVisibleItemPosition >= 10) {
                                val currentTime = System.currentTimeMillis()
                                // lastQueryTime is reset on each measured callback, so the next
                                // speed covers only the gap since this scroll event.
                                val timeSpentInSearch = currentTime - lastQueryTime
                                lastQueryTime = currentTime

                                // Scroll speed in pixels per millisecond
                                val speed = abs(dy) / timeSpentInSearch

                                // The page size doubles as the threshold, so only scrolls of at
                                // least that many pixels per millisecond count as fast.
                                val throttleSpeedThreshold = pageSize

                                if (speed >= throttleSpeedThreshold) {
                                    updateSpecialServiceVisibility(searchResultAdapter.itemCount, show = true)
                                }
                            }

                            val lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition()

                            // itemCount here spans both adapters, so this fires when the last row
                            // of the combined list is visible; the count passed on is only that of
                            // the paged adapter.
                            if (layoutManager.itemCount - 1 == lastVisibleItemPosition) updateSpecialServiceVisibility(searchResultAdapter.itemCount, true)
                        }
                    }
                }
            })
        }

        RecyclerUtils.bindAdapter(binding.rvStores, concatListOFAdapters)

        viewLifecycleOwner.lifecycleScope.launch {
            searchResultAdapter.loadStateFlow.collect {
                // Reacts only once a refresh has settled while the tab is visible and resumed, so
                // a hidden tab sends no event.
                if (it.refresh is LoadState.NotLoading && this@SearchStoresFragment.isVisible && this@SearchStoresFragment.isResumed)
                    // The flag is cleared before tracking, so one suggestion pick yields one event
                    // even though the flow emits again later.
                    if ((parentFragment as? SearchFragment)?.isSuggestionSelected() == true) {
                        (parentFragment as? SearchFragment)?.setSuggestionSelected(false)

                        // Up to ten loaded stores from the paged adapter supply the comma-joined
                        // objectID and id lists; skip-geo stores are not included.
                        val shopList = searchResultAdapter.snapshot().items.take(10)

                        Analytics.getInstance().trackGlobalSearch(
                            "global_search",
                            getPresenter().currentQuery.length,
                            getPresenter().currentQuery,
                            searchResultAdapter.itemCount,
                            "Store",
                            0, "", shopList.joinToString(",") { it.objectID.toString() }, shopList.joinToString(",") { it.id.toString() }, null, null
                        )
                    }
            }
        }


    }

    private fun handleLoadStateChange(it: CombinedLoadStates) {
        // Shimmer shows only during a refresh; every other state, appends included, schedules
        // refreshListVisibility.
        setLoadingVisible(it.refresh is LoadState.Loading)
        // Falls back to service results only when paging has fully finished with zero regular
        // stores; a refresh error or a pending append skips this.
        if (it.refresh is LoadState.NotLoading && it.append is LoadState.NotLoading && it.append.endOfPaginationReached) {
            // Refresh finished and no more pages to append
            if (searchResultAdapter.itemCount <= 0) {
                getPresenter().fetchServices(getPresenter().currentQuery)
            }
        }
    }

    private fun setLoadingVisible(showLoading: Boolean) {
        if (showLoading) {
            hide(binding.llEmptyStoreView.root)
            show(binding.rvStores)
            show(binding.shimmerEffect)
            binding.shimmerEffect.showShimmer(true)
        } else {
            // Put the view update back on the queue
            Handler(Looper.getMainLooper()).postDelayed({
                refreshListVisibility()
            }, 250)
        }
    }

    private fun refreshListVisibility() {
        if (isAdded && !isDetached) {

            // The empty view appears only when both sections are empty; for example, zero paged
            // stores with one skip-geo store keeps the list visible.
            if (searchResultAdapter.itemCount <= 0 && getPresenter().getSkipGeoStoresLD()?.value?.value?.data.isNullOrEmpty()) {
                updateSpecialServiceVisibility(searchResultAdapter.itemCount, true)
                binding.llEmptyStoreView.apply {
                    noResultText.text = getString(R.string.lbl_no_search_result_for, getPresenter().currentQuery)
                }
                show(binding.llEmptyStoreView.root)
            } else {
                hide(binding.llEmptyStoreView.root)
                show(binding.rvStores)
            }

            // Short lists also show the special-service entry: with 2 stores the list is shown and
            // the entry added, while with 4 only scrolling can show it.
            if (searchResultAdapter.itemCount <= 3) {
                updateSpecialServiceVisibility(searchResultAdapter.itemCount, true)
            }

            // The shimmer is hidden in every branch once the delayed check runs.
            hide(binding.shimmerEffect)

        }
    }

    override fun getPresenter(): SearchStoresViewModel = viewModel

    /**
     * Only forwards the query; results arrive through the LiveData observed in loadData.
     */
    override fun search(query: String) {
        getPresenter().applyQuery(query)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The binding is inflated without the container, so no layout params from the parent are
        // applied to the root.
        binding = FragmentSearchStoresBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        hide(binding.llShimmer.itemsShimmerScroll)

        // The adapters are created with each new view; loadData uses the lateinit adapters, so
        // it must not run before this setup.
        setupRecyclerview()
    }

    override fun loadData() {

        // Failed results are ignored, which leaves the previous skip-geo list in place.
        getPresenter().getSkipGeoStoresLD()?.observe(this){ result ->

            if (result.isSuccess) {
                // The raw payload is cast to a response of search beans, and its data list goes to
                // the skip-geo adapter as is.
                val response = result.raw as AlgoliaResponse<SearchResultBean>
                // Bot-originated searches hide ids from itemSelections, while others read the
                // promotion map from the arguments; the ids are set before submitting so the new
                // rows bind with them.
                val hiddenIds: HashMap<Int, Boolean> =
                    if (requireArguments().getString(AppConstants.callFromKey).orEmpty().contains("bot")) {
                        itemSelections
                    } else {
                        requireArguments().getSerializable(AppConstants.promotionIdKey) as HashMap<Int, Boolean>
                    }
                skipGeoSearchResultAdapter.setHidePromotionIds(hiddenIds)
                skipGeoSearchResultAdapter.submitList(response.data)
            }
        }

        getPresenter().getStoresLD()?.observe(this) {

            val hiddenIds: HashMap<Int, Boolean> =
                if (requireArguments().getString(AppConstants.callFromKey).orEmpty().contains("bot")) {
                    itemSelections
                } else {
                    requireArguments().getSerializable(AppConstants.promotionIdKey) as HashMap<Int, Boolean>
                }
            searchResultAdapter.setHidePromotionIds(hiddenIds)
            // submitData is tied to the fragment lifecycle, so paging for this data stops when
            // that lifecycle is destroyed.
            searchResultAdapter.submitData(lifecycle, it)
        }

    }

    override fun updateRoomState(hasRoom: Boolean) {
        if (hasRoom) {
            // With room, the empty view drops its padding and the list reserves 90 dp at the
            // bottom; without room the empty view takes 66 dp instead.
            binding.llEmptyStoreView.root.setPadding(
                0,
                0,
                0,
                0
            )
            binding.rvStores.setPadding(
                0,
                0,
                0,
                90.dpToPx()
            )
        } else {
            binding.llEmptyStoreView.root.setPadding(
                0,
                0,
                0,
                66f.dpToPx()
            )
            binding.rvStores.setPadding(
                0,
                0,
                0,
                0
            )
        }
    }

  override fun getListItemCount() = -1

  override fun getDefaultSpanCount(): Int {
    // Calls made before onViewCreated creates the adapter would throw on the unset lateinit, so
    // they get 0 instead.
    if(::searchResultAdapter.isInitialized)
        return searchResultAdapter.itemCount
    return 0
  }

  companion object
}
