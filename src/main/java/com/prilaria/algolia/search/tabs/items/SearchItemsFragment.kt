/*
 * Shows the Items tab of a search screen as a paged grid of menu results, fed by a view model
 * shared with the parent fragment. loadData observes the presenter's paged items and submits them
 * to the adapter. The adapter's load states then drive the shimmer, list and empty view, reapply
 * an empty query, and send one analytics event when the parent marks a suggestion as selected.
 * When the special store order flag is on, scrolling and small result counts call
 * updateSpecialServiceVisibility. loadData uses the adapter, so setupRecyclerview must run before
 * it.
 */
package com.prilaria.algolia.search.tabs.items

import app.analytics.Analytics
import android.annotation.SuppressLint
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.paging.LoadState
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.prilaria.R
import com.prilaria.algolia.bean.MenuResult
import com.prilaria.algolia.search.SearchFragment
import com.prilaria.algolia.search.tabs.BaseSearchTabFragment
import com.prilaria.utils.AppPrefs
import com.prilaria.utils.AppUtils
import common.RecyclerUtils
import app.common.Utils
import app.common.dpToPx
import app.binding.SearchItemsBinding
import decoration.SpacingItemDecoration
import featureflags.FeatureFlags
import kotlinx.coroutines.launch
import app.menu.search.MenuItemClickListener
import app.menu.search.MenuItemsAdapter
import screens.Screen
import screens.ScreenRef
import screens.SearchItemsScreen
import app.search2.SearchEventsTracker
import app.search2.SearchViewModelFactory2
import searchitems.SearchItemsViewModel
import app.common.ViewUtils
import kotlin.math.abs

class SearchItemsFragment : BaseSearchTabFragment() {

    private lateinit var binding: SearchItemsBinding
    private lateinit var menuItemsAdapter: MenuItemsAdapter

    // Key resolved once and used to read the item names
    val cachedKey: String by lazy {
        // Read on first access and then kept for the fragment's life, so a later language change
        // does not reach the getName calls below.
        AppPrefs.getLanguage()
    }

    /**
     * The screen held here is passed to SearchEventsTracker when the view model factory runs.
     */
    private val algoliaProvider = ScreenRef(SearchItemsScreen)
    val searchClient: Screen get() = algoliaProvider.screen

    /**
     * Scoped to the parent fragment, so tabs under the same parent share one instance, and the
     * factory only runs when the parent has none yet.
     */
    private val itemsViewModel: SearchItemsViewModel by viewModels(
        ownerProducer = { requireParentFragment() },
        factoryProducer = {
            val app = requireActivity().application
            val tracker = SearchEventsTracker(searchClient)
            SearchViewModelFactory2(app, tracker)
        }
    )
    override fun getPresenter(): SearchItemsViewModel = itemsViewModel

    override fun getDefaultSpanCount(): Int = -1

    /**
     * -1 means the adapter has not been created yet, which is distinct from the 0 of an empty
     * list.
     */
    override fun getListItemCount(): Int =
        if (::menuItemsAdapter.isInitialized) menuItemsAdapter.itemCount else -1

    override fun updateRoomState(hasRoom: Boolean) {
        if (hasRoom) {
            // With room, the empty view drops its bottom padding and the list reserves 90dp at the
            // bottom. Without room, the empty view gets 66dp and the list none.
            binding.llEmptyStoreView.root.setPadding(
                0, 0, 0, 0
            )
            // Padding top 8dp and bottom 90dp
            binding.rvStoreItems.setPadding(
                0, PADDING_DP.dpToPx(), 0, 90.dpToPx()
            )
        } else {
            binding.llEmptyStoreView.root.setPadding(0, 0, 0, 66f.dpToPx())
            // Padding top 8dp and bottom 0dp
            binding.rvStoreItems.setPadding(0, PADDING_DP.dpToPx(), 0, 0)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = SearchItemsBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // When the view is restored
        // by the system on recreation
        // only set up the list, and don't do any heavy operation ahead
        if(savedInstanceState != null){
            pageSize = 15
            setupRecyclerview()
            return
        }

        // Initialized the default page size
        // of the item fetching pageing
        pageSize = 15

        setupRecyclerview()
    }

    override fun loadData() {
        // Uses the fragment itself as lifecycle owner. Each new PagingData replaces what the
        // adapter holds, and a null LiveData means nothing is observed.
        getPresenter().getPagedItems()?.observe(this) {
            menuItemsAdapter.submitData(lifecycle, it)
            val itemSize = getListItemCount()
        }
    }


    /**
     * Sets up the adapter, decoration and listeners
     * of the items list and tracks the search
     * once the results are loaded
     */
    @SuppressLint("ClickableViewAccessibility")
    private fun setupRecyclerview() {

        // Clicks are dropped when offline, when searchHelper refuses them, or when the position is
        // negative.
        menuItemsAdapter = MenuItemsAdapter(object : MenuItemClickListener {
            override fun onItemClick(item: MenuResult, position: Int) {

                if (Utils.isNetworkAvailable(requireContext())) {
                    if (searchHelper.isClickAllowed() && position >= 0) {
                        notifyParentMenuItemLocationSelected(position, item, getPresenter().getLocation())
                    }
                }
            }
        }
        )

        menuItemsAdapter.addLoadStateListener {
            // A refresh in progress shows the shimmer. Every other refresh state schedules the
            // delayed switch to the list or the empty view.
            displayEmptyErrorState(it.refresh is LoadState.Loading)

            if ((it.refresh is LoadState.NotLoading)
                && (it.append is LoadState.NotLoading)
            ) {

                // Paging ended without any item, run the query again
                if (it.append.endOfPaginationReached) {

                    // itemCount is what the adapter currently holds, so the query is only
                    // reapplied when a finished load left the list empty.
                    if (menuItemsAdapter.itemCount <= 0) {
                        getPresenter().applyQuery(getPresenter().currentQuery)
                    }

                }
            }
        }

        binding.rvStoreItems.run {

            val layoutManager = GridLayoutManager(
                /* context = */ context,
                /* spanCount = */ 2
            )
            this.adapter = menuItemsAdapter

            addItemDecoration(
                SpacingItemDecoration(6f.dpToPx())
            )

            RecyclerUtils.bindAdapter(this, menuItemsAdapter)

        }


        /**
         * With this touch listener on the recyclerview,
         * We anticipate the user's tapping on
         * recyclerview, to hide the soft keyboard
         * if its open
         */
        binding.rvStoreItems.setOnTouchListener { view, event ->
            AppUtils.hideSoftInput(view)
            // Returning false leaves the event unconsumed, so scrolling and item clicks still work
            // after the keyboard is hidden.
            false
        }

        // If the special store flag is enabled
        // update the special service option
        // while the user scrolls the items
        if (FeatureFlags.enableSpecialStoreOrder.isEnabled()) {

            binding.rvStoreItems.addOnScrollListener(object : RecyclerView.OnScrollListener() {

                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)

                    Utils.runSafely {
                        val gridLayoutManager =
                            recyclerView.layoutManager as GridLayoutManager

                        // The speed check only runs while at least 10 item views are attached, and
                        // lastQueryTime is only updated inside it.
                        if (gridLayoutManager.childCount >= 10) {
                            // Current time of this scroll event
                            val now = System.currentTimeMillis()

                            // Difference in millis from the last recorded time
                            val diff = now - lastQueryTime

                            // Records the current timestamp for later calculations
                            lastQueryTime = now
                            // Pixels per millisecond using whole-number division, compared against
                            // the page size of 15. For example, dy 60 over 3 ms gives 20 and
                            // triggers the update, while dy 40 over 3 ms gives 13 and does not.
                            val velocity = abs(dy) / diff
                            if (velocity >= pageSize) {
                                updateSpecialServiceVisibility(menuItemsAdapter.itemCount, true)
                            }
                        }

                        // True when the last adapter position is on screen; with 20 items that is
                        // position 19.
                        if (gridLayoutManager.itemCount - 1
                            == gridLayoutManager.findLastVisibleItemPosition()
                        ) {
                            updateSpecialServiceVisibility(menuItemsAdapter.itemCount, true)
                        }
                    }

                }
            })
        }


        // Collection runs in the view lifecycle scope, so it stops when the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            menuItemsAdapter.loadStateFlow.collect { loadStates ->
                if (loadStates.refresh is LoadState.NotLoading) {
                    // Only a visible, resumed tab reports, and the parent's flag is cleared first
                    // so the same search is sent only once.
                    if (isVisible && isResumed) {
                        val parent = parentFragment as? SearchFragment
                        if (parent?.isSuggestionSelected() == true) {
                            (parentFragment as? SearchFragment)?.setSuggestionSelected(false)
                            // Takes at most the first 10 loaded items. With 25 loaded, positions 0
                            // to 9 are joined into comma-separated ids and names; with 4 loaded,
                            // all four are used.
                            val items = if (menuItemsAdapter.snapshot().items.size >= 10) {
                                menuItemsAdapter.snapshot().items.take(10)
                            } else {
                                menuItemsAdapter.snapshot().items
                            }
                            with(Analytics.getInstance()) {
                                trackGlobalSearch(
                                    "global_search",
                                    getPresenter().currentQuery.length,
                                    getPresenter().currentQuery,
                                    resultCount = menuItemsAdapter.itemCount,
                                    tab = "Items",
                                    position = 0,
                                    searchTerm = "",
                                    objectIds = "",
                                    ids = "",
                                    menuIds = TextUtils.join(",", items.map { it.itemId.toString() }),
                                    menuNames = TextUtils.join(",", items.map {
                                        // Names are read with the language key cached above.
                                        it.getName(
                                            cachedKey
                                        )
                                    })
                                )
                            }
                        }
                    }
                }
            }
        }
    }


    /**
     * Shows the loading shimmer, or after
     * a short delay the items or the
     * empty state of the listing
     */
    private fun displayEmptyErrorState(isShow: Boolean) {

        // While loading, only the shimmer is visible.
        if (isShow) {
            ViewUtils.hide(binding.llEmptyStoreView.root)
            ViewUtils.hide(binding.rvStoreItems)

            ViewUtils.show(binding.shimmerEffect)
            binding.shimmerEffect.showShimmer(true)

        } else {
            // Each non-loading state posts its own 250 ms task. The isAdded and isDetached check
            // skips tasks that run after the fragment has left its activity.
            val handler = Handler(Looper.getMainLooper())
            handler.postDelayed({
                if (!isAdded || isDetached) {
                    return@postDelayed
                }

                // A non-empty list replaces the empty view; otherwise the empty view shows the
                // current query in its message.
                if (menuItemsAdapter.itemCount > 0) {
                    ViewUtils.hide(binding.llEmptyStoreView.root)
                    ViewUtils.show(binding.rvStoreItems)
                } else {
                    updateSpecialServiceVisibility(menuItemsAdapter.itemCount, true)
                    binding.llEmptyStoreView.noResultText.text =
                        getString(R.string.lbl_no_search_result_for, getPresenter().currentQuery)

                    ViewUtils.show(binding.llEmptyStoreView.root)
                    ViewUtils.hide(binding.rvStoreItems)
                }

                // For 0 to 3 items the special service update also runs here; above 3 items only
                // the visibility switch applies.
                if (menuItemsAdapter.itemCount <= 3) {
                    updateSpecialServiceVisibility(
                        menuItemsAdapter.itemCount,
                        true
                    )
                }

                // The shimmer is hidden in both cases, after the list or the empty view has been
                // chosen.
                ViewUtils.hide(binding.shimmerEffect)
            }, 250)
        }
    }

    companion object {
        /**
         * Top padding of the list in dp, used by both branches of updateRoomState.
         */
        const val PADDING_DP = 8
    }
}
