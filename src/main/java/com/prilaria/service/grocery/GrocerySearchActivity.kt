/*
 * Runs a grocery search screen for one shop: the launching intent supplies account, branch, search
 * index, shop id and a serialized cart, and these build a GroceryItemViewModel whose paged search
 * results fill a three-column grid. Typed text is debounced and trimmed before each search, and
 * once the adapter's refresh load ends, refreshUi switches between the results, no-results and
 * search-history views. The cart lives in viewModel.menuResults and is copied into the adapter's
 * groceryCart. Leaving the screen serializes the cart back under "item_cart". onCreate must call
 * init before setupViews.
 */
package com.prilaria.service.grocery

import app.analytics.Analytics
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding.GrocerySearchBinding2
import com.prilaria.R
import com.prilaria.service.grocery.bean.GrocerySearchIndexBean
import com.prilaria.utils.AppPrefs
import app.common.AppConstants
import app.extensions.scrollToTopOnChange
import app.common.dpToPx
import app.extensions.notNull
import app.extensions.setVisible
import app.extensions.show
import app.extensions.textChangeFlow
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import listeners.ItemClickListener
import menu.MenuSearchAdapter
import menu.MenuAdapter
import screens.GrocerySearchScreen
import screens.Screen
import screens.ScreenRef
import app.search2.SearchEventsTracker
import app.grocery.GroceryTransferData
import grocery.menu.GroceryItemViewModel
import grocery.menu.GroceryMenuViewModel
import androidx.paging.LoadState

class GrocerySearchActivity : BaseGroceryMenuActivity<GrocerySearchBinding2>() {

    private val tracker = ScreenRef(GrocerySearchScreen)
    override val binding by lazy { GrocerySearchBinding2.inflate(layoutInflater) }
    /**
     * A missing extra, or one stored with a type other than Int, makes the as? cast yield null, so
     * -1 is used.
     */
    private val businessAccountId by lazy { intent?.extras?.get("business_account_id") as? Int ?: -1 }
    private val businessBranchId by lazy { intent?.extras?.get("business_branch_id") as? Int ?: -1 }
    /**
     * A missing or differently typed extra gives a default-constructed bean.
     */
    private val searchIndex by lazy { intent?.extras?.get("search_index") as? GrocerySearchIndexBean ?: GrocerySearchIndexBean() }
    private val shopId:String by lazy { intent?.extras?.get(AppConstants.EXTRAS_SHOP_ID) as? String ?: "" }
    /**
     * Passed to getName when item names are collected for search analytics.
     */
    val userAgent: String by lazy { AppPrefs.language }

    /**
     * A custom factory is needed because the view model takes constructor arguments.
     * ViewModelProvider returns an existing instance from this activity's store, so create runs
     * only when none exists yet.
     */
    private val viewModel: GroceryItemViewModel by lazy {
        ViewModelProvider(this, object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                val analyticsProvider = SearchEventsTracker(getAnalyticsProvider())
                @Suppress("UNCHECKED_CAST")
                return GroceryItemViewModel(objUtils, businessAccountId, businessBranchId, true, analyticsProvider, shopId, null, searchIndex) as T
            }
        })[GroceryItemViewModel::class.java]
    }

    private lateinit var groceryAdapter: MenuSearchAdapter

    // ── Companion ─────────────────────────────────────────────────
    companion object {

        /**
         * The keys written here are the ones read back by the lazy properties and by init. The
         * cart goes through toCartJson and is restored with parseCart.
         */
        fun createIntent(context: Context, transferData: GroceryTransferData): Intent {
            val intent = Intent(context, GrocerySearchActivity::class.java)
            intent.putExtra("business_account_id", transferData.businessAccountId)
            intent.putExtra("business_branch_id", transferData.branchId)
            intent.putExtra("is_from_reorder", transferData.isFromReOrder)
            intent.putExtra("search_index", transferData.grocerySearchIndexBean)
            intent.putExtra("item_index", transferData.groceryItemIndexBean)
            intent.putExtra("item_cart", BaseGroceryMenuActivity.toCartJson(transferData.cart))
            intent.putExtra("shop_id", transferData.shopId)
            return intent
        }
    }

    override val sourcePosition: Int get() = 0

    override val headerCount: Int get() = 0

    override val searchQuery: String? get() = viewModel.searchQuery

    override val menuViewModel: GroceryMenuViewModel get() = viewModel

    /**
     * Saves the current text as a history entry and fetches history again, so the searchHistory
     * observer in setupViews refreshes the chips.
     */
    override fun onItemAdded() {
        viewModel.addToSearchHistory(binding.searchToolbar.searchEditText.text.toString())
        viewModel.fetchSearchHistory()
    }

    /**
     * The result is always RESULT_OK and carries the serialized menuResults. "should_finish" is
     * added only when isFromDone is true.
     */
    override fun finishWithResult(includeData: Boolean, isFromDone:Boolean) {
        val resultIntent = Intent().apply {
            putExtra("item_cart", BaseGroceryMenuActivity.toCartJson(viewModel.menuResults))
            if (isFromDone) putExtra("should_finish", true)
        }
        setResult(Activity.RESULT_OK, resultIntent)
        finish()
    }

    fun getAnalyticsProvider(): Screen {
        return tracker.screen
    }

    fun init()
    {
        // The cast to String requires an "item_cart" extra. A parsed cart replaces menuResults
        // before any view reads it.
        BaseGroceryMenuActivity.parseCart(intent.getStringExtra("item_cart") as String).notNull { viewModel.menuResults = this }

        showKeyboard(binding.searchToolbar.searchEditText)

        setupOrderNow(binding.orderNow)

        objPrilariaApp.shopDetails.shop?.vTitle?.let { binding.searchToolbar.searchEditText.hint = getString(R.string.hint_search_in_format, it) }

        // refreshUi runs at once so the empty-query state (history shown, results hidden) appears
        // without waiting for a load. The cleared text also passes through the debounced flow
        // below.
        binding.searchToolbar.closeImage.setOnClickListener {
            binding.searchToolbar.searchEditText.setText("")
            refreshUi()
        }

        groceryAdapter = MenuSearchAdapter(objUtils, getCartActionListener())

        binding.groceryList.apply {
            layoutManager = GridLayoutManager(context, 3)
            adapter = groceryAdapter
            scrollToTopOnChange(groceryAdapter)
            // Returning false hides the keyboard without consuming the touch, so the list still
            // scrolls.
            setOnTouchListener { v, _ ->
                hideKeyboard(v)
                false
            }
        }

        binding.searchToolbar.backImage.setOnClickListener { onBackPressed() }

        // Each new paging emission replaces the adapter data, and a delayed display event is
        // scheduled for the current query.
        viewModel.searchResults.observe(this) { grocery ->
            groceryAdapter.submitData(lifecycle, grocery)
            logDebouncedResultDisplayEvent(viewModel.searchQuery)
        }

        // Starts an empty-query search so results exist before anything is typed.
        viewModel.performSearch("")

        // Only the refresh state counts. When it stops being Loading, onLoadingChanged schedules
        // refreshUi.
        groceryAdapter.addLoadStateListener { onLoadingChanged(it.refresh is LoadState.Loading) }

        binding.searchToolbar.searchEditText.apply {
            // Extract the query text flow from the EditText
            val queryFlow =textChangeFlow()

            // Debounce (wait 500ms after the last character typed) and map to a string
            queryFlow
                .debounce(500)
                .map { query -> query.trim() } // Trim whitespace
                .distinctUntilChanged() // Only proceed if the query is different from the last one
                .onEach { query ->
                    // Trigger the search in the ViewModel
                    binding.searchToolbar.closeImage.setVisible(binding.searchToolbar.searchEditText.text.toString().trim().isNotEmpty())
                    // For example, typing "milk" quickly issues one search 500 ms after the last
                    // key. Adding a trailing space then trims back to "milk", and
                    // distinctUntilChanged drops it.
                    viewModel.performSearch(query)
                }.launchIn(lifecycleScope)
        }

        updateCart()
        logShopDetailsView()
    }

    private fun setupViews() {
        binding.clearAllLayout.setOnClickListener {
            viewModel.clearSearchHistory()
            viewModel.fetchSearchHistory()
        }
        binding.historyList.layoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)

        // A tapped history entry is put into the search box with the cursor at its end. The text
        // change then starts the search through the debounced flow.
        val historyAdapter = MenuAdapter(objUtils, object : ItemClickListener
        {
            override fun onItemClick(position: Int) {
                val history = viewModel.searchHistory.value
                binding.searchToolbar.searchEditText.setText(history?.get(position) ?: "")
                binding.searchToolbar.searchEditText.setSelection(history?.get(position)?.length ?: 0)
                binding.historyGroup.show()
            }
        })
        binding.historyList.adapter = historyAdapter

        viewModel.searchHistory.observe(this) { history ->
            historyAdapter.setItems(history)
            // History chips show only while the trimmed query is empty and at least one entry
            // exists.
            binding.historyGroup.setVisible(history.isNotEmpty() && binding.searchToolbar.searchEditText.text.toString().trim().isEmpty())
        }

        viewModel.fetchSearchHistory()
    }

    /**
     * Visibility comes from the trimmed query and the adapter count. For example, query "tea" with
     * 0 items shows noDataGroup, "tea" with 5 items shows dataGroup, and an empty query shows only
     * history, if there is any.
     */
    private fun refreshUi()
    {
        viewModel.getTotalHits().notNull {
            // The count text changes only when getTotalHits returns a value. The plural form is
            // chosen by that same number.
            binding.resultCountText.text = resources.getQuantityString(R.plurals.numberOfItems, this, this)
        }
        val query = binding.searchToolbar.searchEditText.text.toString().trim()
        binding.resultForText.text = getString(R.string.searchResultsGeneric, query)
        binding.dataGroup.setVisible(query.isNotEmpty() && groceryAdapter.getItemCount() > 0)
        binding.noDataGroup.setVisible(query.isNotEmpty() && groceryAdapter.getItemCount() <= 0)
        binding.historyGroup.setVisible(query.isEmpty() && !viewModel.searchHistory.value.isNullOrEmpty())
        binding.noDataTitle.text = getString(R.string.lbl_result_not_found, query)
    }

    // Refreshes the result views shortly after loading has finished
    private fun onLoadingChanged(showLoading: Boolean) {
        // A true value (still loading) does nothing. The 250 ms delay precedes the refresh, and
        // isFinishing skips it on a closing activity.
        if (!showLoading) {
            Handler(Looper.getMainLooper()).postDelayed({
                if (isFinishing) return@postDelayed
                refreshUi()
            }, 250L)
        }
    }

    /**
     * Cancelling the job kept in viewModel.filterJob means that, of several emissions within the
     * delay, only the last is logged. After the wait, up to the first 10 snapshot items give
     * comma-joined ids and names. An empty snapshot sends null for both, and an empty query sends
     * nothing.
     */
    private fun logDebouncedResultDisplayEvent(query:String, delay:Long = 1000L) {
        viewModel.filterJob?.cancel()
        viewModel.filterJob = lifecycleScope.launch {
            delay(delay)
            if (query.isNotEmpty()) {
                val grocery = groceryAdapter.snapshot().items
                var itemIds: String? = null
                var itemNames: String? = null
                if (grocery.isNotEmpty()) {
                    val list = grocery.take(10)
                    itemIds = list.map { it.itemId }.joinToString(",")
                    itemNames = list.map { it.getName(userAgent) }.joinToString(",")
                }
                Analytics.instance.trackSearchDisplay(
                    "shop_details_search", "menu", objPrilariaApp.shopDetails.shop, navigationSource, query,
                    viewModel.getTotalHits() ?: 0, itemIds, itemNames
                )
            }
        }
    }

    private fun logShopDetailsView()
    {

        // The sum is quantity times effective price, and an unparseable price counts as 0. For
        // example, 2 × "3.50" plus 1 × "n/a" gives 7.0.
        val cartValue = viewModel.menuResults.values.sumOf { res ->
            res.itemQuantity * (res.getEffectivePrice().toDoubleOrNull() ?: 0.0)
        }

        val data = objPrilariaApp.shopDetails
        Analytics.instance.trackShopSearch(
            "shop_details_search",
            data.analyticsData.getServiceId(),
            data.analyticsData.getServiceName(),
            data.shop.vShopId,
            data.shop.vEnName
        )

        Analytics.instance.trackShopDetails("shop_details", "menu", data, navigationSource, cartValue)
    }

    override fun onBackPressed() {
        // super is not called. finishWithResult ends the activity itself.
        finishWithResult(viewModel.menuResults.isNotEmpty(), isFromDone = false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // init creates groceryAdapter, which refreshUi relies on, so it runs before setupViews.
        init()
        setupViews()
    }

    override fun refreshAdapter() {
        groceryAdapter.notifyDataSetChanged()
    }

    override fun onCheckoutFailed(intent: Intent) {
        // Restores the cart returned by the failed checkout, mirrors it into the adapter's cart,
        // and then refreshes the cart UI.
        BaseGroceryMenuActivity.parseCart(intent.getStringExtra("item_cart") as String).notNull { viewModel.menuResults = this }
        groceryAdapter.groceryCart.clear()
        groceryAdapter.groceryCart.putAll(viewModel.menuResults)
        updateCart()
    }

    override fun ensureCartLoaded() {
        // Returns early when called before init has created the adapter.
        if (!::groceryAdapter.isInitialized) return
        groceryAdapter.groceryCart.apply {
            clear()
            putAll(viewModel.menuResults)
        }
        // currency is filled from the first cart entry only while it is empty and the cart has
        // items. An existing value is never overwritten here.
        if (viewModel.currency.isEmpty() && viewModel.menuResults.isNotEmpty())
            viewModel.currency = viewModel.menuResults.values.first().currency
    }

    override fun onOrderPlacedResult(intent: Intent) {
    }

    override fun applyBottomPadding(viewHeight: Int) {
        // Horizontal padding is 11 dp on each side. Bottom padding is viewHeight plus 96 dp.
        binding.groceryList.setPadding(
            11f.dpToPx(),
            0,
            11f.dpToPx(),
            viewHeight + 96f.dpToPx()
        )
    }

}
