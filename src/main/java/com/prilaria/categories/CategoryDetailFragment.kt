/*
 * Runs a category or service-type screen: it fetches one page of home data, shows promoted
 * services, optional category filter chips and a store list, and has a search overlay backed by
 * per-category search history. onViewCreated builds the adapters and starts loadHomeData. The
 * response is kept in homeResponseData and sets isDataReady, but the views are filled by
 * parseNearBy only once refresh() has set restored; whichever of the two comes last does the
 * parsing. In ALGOLIA mode the store list and search results are paged through the view model and
 * paging adapters. In any other mode the shops from the response are listed and filtered locally
 * as the user types.
 */
package com.prilaria.categories

import app.extensions.textChangeFlow
import android.content.Intent
import android.content.res.ColorStateList
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.core.widget.ImageViewCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.search2.SearchEventsTracker
import androidx.paging.LoadState
import androidx.paging.PagingData
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.menu.search.PromotionVisibilityLoader
import app.menu.search.SearchItemInteraction
import app.menu.ServiceIntents
import network.ApiClient
import com.google.android.material.appbar.AppBarLayout
import com.prilaria.R
import com.prilaria.bean.AmplitudeEventDetails
import com.prilaria.bean.CTEventBean
import com.prilaria.bean.HomeResponseData
import com.prilaria.bean.PrilariaService
import com.prilaria.bean.Shop
import com.prilaria.newBean.HomeResponse
import com.prilaria.newBean.StoreCategoryBean
import com.prilaria.service.ServiceDetailActivity
import com.prilaria.stores.RecentSearchAdapter
import com.prilaria.stores.SearchHistoryHelper
import com.prilaria.utils.AppPrefs
import com.prilaria.utils.AppUtils
import com.prilaria.utils.WrapContentLinearLayoutManager
import app.common.AccessibilityHelper
import app.common.AppConstants
import app.common.Logger
import app.common.SimpleTextWatcher
import app.common.Utils
import app.common.dpToPx
import app.binding.CategoryDetailBinding
import app.analytics.Analytics
import app.dialog.DialogUtils
import java.util.Locale
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import app.search.EmptyException
import listing.SearchProvider
import listing.StoreListViewType
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import app.search2.StoreListAdapter
import refresh.Refreshable
import screens.CategoryDetailOldScreen
import screens.Screen
import screens.ScreenRef

/**
 * Each visible state is set by one of showLoading, showRecentSearch, setRefreshing or
 * updateProgress. Each of these writes the visibility of the shared panes, so the last call wins.
 */
internal class CategoryDetailFragment : BaseCategoryFragment(), Refreshable, View.OnClickListener {

    private lateinit var binding: CategoryDetailBinding

    /**
     * getScreen reads its screen.
     */
    private val screenRef = ScreenRef(CategoryDetailOldScreen)

    // The view model takes the fragment's ids and filter mode, as CategoryDetailFragmentNew builds its own; the
    // default factory has no constructor to call.
    val viewModel by viewModels<CategoryDetailViewModel> {
        // isPromotionalCategory is passed as a lambda, so the view model reads the value current
        // at call time, which only turns true after the home response has loaded. An id equal to
        // NO_VALUE reaches the view model as null.
        object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                // The factory ignores modelClass and always builds a CategoryDetailViewModel, so
                // the cast holds only because viewModels asks for that class.
                @Suppress("UNCHECKED_CAST")
                return CategoryDetailViewModel(
                    objUtils = objUtils,
                    isPromotionalCategory = { isPromotionalCategory },
                    serviceTypeId = serviceTypeId.takeIf { it != NO_VALUE },
                    categoryId = categoryId.takeIf { it != NO_VALUE },
                    tagSeparator = getFilterMode(),
                    searchEventsTracker = SearchEventsTracker(CategoryDetailOldScreen),
                ) as T
            }
        }
    }

    private var serviceAdapter: ServiceAdapter? = null
    private var categoryFilterAdapter: CategoryFilterAdapter? = null
    private var shopAdapter: ShopAdapter? = null
    private var categoryAdapter: CategoryAdapter? = null
    /**
     * Stays null until a response body arrives with a code of 300 or less; parseNearBy treats null
     * as no services, filters or shops.
     */
    private var homeResponseData: HomeResponseData? = null
    /**
     * Set by either callback, the success path only when objUtils is non-null; parseNearBy does
     * nothing while it is false.
     */
    private var isDataReady: Boolean = false
    /**
     * True from the start of the getShops request until either callback runs;
     * showLoading(isLoadingHome) uses it to keep the shimmer up while the request is still
     * pending.
     */
    private var isLoadingHome: Boolean = false

    private lateinit var searchHistoryHelper: SearchHistoryHelper
    private var recentSearchAdapter: RecentSearchAdapter? = null
    private var searchItemInteraction: SearchItemInteraction? = null

    private var searchShopAdapter: ShopAdapter? = null

    private var storeListAdapter: StoreListAdapter? = null

    private var selectedCategoryId: Int = categoryId
    private var selectedTagIds: List<Int> = getSelectedIds()

    /**
     * Replaced whole by loadHidePromotions when a non-empty map arrives.
     */
    private var hidePromotionIds: HashMap<Int, Boolean> = hashMapOf()

    /**
     * Set from the saved preference in setupServiceList and changed by applyDisplayType; onClick
     * compares against it so tapping the mode already shown does nothing.
     */
    private var viewMode: StoreListViewType = StoreListViewType.LIST


    private fun setupHeader(title: String?) {
        binding.tvTitle.text = title
        binding.ivBack.setOnClickListener(this)
        binding.ivSearch.setOnClickListener(this)
        // In Arabic the close icon is flipped horizontally and the back arrow is mirrored.
        if (AppPrefs.isArabic()) binding.ivClose.scaleX = -1f
        if (AppPrefs.isArabic()) AccessibilityHelper.mirrorView(binding.ivBack)
    }



    /**
     * Returns the screen to its main state, with the featured pane shown and both search panes
     * hidden. It only ever disables the search icon; passing false leaves the icon as it was, and
     * onResponse is what enables it again.
     */
    private fun showLoading(showLoading: Boolean) {
        setAppBarExpandable(true)
        app.common.ViewUtils.hide(binding.clRecentSearch)
        app.common.ViewUtils.hide(binding.clSearchResult)
        app.common.ViewUtils.show(binding.clFeaturedStore)
        binding.clData.visibility = if (showLoading) View.GONE else View.VISIBLE
        app.common.ViewUtils.setVisibilityFlag(showLoading, binding.mainShimmerLoading)
        if (showLoading) setSearchIconEnabled(false)
    }

    private fun showRecentSearch() {
        // The app bar is locked collapsed while history is shown.
        setAppBarExpandable(false)
        app.common.ViewUtils.show(binding.clRecentSearch)
        app.common.ViewUtils.hide(binding.clSearchResult)
        app.common.ViewUtils.hide(binding.clFeaturedStore)
        app.common.ViewUtils.hide(binding.clData)
    }

    private fun toggleSearchView(show: Boolean) {
        // loaded mirrors whether the overlay is open; openShop and updateProgress read it.
        loaded = show
        binding.clSearchView.isVisible = show
        binding.clSearchView.isClickable = show

        if (show) {
            binding.edSearch.requestFocus()
            AppUtils.toggleKeyboard(activity)
        } else {
            binding.shopGroup.isVisible = true
            AppUtils.hideKeyboard(activity)
        }
        binding.appBarLayout.setExpanded(!show)
        // Before home data exists, only the overlay and the keyboard are toggled.
        if (homeResponseData == null) return
        // Only with an empty field: opening shows history if there is any, and closing restores
        // the main state, with the shimmer if the request is still pending. The else binds to the
        // inner if (show).
        if (binding.edSearch.text.isNullOrEmpty()) if (show) {
            if (tagIds.isNotEmpty())
                showRecentSearch()
        } else showLoading(isLoadingHome)
    }

    /**
     * Only records the query in the CATEGORY scope for categoryId; it starts no search itself.
     * When offline it returns before saving.
     */
    private fun searchAndSaveHistory(searchedText: String) {
        if (!Utils.isNetworkAvailable(requireContext())) return
        AppUtils.hideKeyboard(activity)
        searchHistoryHelper.addSearch(
            query = searchedText,
            scope = SearchHistoryHelper.SearchScope.CATEGORY,
            scopeId = categoryId
        )
    }

    private fun setupCategoryFilters() {
        binding.rvCategoryFilters.isVisible = true

        categoryFilterAdapter = CategoryFilterAdapter(objUtils, object : CategoryFilterAdapter.Listener {
            // "All" is sent as -1, which setSelectedCategory turns into a null id for the view
            // model.
            override fun onAllSelected() { setSelectedCategory(-1) }
            override fun onCategorySelected(category: StoreCategoryBean) { setSelectedCategory(category.id) }
        })

        binding.rvCategoryFilters.layoutManager = WrapContentLinearLayoutManager(activity).apply {
            orientation = RecyclerView.HORIZONTAL
        }
        binding.rvCategoryFilters.adapter = categoryFilterAdapter
    }

    private fun loadHomeData() {
        // Offline or with location tracking off, the call returns without a request, so
        // isDataReady stays false and parseNearBy never fills the screen.
        if (!Utils.isNetworkAvailable(requireContext())) return
        if (objUtils.isLocationTrackingOff()) return

        // Disabled for the duration of the request; only a successful HTTP response enables it
        // again.
        AccessibilityHelper.setViewEnabled(binding.ivSearch, false, true)

        val data = HashMap<String, String>()
        data["latitude"] = "" + objUtils.latLng.latitude
        data["longitude"] = "" + objUtils.latLng.longitude
        data["language"] = AppPrefs.getLanguage()
        data["page"] = "1"
        // categoryId takes precedence over serviceTypeId. With categoryId 5 outside ALGOLIA mode,
        // response_keys is "services,nearby_shops," and category_id is "5". ALGOLIA mode leaves
        // out nearby_shops because its store list comes from paging. If neither id is above 0, no
        // response_keys or id is sent.
        if (categoryId > 0) {
            val responseKeys = StringBuilder("services,")
            if (filterModel != SearchProvider.ALGOLIA) responseKeys.append("nearby_shops,")
            data["response_keys"] = responseKeys.toString()
            data["category_id"] = "" + categoryId
        } else if (serviceTypeId > 0) {
            val responseKeys = StringBuilder("service_types,services,")
            if (filterModel != SearchProvider.ALGOLIA) responseKeys.append("nearby_shops")
            data["response_keys"] = responseKeys.toString()
            data["service_type_id"] = "" + serviceTypeId
        }

        showLoading(true)
        isLoadingHome = true

        // Retrofit delivers these callbacks on the Android main thread, so the view updates below
        // run there.
        ApiClient.getApi().getShops(data).enqueue(object : Callback<HomeResponse> {
            override fun onFailure(call: Call<HomeResponse>, t: Throwable) {
                isLoadingHome = false

                Utils.runSafely {
                    if (objUtils != null) {

                        // Marked ready even on failure, so a later refresh() still runs
                        // parseNearBy and hides the empty sections.
                        isDataReady = true
                        DialogUtils.showDefaultErrorMessage(activity)
                    }
                }

                // Parsing and hiding the shimmer wait until refresh() has set restored; until
                // then refresh() does that work itself.
                if (restored) {
                    parseNearBy("shops response")
                    showLoading(false)
                }
            }

            override fun onResponse(call: Call<HomeResponse>, response: Response<HomeResponse>) {
                isLoadingHome = false
                // Returning here leaves isDataReady false, so the screen is never parsed.
                if (objUtils == null) return
                isDataReady = true

                if (response.isSuccessful) {
                    val responsePojo = response.body()
                    // A body code of 300 or less counts as success; the !! throws if the body has
                    // no code. On a rejected code the earlier homeResponseData is kept and only
                    // the message, if any, is shown.
                    if (responsePojo != null && responsePojo.code!! <= 300) {
                        homeResponseData = responsePojo.data
                    } else if (responsePojo != null && responsePojo.message != null) {
                        DialogUtils.showErrorToast(activity, responsePojo.message)
                    }
                    AccessibilityHelper.setViewEnabled(binding.ivSearch, true, true)
                    // Runs after any successful HTTP status, whatever the body code.
                    loadHidePromotions()
                } else {
                    DialogUtils.showDefaultErrorMessage(activity)
                }

                if (restored) {
                    parseNearBy("shops response")
                    showLoading(false)
                }
            }
        })
    }

    /**
     * Adjusts the card background color and padding for the list/card toggle items.
     */
    private fun applyListCardStyle(isList: Boolean) {
        // The selected button turns sky_blue with 6dp padding on every side. The other turns white
        // with 12dp left and right and 6dp top and bottom.
        val verticalPadding = 6f.dpToPx()
        val horizontalPadding = 12f.dpToPx()
        if (isList) {
            binding.cvDisplayTypeList!!.setCardBackgroundColor(ContextCompat.getColor(requireContext(), R.color.sky_blue))
            binding.cvDisplayTypeCard!!.setCardBackgroundColor(ContextCompat.getColor(requireContext(), R.color.white))
            binding.cvDisplayTypeList!!.setContentPadding(verticalPadding, verticalPadding, verticalPadding, verticalPadding)
            binding.cvDisplayTypeCard!!.setContentPadding(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding)
        } else {
            binding.cvDisplayTypeList!!.setCardBackgroundColor(ContextCompat.getColor(requireContext(), R.color.white))
            binding.cvDisplayTypeCard!!.setCardBackgroundColor(ContextCompat.getColor(requireContext(), R.color.sky_blue))
            binding.cvDisplayTypeList!!.setContentPadding(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding)
            binding.cvDisplayTypeCard!!.setContentPadding(verticalPadding, verticalPadding, verticalPadding, verticalPadding)
        }
    }

    /**
     * Sets active/inactive icon tints and the card button alpha based on the current mode.
     */
    private fun applyIconTints(isList: Boolean) {
        // The icon of the active mode is tinted white and the other text_color_7d. The card icon
        // is also dimmed to half alpha in list mode.
        val activeIcon = if (isList) binding.ivDisplayTypeList else binding.ivDisplayTypeCard
        ImageViewCompat.setImageTintList(activeIcon!!, ColorStateList.valueOf(ContextCompat.getColor(requireContext(), R.color.white)))
        val inactiveIcon = if (isList) binding.ivDisplayTypeCard else binding.ivDisplayTypeList
        ImageViewCompat.setImageTintList(inactiveIcon!!, ColorStateList.valueOf(ContextCompat.getColor(requireContext(), R.color.text_color_7d)))
        binding.ivDisplayTypeCard?.alpha = if (isList) 0.5f else 1f
    }

    /**
     * Swaps which of the two display-type labels is shown.
     */
    private fun toggleListVisibility(isList: Boolean) {
        // The label of the mode not in use is the one shown: in list mode only the card label is
        // visible.
        if (isList) {
            binding.tvDisplayTypeList!!.visibility = View.GONE
            binding.tvDisplayTypeCard!!.visibility = View.VISIBLE
        } else {
            binding.tvDisplayTypeList!!.visibility = View.VISIBLE
            binding.tvDisplayTypeCard!!.visibility = View.GONE
        }
    }

    /**
     * Updates the active [viewMode], pushes it to whichever adapter is in use,
     * and re-submits the current list data so the UI refreshes immediately.
     */
    private fun applyDisplayType(isList: Boolean) {
        viewMode = if (isList) StoreListViewType.LIST else StoreListViewType.CARD
        // setupServiceList creates exactly one of shopAdapter and categoryAdapter, chosen by
        // filterModel. So in ALGOLIA mode this goes to the else branch with a non-null
        // categoryAdapter.
        if (shopAdapter != null) {
            shopAdapter!!.storeListViewType = viewMode
            shopAdapter!!.items = null
            // The home response may not have loaded yet, in which case no items are set.
            shopAdapter!!.items = homeResponseData?.shops
            shopAdapter?.notifyDataSetChanged()
        } else {
            categoryAdapter!!.setStoreListViewType(viewMode)
            categoryAdapter?.notifyDataSetChanged()
        }
        // Scroll back to the top after the view type changes
        binding.rvAllRestaurant.scrollToPosition(0)
    }

    /**
     * Toggles between list and card and persists the preference.
     */
    private fun setDisplayType(isList: Boolean) {
        // Stored inverted, as true for card mode; setupServiceList reads the same key on start.
        objUtils.prefs.putBoolean("is_store_list_type_card", !isList)
        toggleListVisibility(isList)
        applyIconTints(isList)
        applyListCardStyle(isList)
        applyDisplayType(isList)
    }

    private fun searchIfNeeded(text: String?) {
        // Searches through the view model only when the paged result list is empty and the text is
        // non-empty. With "pizza" and 0 items it calls search("pizza"); with 3 items it does
        // nothing.
        val shouldSearch = (storeListAdapter?.itemCount ?: 0) <= 0 && !text.isNullOrEmpty()
        if (shouldSearch) viewModel.search(text)
    }

    private fun updateHistoryVisibility() {
        // INVISIBLE keeps the header's space in the layout.
        binding.historyHeader.visibility = if (recentSearchAdapter!!.itemCount > 0) View.VISIBLE else View.INVISIBLE
    }

    private fun setAppBarExpandable(canExpand: Boolean) {
        val params = binding.appBarLayout.layoutParams as CoordinatorLayout.LayoutParams
        // Reuses the existing behavior or creates one, which is installed only when none was set.
        // Either way it gets a DragGate for the flag, and the bar is expanded or collapsed to
        // match.
        val behavior = (params.behavior as AppBarLayout.Behavior?) ?: AppBarLayout.Behavior()
        behavior.setDragCallback(DragGate(canExpand))
        if (params.behavior == null) params.behavior = behavior
        binding.appBarLayout.setExpanded(canExpand)
    }

    private fun setSearchIconEnabled(enable: Boolean) =
        AccessibilityHelper.setViewEnabled(binding.ivSearch, enable, true)

    /**
     * A shop matches when its vName, lowercased in the default locale, contains the trimmed,
     * lowercased query. "  Piz" matches "Pizza Place", and shops keep their response order. A shop
     * with a null vName throws at the !!.
     */
    private fun filterShops(searchedText: String) {
        val matchedShops = ArrayList<Shop>()
        val shops = homeResponseData?.shops ?: return
        for (shop in shops) {
            val shopNameLowerCase = shop.vName!!.lowercase(Locale.getDefault())
            val searchedTextLowerCase = searchedText.lowercase(Locale.getDefault()).trim()
            if (shopNameLowerCase.contains(searchedTextLowerCase)) matchedShops.add(shop)
        }
        searchShopAdapter!!.setSearchText(searchedText)
        // The scroll to the top runs once the new list has been committed.
        searchShopAdapter!!.submitList(matchedShops) {
            binding.rvStores.smoothScrollToPosition(0)
        }
        // Switches to the result pane and picks results or the empty view.
        setRefreshing(false)
    }

    private fun setupSearchHistory() {
        searchHistoryHelper = SearchHistoryHelper(activity)
        // This is what initializes searchHistoryHelper, so loadSearchHistory calls made before
        // this point return early.
        tagIds = searchHistoryHelper.getHistory(SearchHistoryHelper.SearchScope.CATEGORY, categoryId)

        binding.rvRecent!!.apply {
            layoutManager = WrapContentLinearLayoutManager(activity).apply { orientation = LinearLayoutManager.VERTICAL }
            itemAnimator = app.common.ViewUtils.getDefaultItemAnimator()
        }
        recentSearchAdapter = RecentSearchAdapter(tagIds) { pos -> onHistoryItemClick(pos) }
        binding.rvRecent!!.adapter = recentSearchAdapter
        updateHistoryVisibility()
    }

    private fun onHistoryItemClick(pos: Int) {
        // The tap only acts while the search field has focus. Setting the text fires the search
        // listeners, the cursor moves to the end, and the query is saved to history.
        if (tagIds.isEmpty() || pos < 0) return
        if (activity?.currentFocus?.id == binding.edSearch.id) {
            binding.edSearch.setText(tagIds[pos])
            binding.edSearch.setSelection(tagIds[pos].length)
            searchAndSaveHistory(tagIds[pos])
        }
    }

    private fun setupSearchAdapters() {
        // In ALGOLIA mode results come from a paged StoreListAdapter; in any other mode
        // filterShops feeds a plain ShopAdapter.
        if (filterModel == SearchProvider.ALGOLIA) {
            if (searchItemInteraction == null)
                searchItemInteraction = object : SearchItemInteraction {
                    override fun onItemClick(item: Shop, itemPosition: Int) = openShop(item, itemPosition)
                }
            storeListAdapter = StoreListAdapter(
                searchItemInteraction = searchItemInteraction,
                checkForClosedServices = true,
                storeListViewType = StoreListViewType.LIST
            ).apply {
                // A refresh error is reported before an append error.
                addLoadStateListener { resource ->
                    val resourceError: LoadState.Error? =
                        resource.refresh as? LoadState.Error ?: resource.append as? LoadState.Error
                    val isLoading = resource.refresh is LoadState.Loading
                    resource.append.endOfPaginationReached
                    val error = resourceError?.error

                    // The result shimmer follows the refresh state only while there is non-blank
                    // text.
                    if (!binding.edSearch.text?.trim().isNullOrEmpty()) setRefreshing(isLoading)

                    // After each load that is not in progress, the view model search is retried
                    // when nothing came back.
                    if (!isLoading) submitCurrentSearch()

                    // handleError keeps EmptyException and offline failures silent.
                    if (error != null) handleError(error)
                }
            }
            binding.rvStores.adapter = storeListAdapter
        } else {
            searchShopAdapter = ShopAdapter(object : ShopAdapter.ShopLoadMoreListener() {
                override fun onLoadMore() {
                    objUtils.ui(500L, null)
                }
            }, object : SearchItemInteraction {
                override fun onItemClick(item: Shop, index: Int) {
                    openShop(item, index)
                }
            }, StoreListViewType.LIST)
            binding.rvStores.adapter = searchShopAdapter
        }
    }

    @OptIn(FlowPreview::class)
    private fun setupSearchView() {
        if (AppPrefs.isArabic()) AccessibilityHelper.mirrorView(binding.ivBackSearch)
        binding.edSearch.textDirection = if (AppPrefs.isArabic()) View.TEXT_DIRECTION_RTL else View.TEXT_DIRECTION_LTR

        // A non-blank query is saved to history on the IME search action. The action is consumed
        // even when the text is blank.
        binding.edSearch.setOnEditorActionListener { view, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                if (binding.edSearch.text.toString().trim() != "") {
                    AppUtils.hideKeyboard(activity);
                    searchAndSaveHistory(binding.edSearch.text.toString().trim());
                }
                return@setOnEditorActionListener true
            }
            return@setOnEditorActionListener false
        }
        // Outside ALGOLIA mode every edit filters the loaded shops at once. An emptied field
        // clears the highlight, returns to the main state and shows history if there is any.
        if (filterModel != SearchProvider.ALGOLIA)
            binding.edSearch.addTextChangedListener(object : SimpleTextWatcher() {
                override fun afterTextChanged(s: Editable) {
                    val searchedText = s.toString().trim()
                    val isEmpty = TextUtils.isEmpty(searchedText)
                    if (!isEmpty) {
                        filterShops(searchedText)
                        binding.ivClose.visibility = View.VISIBLE
                    } else {
                        searchShopAdapter!!.setSearchText(searchedText)
                        searchShopAdapter!!.notifyDataSetChanged()
                        binding.ivClose.visibility = View.GONE
                        // showLoading(false) resets the panes first, then showRecentSearch takes
                        // over when history exists.
                        showLoading(false)
                        loadSearchHistory()
                        if (tagIds.isNotEmpty()) showRecentSearch()
                    }
                }
            })
        else
            binding.edSearch.textChangeFlow()
                .debounce(600L)
                .map { it.toString().trim() }
                .distinctUntilChanged()
                .onEach { text ->
                    // the paging sources read the typed text on their next refresh
                    viewModel.setSearchQuery(text)
                    // Runs for every settled text, empty or short ones included. Typing "pizza "
                    // then "pizza" within 600 ms gives one emission, because trimming and
                    // distinctUntilChanged merge them.
                    categoryAdapter?.setSearchQuery(text)
                    val isEmpty = TextUtils.isEmpty(text);
                    // An empty query shows history only while the overlay is open; otherwise it
                    // restores the main state.
                    if (isEmpty) {
                        app.common.ViewUtils.hide(binding.ivClose); loadSearchHistory();
                        if (tagIds.isNotEmpty()) {
                            if (binding.clSearchView.isVisible) {
                                showRecentSearch()
                            } else {
                                showLoading(isLoadingHome)
                            }
                        } else {
                            showLoading(isLoadingHome)
                        }
                    } else if (text.length < searchMinChars) {
                    } else {
                        app.common.ViewUtils.show(binding.ivClose)
                        // The old results are cleared with an empty PagingData; the
                        // searchResultPages observer submits the new pages.
                        viewModel.setFeaturedOnly(true)
                        storeListAdapter?.setSearchText(text)
                        storeListAdapter?.query = text
                        storeListAdapter?.refresh()
                        storeListAdapter?.submitData(viewLifecycleOwner.lifecycle, PagingData.empty())
                    }
                }
                .launchIn(viewLifecycleOwner.lifecycleScope)
    }

    /**
     * updateProgress uses it to keep the listing shimmer hidden once items are shown.
     */
    private fun hasCategoryItems() = (categoryAdapter?.itemCount ?: 0) > 0

    private fun loadHidePromotions() {
        // Only the ALGOLIA search list uses these ids. The callback drops the result when the
        // fragment is no longer attached or when the map is empty.
        if (filterModel != SearchProvider.ALGOLIA) return
        PromotionVisibilityLoader(requireContext(), objUtils, object : PromotionVisibilityLoader.PromotionsCallback {
            override fun onPromotionsLoaded(ids: HashMap<Int, Boolean>) {
                if (isDetached || !isAdded || ids.isEmpty()) return
                hidePromotionIds = ids
                storeListAdapter?.setHidePromotionIds(ids)
                storeListAdapter?.notifyDataSetChanged()
            }
        }).loadPromotions()
    }

    private fun updateProgress(isLoading: Boolean) {
        // Loading with 0 items shows the shimmer and hides the list and the empty view; finishing
        // with 0 items shows the empty view.
        val showData = (binding.rvAllRestaurant.adapter?.itemCount ?: 0) > 0
        app.common.ViewUtils.setVisibilityFlag(isLoading && !hasCategoryItems(), binding.listingShimmer)
        binding.llEmptyListingView.visibility = if (isLoading || showData) View.GONE else View.VISIBLE
        app.common.ViewUtils.show(binding.clFeaturedStore)
        binding.rvAllRestaurant.visibility = if (showData) View.VISIBLE else View.GONE
        // The search panes are hidden when the overlay is closed or there is no history.
        if (!loaded || tagIds.isEmpty()) {
            app.common.ViewUtils.hide(binding.clRecentSearch)
            app.common.ViewUtils.hide(binding.clSearchResult)
        }
    }

    private fun openService(item: PrilariaService, itemPosition: Int) {
        try {
            // Does nothing offline or for a negative position. The event position is 1-based, so
            // item 0 is logged as "1". Any exception thrown while building or starting the intent
            // is caught and printed.
            if (Utils.isNetworkAvailable(requireContext()) && itemPosition >= 0) {
                val ctEventBean = CTEventBean(
                    resources.getString(R.string.ct_event_param_value_home_screen),
                    "Promoted",
                    (itemPosition + 1).toString()
                )
                startActivity(ServiceIntents
                    .objectIntent(
                        activity,
                        Analytics.NavigationSource.NAVIGATION_SOURCE_BROWSING,
                        ServiceIntents.ServiceType.DEFAULT,
                        ServiceIntents.MenuType.DEFAULT,
                        shopId = item.vShopId ?: "",
                        objectId = "",
                        ctEventBean,
                        AmplitudeEventDetails("browse - shop clicked", itemPosition, item)
                    ))
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    private fun openShop(item: Shop, itemPosition: Int) {
        if (!Utils.isNetworkAvailable(requireContext())) return
        // Both network and click throttling must allow the tap, or it is ignored.
        if (!objUtils.isClickAllowed()) return
        if (itemPosition >= 0) {
            val ctEventsBean = CTEventBean(
                resources.getString(R.string.ct_event_param_value_home_screen),
                "Listed - categoryName",
                (itemPosition + 1).toString()
            )
            // The shop name goes into history only while the search overlay is open.
            if (loaded) searchHistoryHelper.addSearch(
                query = item.vName,
                scope = SearchHistoryHelper.SearchScope.CATEGORY,
                scopeId = categoryId
            )
            // A null isPrilariaService throws here.
            if (item.isPrilariaService!!) startActivity(ServiceIntents
                .objectIntent(
                    activity,
                    Analytics.NavigationSource.NAVIGATION_SOURCE_BROWSING,
                    ServiceIntents.ServiceType.DEFAULT,
                    ServiceIntents.MenuType.DEFAULT,
                    shopId = item.vShopId ?: "",
                    objectId = "",
                    ctEventsBean,
                    AmplitudeEventDetails("browse - shop clicked", itemPosition, item)
                ))
            else {
                // Shops that are not PrilariaService open ServiceDetailActivity. Their info is
                // saved through objUtils before the activity starts.
                val intent = Intent(activity, ServiceDetailActivity::class.java)
                intent.putExtra(AppConstants.shopIdKey, item.vShopId)
                objUtils.saveShopInfo(item, activity)
                intent.putExtra("extras_ct_events", ctEventsBean)
                intent.putExtra(AppConstants.extraEventNameKey, "browse - shop clicked");
                intent.putExtra(AppConstants.extraEventItemPosKey, itemPosition);
                intent.putExtra(AppConstants.extraEventItemKey, item);
                intent.putExtra("extras_navigation_source", Analytics.NavigationSource.NAVIGATION_SOURCE_BROWSING)
                startActivity(intent)
            }
        }
    }

    private fun setRefreshing(refreshing: Boolean) {
        // Every call moves to the search result pane and collapses the app bar. Both results and
        // the empty view start hidden.
        if (refreshing) binding.rvStores.smoothScrollToPosition(0)
        app.common.ViewUtils.setVisibilityFlag(refreshing, binding.rvStoresShimmer)
        setAppBarExpandable(false)
        app.common.ViewUtils.hide(binding.clFeaturedStore)
        app.common.ViewUtils.show(binding.clSearchResult)
        app.common.ViewUtils.collapse(binding.llSearchResultsStores)
        app.common.ViewUtils.hide(binding.clRecentSearch)
        app.common.ViewUtils.hide(binding.clData)
        app.common.ViewUtils.hide(binding.llEmptyStoreView)
        // Posting defers the count check to a later main-thread pass. It then shows the results,
        // or the empty view when the adapter holds 0 items.
        if (!refreshing) binding.rvStores.post {
            if ((binding.rvStores.adapter?.itemCount ?: 0) > 0) {
                app.common.ViewUtils.hide(binding.llEmptyStoreView)
                app.common.ViewUtils.show(binding.llSearchResultsStores)
            } else {
                app.common.ViewUtils.show(binding.llEmptyStoreView)
                app.common.ViewUtils.collapse(binding.llSearchResultsStores)
            }
        }
    }

    /**
     * Searches with the trimmed field text.
     */
    private fun submitCurrentSearch() = searchIfNeeded(binding.edSearch.text?.trim()?.toString())

    private fun parseNearBy(from: String?) {
        // Does nothing until the home data callback has run and the fragment is attached.
        if (!isDataReady || !isAdded) return
        Logger.debug("tlog1 parseNearBy from $from")
        // The title comes from the response only when none was passed in; category or service type
        // is chosen by serviceType.
        if (TextUtils.isEmpty(title) && homeResponseData != null) {
            if (!serviceType && homeResponseData?.category != null) {
                title = homeResponseData?.category?.name ?: ""
            } else if (serviceType && homeResponseData?.serviceType != null) {
                title = homeResponseData?.serviceType?.name ?: ""
            }
            binding.tvTitle.text = title
            binding.edSearch.hint = String.format(getString(R.string.hint_search_in_format), title)
        }

        if (homeResponseData != null && homeResponseData!!.prilariaServices.size > 0) {
            binding.tvPromotedHeader.visibility = View.VISIBLE
            binding.rvOffers.visibility = View.VISIBLE
            // serviceAdapter is set in setupServiceList, which onViewCreated runs before any
            // parse.
            serviceAdapter!!.submitServices(homeResponseData!!.prilariaServices)
        } else {
            binding.tvPromotedHeader.visibility = View.GONE
            binding.rvOffers.visibility = View.GONE
        }

        homeResponseData?.let { data ->
            if (data.serviceType != null && data.serviceType!!.categories != null && categoryFilterAdapter != null) {
                val categories = data.serviceType!!.categories
                binding.rvCategoryFilters.isVisible = categories!!.isNotEmpty()
                categoryFilterAdapter!!.setItems(categories)
                // A preselected filterCategoryId is applied once and then cleared, so later parses
                // keep the user's choice.
                if (filterCategoryId.isNotEmpty()) {
                    categoryFilterAdapter?.selectCategory(filterCategoryId)
                    setSelectedCategory(categoryFilterAdapter!!.getSelectedCategoryId())
                    filterCategoryId = ""
                }
            }
        }

        // ALGOLIA mode restricts the view model to promoted items and reloads the paged list. In
        // any other mode the shop group is shown only when there are shops.
        if (filterModel == SearchProvider.ALGOLIA) {
            viewModel.setPromoOnly(true)
            categoryAdapter?.refresh()
        } else if (homeResponseData?.let { it.shops.size > 0 && shopAdapter != null } == true) {
            shopAdapter!!.items = homeResponseData!!.shops
            binding.shopGroup.visibility = View.VISIBLE
        } else {
            binding.shopGroup.visibility = View.GONE
        }

    }

    private fun loadSearchHistory() {
        // Returns early until setupSearchHistory has created the helper.
        if (!this::searchHistoryHelper.isInitialized) return
        tagIds = searchHistoryHelper.getHistory(SearchHistoryHelper.SearchScope.CATEGORY, categoryId)
        recentSearchAdapter?.setItems(tagIds)
        updateHistoryVisibility()
    }

    private fun setupServiceList() {
        serviceAdapter = ServiceAdapter(object : ServiceAdapter.OnServiceClickListener {
            override fun onItemClick(item: PrilariaService, itemPosition: Int) {
                item?.let {
                    openService(it, itemPosition)
                }
            }
        })

        if (serviceType) setupCategoryFilters()

        binding.rvOffers.adapter = serviceAdapter
        // The promoted carousel snaps to one item at a time.
        androidx.recyclerview.widget.LinearSnapHelper().attachToRecyclerView(binding.rvOffers)

        // Initialize display mode from saved preference
        val savedCardMode = objUtils.prefs.getPrefs().getBoolean("is_store_list_type_card", false)
        viewMode = if (savedCardMode) StoreListViewType.CARD else StoreListViewType.LIST
        toggleListVisibility(!savedCardMode)
        applyIconTints(!savedCardMode)
        applyListCardStyle(!savedCardMode)

        if (filterModel == SearchProvider.ALGOLIA) {
            categoryAdapter = CategoryAdapter(
                interaction = null,
                searchItemInteraction = object : SearchItemInteraction {
                    override fun onItemClick(item: Shop, itemPosition: Int) = openShop(item, itemPosition)
                },
                checkForClosedServices = true,
                storeListViewType = viewMode
            ).apply {
                addLoadStateListener { resource ->
                    val resourceError = resource.refresh as? LoadState.Error
                        ?: resource.append as? LoadState.Error
                    val isLoading = resource.refresh is LoadState.Loading
                    resource.append.endOfPaginationReached
                    val error = resourceError?.error

                    // Listing progress is tracked only while the search field is blank, so it does
                    // not touch the screen during a search.
                    if (binding.edSearch.text?.trim().isNullOrEmpty()) updateProgress(isLoading)

                    if (error != null) handleError(error)
                }
            }
            binding.rvAllRestaurant.adapter = categoryAdapter
            // With no item animator, the empty-then-real page submits swap without animation.
            binding.rvAllRestaurant.itemAnimator = null
        } else {
            shopAdapter = ShopAdapter(object : SearchItemInteraction {
                override fun onItemClick(item: Shop, itemPosition: Int) = openShop(item, itemPosition)
            }, viewMode)
            binding.rvAllRestaurant.adapter = shopAdapter
        }
        binding.rvAllRestaurant.isNestedScrollingEnabled = true
    }

    override fun refresh() {
        // From here on the home callbacks parse directly. If the response came first it is parsed
        // now; otherwise parseNearBy returns and the shimmer stays while the request is pending.
        restored = true
        parseNearBy("onTransitionCompleted")
        showLoading(isLoadingHome)
    }

    fun getScreen(): Screen = screenRef.screen

    val isPromotionalCategory: Boolean
        get() {
            Log.d("isPromotionalCategory", "isPromotionalCategory: ${homeResponseData?.category?.isPromotional == null}")
            // false until home data with a category flag has loaded.
            return homeResponseData?.category?.isPromotional ?: false
        }

    fun observeViewModel() {
        // observe search info
        viewModel.categoryItems.observe(viewLifecycleOwner) { info ->
            Log.d("info", "observeAlgoliaResults:viewModel.searchInfoLD: $info")
        }
        // observe paginated category result
        viewModel.categoryPages.observe(viewLifecycleOwner) { pagingData ->
            with(categoryAdapter) {
                // The empty PagingData clears the list before the new generation is submitted.
                this?.submitData(viewLifecycleOwner.lifecycle, PagingData.empty())
                this?.submitData(viewLifecycleOwner.lifecycle, pagingData!!)
                binding.shopGroup.visibility = View.VISIBLE
            }
        }
        // observer search results
        viewModel.searchResultPages.observe(viewLifecycleOwner) { pagingData ->
            with(storeListAdapter) {
                // Scrolls the result list to the top, then replaces its pages the same way.
                binding.rvStores.smoothScrollToPosition(0)
                this?.submitData(viewLifecycleOwner.lifecycle, PagingData.empty())
                this?.submitData(viewLifecycleOwner.lifecycle, pagingData!!)
            }
        }
    }

    override fun onClick(view: View) {
        // A display-type tap is ignored when that mode is already active.
        if (view == binding.ivBack) activity?.onBackPressed()
        else if (view == binding.ivSearch) toggleSearchView(true)
        else if (view == binding.ivBackSearch) {
            // The typed text is saved before the field is cleared.
            searchHistoryHelper.addSearch(
                query = binding.edSearch.text?.toString() ?: "",
                scope = SearchHistoryHelper.SearchScope.CATEGORY,
                scopeId = categoryId
            )
            // Clearing the text fires the search listeners, which reset the panes before the
            // overlay closes.
            binding.edSearch.setText("")
            toggleSearchView(false)
        } else if (view == binding.ivClose) binding.edSearch.setText("")
        else if (view == binding.tvClearAll) {
            // After the clear, the reload finds no history and the screen returns to its main
            // state.
            searchHistoryHelper.clearHistory(SearchHistoryHelper.SearchScope.CATEGORY, categoryId)
            loadSearchHistory(); showLoading(isLoadingHome)
        } else if (view == binding.cvDisplayTypeCard && viewMode != StoreListViewType.CARD) {
            setDisplayType(false)
        } else if (view == binding.cvDisplayTypeList && viewMode != StoreListViewType.LIST) {
            setDisplayType(true)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = CategoryDetailBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // searchHistoryHelper does not exist yet, so this call returns at once; setupSearchHistory
        // loads the history further down.
        loadSearchHistory()
        // The adapters must exist before loadHomeData, because its callback may parse into them.
        setupServiceList()
        setupHeader(title)
        loadHomeData()
        setupSearchView()
        setupSearchHistory()
        setupSearchAdapters()
        observeViewModel()
        binding.ivBackSearch.setOnClickListener(this)
        binding.ivClose.setOnClickListener(this)
        binding.tvClearAll.setOnClickListener(this)
        binding.cvDisplayTypeCard.setOnClickListener(this)
        binding.cvDisplayTypeList.setOnClickListener(this)

    }

    fun handleError(e: Throwable) {
        // Only online errors other than EmptyException show a dialog.
        if (Utils.isNetworkAvailable(requireContext()) && e !is EmptyException) DialogUtils.showDefaultErrorMessage(activity)
    }

    fun setSelectedCategory(value: Int) {
        selectedCategoryId = value
        // -1 means "All" and clears the id in the view model. The refresh reloads the paged list,
        // and is skipped outside ALGOLIA mode, where categoryAdapter is null.
        viewModel.setSelectedId(if (value == -1) null else value)
        categoryAdapter?.refresh()
    }
}
