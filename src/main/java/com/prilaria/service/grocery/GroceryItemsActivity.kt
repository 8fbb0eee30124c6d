package com.prilaria.service.grocery

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import app.binding.GroceryItemsActivityBinding
import app.common.AppConstants
import app.common.dpToPx
import app.extensions.notNull
import app.extensions.setVisible
import app.grocery.GroceryTransferData
import app.search2.SearchEventsTracker
import com.prilaria.algolia.bean.MenuResult
import com.prilaria.service.grocery.bean.GroceryCategory
import com.prilaria.service.grocery.bean.GroceryItemIndexBean
import com.prilaria.service.grocery.view.GroceryCategoryView
import grocery.menu.GroceryItemViewModel
import grocery.menu.GroceryMenuViewModel
import menu.MenuAdapter2
import resource.Resource
import screens.GroceryItemsScreen
import screens.ScreenRef

/**
 * The items of one grocery category: parent and child category tabs over a grid of the selected
 * parent's items, grouped under child-category headers, with the shared cart and order-now bar.
 */
class GroceryItemsActivity : BaseGroceryMenuActivity<GroceryItemsActivityBinding>() {

    private val tracker = ScreenRef(GroceryItemsScreen)
    override val binding by lazy { GroceryItemsActivityBinding.inflate(layoutInflater) }
    private val businessAccountId by lazy { intent?.extras?.get("business_account_id") as? Int ?: -1 }
    private val businessBranchId by lazy { intent?.extras?.get("business_branch_id") as? Int ?: -1 }
    private val parentId by lazy { intent?.extras?.get("parent_id") as? Int ?: -1 }
    private val childId by lazy { intent?.extras?.get("child_id") as? Int ?: -1 }
    private val itemIndex by lazy { intent?.extras?.get("item_index") as? GroceryItemIndexBean }
    private val shopId: String by lazy { intent?.extras?.get(AppConstants.EXTRAS_SHOP_ID) as? String ?: "" }

    private val viewModel: GroceryItemViewModel by lazy {
        ViewModelProvider(this, object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                @Suppress("UNCHECKED_CAST")
                return GroceryItemViewModel(objUtils, businessAccountId, businessBranchId, false,
                    SearchEventsTracker(tracker.screen), shopId, itemIndex, null) as T
            }
        })[GroceryItemViewModel::class.java]
    }

    private val categories: List<GroceryCategory> get() = BaseGroceryMenuActivity.groceryCategories
    private val groceryItems = ArrayList<Any>()
    private var selectedParent = 0
    private lateinit var groceryAdapter: MenuAdapter2

    companion object {

        fun start(context: Context, transferData: GroceryTransferData): Intent {
            val intent = Intent(context, GroceryItemsActivity::class.java)
            intent.putExtra("business_account_id", transferData.businessAccountId)
            intent.putExtra("business_branch_id", transferData.branchId)
            intent.putExtra(AppConstants.EXTRAS_SHOP_ID, transferData.shopId)
            intent.putExtra("parent_id", transferData.parentId)
            intent.putExtra("child_id", transferData.childId)
            intent.putExtra("is_from_reorder", transferData.isFromReOrder)
            intent.putExtra("item_index", transferData.groceryItemIndexBean)
            intent.putExtra("item_cart", BaseGroceryMenuActivity.toCartJson(transferData.cart))
            return intent
        }
    }

    override val sourcePosition: Int get() = selectedParent

    override val headerCount: Int get() = 0

    override val searchQuery: String? get() = viewModel.searchQuery

    override val menuViewModel: GroceryMenuViewModel get() = viewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        BaseGroceryMenuActivity.parseCart(intent.getStringExtra("item_cart") as String).notNull { viewModel.menuResults = this }
        setupOrderNow(binding.orderNow)

        val layoutManager = GridLayoutManager(this, 3)
        groceryAdapter = MenuAdapter2(objUtils, groceryItems, layoutManager, getCartActionListener())
        binding.groceryList.layoutManager = layoutManager
        binding.groceryList.adapter = groceryAdapter
        ensureCartLoaded()

        binding.searchToolbar.ivBack.setOnClickListener { onBackPressed() }
        binding.searchToolbar.cvSearch.setOnClickListener {
            if (objUtils.isActionAllowed()) {
                val data = GroceryTransferData(categories, viewModel.menuResults, businessAccountId,
                    businessBranchId, shopId, -1, -1, false, viewModel.searchIndex, viewModel.itemIndex)
                launchCheckout(GrocerySearchActivity.createIntent(this, data))
            }
        }

        viewModel.items.observe(this) {
            // A result or an error ends the loading too: no Loading(false) follows them.
            binding.loadingView.setVisible(it is Resource.Loading && it.isLoading)
            if (it is Resource.Success) showItems(it.data)
        }

        val categoriesView = binding.searchToolbar.categoriesView
        objPrilariaApp.shopDetails.shop.notNull { categoriesView.shop = this }
        categoriesView.setClickListener(object : GroceryCategoryView.ItemClickListener {
            override fun onItemClick(position: Int) {
                loadCategory(position)
            }
        })
        categoriesView.setupWith(binding.groceryList, groceryItems, categories)
        // The tapped category comes from the shop screen; without one the first category shows.
        if (parentId != -1 && categories.any { it.id == parentId }) {
            categoriesView.selectCategory(parentId, childId)
        } else if (categories.isNotEmpty()) {
            categoriesView.setParentCategory(0)
        }
        updateCart()
    }

    private fun loadCategory(position: Int) {
        selectedParent = position
        binding.searchToolbar.categoriesView.setupChildTabs(position)
        groceryAdapter.clearItems()
        viewModel.fetchItems(categories[position].id, businessBranchId, businessAccountId, shopId)
    }

    // Each child category gets the parent's items that name it; a parent without children shows
    // its items as one list.
    private fun showItems(items: List<MenuResult>) {
        val category = categories.getOrNull(selectedParent) ?: return
        if (category.childCategory.isEmpty()) {
            groceryAdapter.setMenuItems(ArrayList(items))
        } else {
            category.childCategory.forEach { child ->
                child.items = items.filter { it.childCategoryIds?.contains(child.id) == true }
            }
            groceryAdapter.setCategory(category)
        }
        binding.searchToolbar.categoriesView.setTabLayoutVisible(category.childCategory.isNotEmpty())
    }

    override fun onItemAdded() {
    }

    override fun finishWithResult(includeData: Boolean, isFromDone: Boolean) {
        val resultIntent = Intent().apply {
            putExtra("item_cart", BaseGroceryMenuActivity.toCartJson(viewModel.menuResults))
            putExtra("currency", viewModel.currency)
            if (isFromDone) putExtra("should_finish", true)
        }
        setResult(Activity.RESULT_OK, resultIntent)
        finish()
    }

    override fun onBackPressed() {
        finishWithResult(viewModel.menuResults.isNotEmpty(), isFromDone = false)
    }

    override fun refreshAdapter() {
        groceryAdapter.notifyDataSetChanged()
    }

    override fun onCheckoutFailed(intent: Intent) {
        BaseGroceryMenuActivity.parseCart(intent.getStringExtra("item_cart") as String).notNull { viewModel.menuResults = this }
        ensureCartLoaded()
        updateCart()
    }

    override fun ensureCartLoaded() {
        if (!::groceryAdapter.isInitialized) return
        groceryAdapter.groceryCart.apply {
            clear()
            putAll(viewModel.menuResults)
        }
    }

    override fun onOrderPlacedResult(intent: Intent) {
    }

    override fun applyBottomPadding(viewHeight: Int) {
        binding.groceryList.setPadding(11f.dpToPx(), 0, 11f.dpToPx(), viewHeight + 96f.dpToPx())
    }
}
