/*
 * Runs a grocery shop's landing screen: the store header with estimated delivery cost, a
 * three-column grid of regular categories, a banner carousel, a partner strip, and search, share
 * and subscription-banner handling. All data comes from a ShopDetailsViewModel built from the
 * launch intent's extras. onCreate wires the views, observes the view model's shopDetails,
 * estimatedCost, result and deeplink streams, and then calls refresh to start loading. A
 * successful shop-details load starts the estimated-cost fetch. A successful category load fills
 * the shared BaseGroceryMenuActivity.groceryCategories, which search and category taps pass on
 * through GroceryTransferData.
 */
package com.prilaria.service.grocery

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import com.prilaria.R
import com.prilaria.algolia.bean.MenuResult
import com.prilaria.bean.AmplitudeEventDetails
import com.prilaria.bean.CTEventBean
import com.prilaria.bean.DeeplinkBean
import com.prilaria.bean.ServiceManualDataBean
import com.prilaria.service.ServiceBundleData
import com.prilaria.service.grocery.bean.GroceryCategory
import com.prilaria.utils.AppUtils
import com.prilaria.utils.PrilariaApp
import app.common.AppConstants
import app.common.OrderFlow
import app.common.Utils
import app.common.ViewUtils
import app.common.dpToPx
import app.binding.GroceryDetailBinding
import app.analytics.Analytics
import app.analytics.SearchSource
import app.dialog.DialogUtils
import menu.GroceryCategoryAdapter
import app.banner.BannerCarousel
import app.banner.BannerCarousalUiState
import app.banner.BannerUiState
import app.graphql.SubscriptionBannerQuery
import app.grocery.GroceryTransferData
import app.order2.PendingCallbacks
import app.subscription.SubscriptionBannerChecker
import grocery.menu.GroceryMenuViewModel
import grocery.menu.GroceryUiState
import grocery.menu.ShopDetailsViewModel
import decoration.SpacingItemDecoration
import app.menu.MenuHeaderInfo
import app.iconlist.HorizontalIconListItemUiState
import app.iconlist.HorizontalIconListView
import app.iconlist.HorizontalIconListUiState
import resource.Resource
import app.extensions.notNull
import app.extensions.setVisible
import app.extensions.visible
import subscription.BannerSource
import subscription.EventTracker
import subscription.PurchaseSuccessSheetManager

/**
 * The base-class hooks for item lists (refreshAdapter, ensureCartLoaded, onItemAdded) are empty
 * here because this screen shows categories, not items; cart results still come back through
 * onCheckoutFailed and onOrderPlacedResult.
 */
class GroceryDetailActivity : BaseGroceryMenuActivity<GroceryDetailBinding>() {
    override val binding: GroceryDetailBinding by lazy {
        GroceryDetailBinding.inflate(layoutInflater)
    }

    /**
     * Set to this activity in onCreate and used by the delayed block of the subscription-refresh
     * broadcast; while it is still null that block skips the success sheet.
     */
    private var lifecycleOwner: LifecycleOwner? = null
    /**
     * Read once on first access; a missing or non-String extra gives an empty id, which still goes
     * to the view model, the search and item screens and EventTracker.
     */
    private val shopId by lazy {
        intent?.extras?.get("shop_id") as? String ?: ""
    }

    /**
     * Both promotion extras fall back to -1 when they are missing or are not an Int.
     */
    private val promotionId by lazy {
        (intent?.extras?.get(AppConstants.EXTRAS_PROMOTION_ID) as? Int) ?: -1
    }

    private val promotedItemPosition by lazy {
        (intent?.extras?.get(AppConstants.EXTRAS_PROMOTED_ITEM_POSITION) as? Int) ?: -1
    }

    /**
     * When present, the result observer opens this item through the cart action listener after
     * every successful category load.
     */
    private val menuResult by lazy {
        (intent?.extras?.get("menu_item_details") as? MenuResult)
    }

    private val ctEvents by lazy {
        (intent?.extras?.get("extras_ct_events") as? CTEventBean)
    }

    private val amplitude by lazy {
        (intent?.extras?.get("extras_amplitude_events") as? AmplitudeEventDetails)
    }

    /**
     * Only gates and feeds the service-bundle analytics in trackEstimatedDeliveryCost.
     */
    private val serviceBundle by lazy {
        (intent?.extras?.get(AppConstants.dataKey) as? ServiceBundleData)
    }

    /**
     * The factory runs only when the activity's ViewModelStore has no ShopDetailsViewModel yet, so
     * after recreation the existing instance comes back with the values it was first built with;
     * the first access also reads every lazy extra above.
     */
    private val shopDetailsViewModel by lazy {
        ViewModelProvider(this, object : ViewModelProvider.Factory {
            // The cast is unchecked because create ignores modelClass and always builds a
            // ShopDetailsViewModel, which matches the single class requested below.
            @Suppress("UNCHECKED_CAST")
            override fun <U : ViewModel> create(modelClass: Class<U>): U {
                return ShopDetailsViewModel(
                    objUtils,
                    shopId,
                    menuResult,
                    promotionId,
                    promotedItemPosition,
                    ctEvents,
                    amplitude,
                    navigationSource
                ) as U
            }
        })[ShopDetailsViewModel::class.java]
    }

    /**
     * Assigned in init; the result observer submits to it, so init must run before
     * observeViewModelStates.
     */
    private lateinit var gridAdapter: GroceryCategoryAdapter
    /**
     * Created on the first successful load that has banner categories and reused afterwards; until
     * then it is null, which is why the lifecycle calls use safe access.
     */
    private var bannerCarousel: BannerCarousel? = null
    // The latest load's categories, which the carousels built on the first load look up.
    private var latestUiState: GroceryUiState? = null
    /**
     * Created on the first load with brand categories, the same way as the banner carousel.
     */
    private var partnerCarousel: HorizontalIconListView? = null

    // Broadcast actions this screen listens for
    override fun getRequiredPermissions(): Array<out String> {
        // onPermissionIntent matches these exact action strings.
        return listOf("broadcast_refresh_on_subscription", "broadcast_push_check_subscription_status").toTypedArray()
    }

    // Handles the broadcasts listed above
    override fun onPermissionIntent(intent: Intent?) {
        super.onPermissionIntent(intent)
        Utils.runSafely {
            intent?.action?.notNull {
                when (this) {
                    "broadcast_refresh_on_subscription" -> {
                        // Reloads all shop data, then after 300 ms hides the subscription banner
                        // and shows the purchase success sheet.
                        shopDetailsViewModel.refresh()
                        objUtils.delay(300L) {
                            hideSubscriptionBanner()
                            lifecycleOwner?.run {
                                PurchaseSuccessSheetManager.show(
                                    objUtils,
                                    this@run,
                                    supportFragmentManager
                                )
                            }
                        }
                    }

                    "broadcast_push_check_subscription_status" -> {
                        checkSubscription(false)
                    }
                }
            }
        }
    }

    /**
     * Hides the header banner when the payload's subscriptionBanner is null, so a banner from an
     * earlier payload does not stay on screen.
     */
    fun showSubscriptionBanner(successResponse: SubscriptionBannerQuery.Data) {
        if (successResponse.subscriptionBanner != null) {
            binding.groceryHeaderView.showSubscriptionBanner(successResponse)
            binding.groceryHeaderView.setSubscriptionBannerVisible(true)
        } else {
            binding.groceryHeaderView.setSubscriptionBannerVisible(false)
        }
    }

    override val sourcePosition: Int
        get() = 0
    override val searchQuery: String?
        get() = null

    override fun refreshAdapter() {}
    override fun ensureCartLoaded() {}
    /**
     * Gives the base class the same view model instance, so menuResults, currency, searchIndex and
     * itemIndex are shared with it.
     */
    override val menuViewModel: GroceryMenuViewModel
        get() = shopDetailsViewModel

    /**
     * Both flags are ignored; the screen just closes.
     */
    override fun finishWithResult(includeData: Boolean, isFromDone: Boolean) {
        finish()
    }

    override fun onItemAdded() {}

    override val headerCount: Int
        get() = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Order matters: the owner is set first, init creates gridAdapter, and the observers
        // register before observeViewModelStates ends with refresh, so the first results reach
        // them.
        lifecycleOwner = this
        init()
        observeViewModelStates()
        observeSubscriptionBanner()
    }

    fun init() {
        // The analytics position is one-based: a tap on the first tile (position 0) reports 1.
        gridAdapter = GroceryCategoryAdapter { entity, position ->
            if (objUtils.isActionAllowed()) {
                Analytics.instance().trackCategoryClick(
                    entity.id,
                    entity.nameEng,
                    position + 1,
                    objPrilariaApp.shopDetails.shop
                )
                openGroceryItems(entity)
            }
        }
        binding.rvGroceryCategories.run {
            layoutManager = GridLayoutManager(context, 3)
            adapter = gridAdapter
            itemAnimator = ViewUtils.cachedDecoration
            // Converts 10 dp to pixels for the spacing between grid items.
            addItemDecoration(SpacingItemDecoration(10.dpToPx(), 3))
        }

        binding.searchToolbar.ivBack.setOnClickListener {
            finish()
        }

        binding.searchToolbar.cvSearch.setOnClickListener {
            if (objUtils.isActionAllowed()) {
                // Search opens only after a successful category load has filled the shared list;
                // before that, taps do nothing.
                if (BaseGroceryMenuActivity.groceryCategories.isNotEmpty()) {
                    // Passes -1 in the slot where openGroceryItems passes the tapped category id,
                    // and forwards isFromReorder, unlike category taps, which pass false.
                    val data = GroceryTransferData(
                        BaseGroceryMenuActivity.groceryCategories,
                        shopDetailsViewModel.menuResults,
                        shopDetailsViewModel.businessId,
                        shopDetailsViewModel.branchId,
                        shopId,
                        -1,
                        -1,
                        isFromReorder,
                        menuViewModel.searchIndex,
                        menuViewModel.itemIndex
                    )
                    launchCheckout(GrocerySearchActivity.createIntent(this, data))
                }
            }
        }

        binding.searchToolbar.ivShare.setOnClickListener {
            if (objUtils.isActionAllowed()) {
                // Only starts the fetch; the deeplink observer shares the link when it arrives and
                // shows a spinner in place of the icon meanwhile.
                shopDetailsViewModel.fetchDeeplink()
            }
        }
    }

    private fun observeViewModelStates() {
        shopDetailsViewModel.shopDetails.observe(this) {
            when (it) {
                is Resource.Success -> {
                    binding.groceryHeaderView.bindStoreInfo(MenuHeaderInfo(it.data), navigationSource)

                    binding.searchToolbar.tvSearch.text = getString(
                        R.string.hint_search_in_format, it.data.shop.vTitle
                    )
                    // The estimated cost is fetched only after shop details arrive, so its
                    // observer can rely on objPrilariaApp.shopDetails being filled in.
                    shopDetailsViewModel.fetchEstimatedCost()
                    setupOrderNow(binding.clOrderNow)
                }

                is Resource.Error -> {
                    // The screen cannot work without shop details, so dismissing this dialog
                    // closes it.
                    showActionDialog(it.message as String) {
                        finish()
                    }
                }

                is Resource.Idle -> setLoadingState(it.isLoading)
                is Resource.Loading -> { } // only Idle carries this screen's loading state
            }
        }

        shopDetailsViewModel.estimatedCost.observe(this) {
            when (it) {
                is Resource.Success -> {
                    binding.groceryHeaderView.bindEstimatedCost(it.data)
                    trackEstimatedDeliveryCost(it.data.getActualOfferAmount())
                    // The subscription branch info is updated only while AppConstants.isCameraOpen
                    // holds and the shop is a partner store.
                    if (AppConstants.isCameraOpen) {
                        if (objPrilariaApp.shopDetails.shop.isPartnerStore(objUtils)) updateSubscriptionUi()
                    }
                }

                is Resource.Error -> {
                    // Clears the header's cost by binding null; unlike a shop-details error, the
                    // screen stays open.
                    binding.groceryHeaderView.bindEstimatedCost(null)
                    showErrorDialog(it.message as String)
                }

                is Resource.Idle -> { }
                is Resource.Loading -> { } // only Idle carries this screen's loading state
            }
        }
        shopDetailsViewModel.result.observe(this) {
            when (it) {
                is Resource.Success -> {
                    // The shared list keeps every category, while the grid gets only the regular
                    // ones; banner and brand categories go to the two carousels.
                    BaseGroceryMenuActivity.groceryCategories = it.data.allCategories.toMutableList()
                    // Stored before the carousels are updated, so their click handlers look up ids
                    // in this load's lists.
                    latestUiState = it.data
                    Analytics.instance()
                        .trackCategoriesLoaded(
                            objPrilariaApp.shopDetails,
                            callFrom,
                            true,
                            true
                        )
                    gridAdapter.submitList(it.data.regularCategories)
                    // Runs on every successful load, including the one after a subscription
                    // refresh broadcast: the item gets currency from its own result and opens at
                    // position 0 with GLOBAL_SEARCH as its source.
                    menuResult.notNull {
                        shopDetailsViewModel.currency = this.currency
                        getCartActionListener().onItemClick(this, 0, SearchSource.GLOBAL_SEARCH)
                    }
                    // An empty banner list leaves the container's visibility as it was; only a
                    // non-empty list makes it visible.
                    if (it.data.bannerCategories.isNotEmpty()) {
                        binding.groceryBanners.root.visibility = View.VISIBLE
                        if (bannerCarousel == null) {
                            bannerCarousel = BannerCarousel(
                                objUtils,
                                binding.groceryBanners.root,
                                BannerCarousalUiState(
                                    listener = object : BannerCarousel.BannerClickListener {
                                        override fun onBannerClick(banner: BannerUiState) {
                                            // first() throws if no banner category of the
                                            // latest load matches the clicked banner id; later
                                            // loads only replace the banners.
                                            val category =
                                                latestUiState!!.bannerCategories.first { category -> category.id == banner.id }
                                            Analytics.instance()
                                                .trackBannerClick(category.id, category.nameEng)
                                            openGroceryItems(category)
                                        }
                                    },
                                    false
                                )
                            )
                        }
                        // Each banner uses the category's promotionPhotoUrl, or its image when
                        // that is null.
                        bannerCarousel?.setBanners(it.data.bannerCategories.map {
                            it.toCategoryLabel()
                        })
                    }
                    if (it.data.brandCategories.isNotEmpty()) {
                        // An empty brand list leaves the partner section's visibility unchanged,
                        // as with banners.
                        binding.llOurPartners.root.visibility = View.VISIBLE
                        if (partnerCarousel == null) {
                            partnerCarousel = HorizontalIconListView(
                                objUtils,
                                binding.llOurPartners.root,
                                HorizontalIconListUiState(
                                    title = getString(R.string.lbl_our_partners),
                                    listener = object : HorizontalIconListView.HorizontalIconListItemListener {
                                        override fun onItemSelected(item: HorizontalIconListItemUiState) {
                                            // Same as the banner handler: first() throws when no
                                            // brand category of the latest load has the clicked id.
                                            val category =
                                                latestUiState!!.brandCategories.first { category -> category.id == item.id }
                                            Analytics.instance()
                                                .trackPartnerClick(category.id, category.nameEng)
                                            openGroceryItems(category)
                                        }
                                    }
                                )
                            )
                        }
                        // Each partner item carries the category's id, name and image.
                        partnerCarousel?.setItems(it.data.brandCategories.map { category ->
                            category.toCategoryDetail()
                        })
                    }
                }

                is Resource.Error -> {
                    // A failed category load clears the cost and hides the banner container; the
                    // partner strip and grid keep their last content.
                    binding.groceryHeaderView.bindEstimatedCost(null)
                    showErrorDialog(it.message as String)
                    bannerCarousel?.hideContainer()
                }

                is Resource.Idle -> setCategoriesLoading(it.isLoading)
                is Resource.Loading -> { } // only Idle carries this screen's loading state
            }
        }
        shopDetailsViewModel.deeplink.observe(this) {
            when (it) {
                is Resource.Success -> {
                    val deepLink = it.data
                    // A non-empty service-manual hash puts a service manual dialog in front, and
                    // the link is shared from that dialog's callback; otherwise it is shared at
                    // once.
                    val eventHash = objUtils.getServiceManualHash(deepLink)

                    if (!TextUtils.isEmpty(eventHash)) {
                        DialogUtils.showServiceManualDialog(
                            this, ServiceManualDataBean("", eventHash),
                            { shareDeeplink(deepLink) }, lifecycleScope
                        )
                    } else {
                        shareDeeplink(deepLink)
                    }
                }
                is Resource.Error -> {
                    showErrorDialog(it.message as String)
                }
                is Resource.Idle -> {
                    // While the deeplink loads, the share icon is replaced by its progress bar.
                    binding.searchToolbar.ivShare.setVisible(!it.isLoading)
                    binding.searchToolbar.pbShare.visible(it.isLoading)
                }
                is Resource.Loading -> { } // only Idle carries this screen's loading state
            }
        }
        // Called after all four observers are registered, so the loads it starts are delivered to
        // them.
        shopDetailsViewModel.refresh()
    }

    /**
     * Category-only loading: the app bar is disabled and the grid swaps with its own spinner,
     * while the header stays visible.
     */
    private fun setCategoriesLoading(show: Boolean) {
        binding.appBarLayout.isEnabled = !show

        binding.rvGroceryCategories.visible(!show)
        binding.loadingViewCategory.visible(show)
    }

    /**
     * Full-screen loading hides both the content and the app bar behind loadingView.
     */
    private fun setLoadingState(show: Boolean) {
        binding.loadingView.visible(show)
        binding.clData.visible(!show)
        binding.appBarLayout.visible(!show)
    }

    /**
     * Branch info is always made visible, but enabled only when isCameraOpen holds,
     * prilariaBlackHash exists with a non-empty addMoreLabel, and the shop is eligible for
     * subscription; a null addMoreLabel leaves it visible but disabled.
     */
    private fun updateSubscriptionUi() {
        binding.groceryHeaderView.setBranchInfoVisible(true)
        val isEligible =  AppConstants.isCameraOpen &&
            objPrilariaApp.shopDetails.prilariaBlackHash != null && !objPrilariaApp.shopDetails.prilariaBlackHash?.addMoreLabel.isNullOrEmpty() && objPrilariaApp.shopDetails.shop.isEligibleForSubscription
        binding.groceryHeaderView.setBranchInfoEnabled(isEligible)
    }

    /**
     * Takes the business account id from the first shared category, so the shared list must hold
     * at least one entry when this runs; search uses shopDetailsViewModel.businessId instead.
     */
    private fun openGroceryItems(entity: GroceryCategory) {
        val data = GroceryTransferData(
            BaseGroceryMenuActivity.groceryCategories,
            shopDetailsViewModel.menuResults,
            BaseGroceryMenuActivity.groceryCategories[0].businessAccountId,
            shopDetailsViewModel.branchId,
            shopId,
            entity.id,
            -1,
            false,
            menuViewModel.searchIndex,
            menuViewModel.itemIndex
        )
        launchCheckout(GroceryItemsActivity.start(this, data))
    }

    override fun onResume() {
        super.onResume()
        // Starts the banner auto-swipe on resume and resets it on pause; before the carousel
        // exists, both calls do nothing.
        bannerCarousel?.startSwipeTimer()
    }

    override fun onPause() {
        super.onPause()
        bannerCarousel?.resetSwipeTimer()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Saves null under the key named by amplitude_order_param_utm_campaign, clearing that
        // stored value when the screen is destroyed.
        PrilariaApp.instance.getPreferences()
            .saveString(
                PrilariaApp.instance
                    .getString(R.string.amplitude_order_param_utm_campaign), null
            )
    }

    private fun shareDeeplink(deepLink: DeeplinkBean) {
        // Fills msg_share_shop with the service name and then the link URL, in that order, and
        // hands the text to AppUtils.shareText.
        val message = String.format(
            resources.getString(R.string.msg_share_shop),
            deepLink.serviceName,
            deepLink.url
        )
        AppUtils.shareText(this, message)
    }

    override fun onCheckoutFailed(intent: Intent) {
        // Restores the cart from the returned item_cart JSON; when parseCart gives null,
        // menuResults keeps its current value.
        val stringExtra = intent.getStringExtra("item_cart") as String
        BaseGroceryMenuActivity.parseCart(stringExtra).notNull {
            shopDetailsViewModel.menuResults = this
        }
        // Currency is taken from the intent only when the view model has none yet and the extra is
        // non-empty, so an existing currency is never replaced.
        if (shopDetailsViewModel.currency.isEmpty()) {
            intent.getStringExtra("currency")?.takeIf { it.isNotEmpty() }?.let {
                shopDetailsViewModel.currency = intent.getStringExtra("currency")!!
            }
        }
        updateCart()
    }

    override fun onOrderPlacedResult(intent: Intent) {
        // The order flow is M4B only when the order-type extra equals AppConstants.m4bTypeValue;
        // the extra-data string is added to the callback only when the intent carries it.
        val pendingCallback = intent.getStringExtra(AppConstants.extraDataKey)?.let { extras ->
            PendingCallbacks(
                intent.getStringExtra(AppConstants.pendingKeyExtra),
                if (AppConstants.m4bTypeValue == intent.getStringExtra(AppConstants.orderTypeExtra))
                    OrderFlow.M4B_ORDER_FLOW
                else
                    OrderFlow.NON_M4B_ORDER_FLOW,
                extras
            )
        } ?: PendingCallbacks(
            intent.getStringExtra(AppConstants.pendingKeyExtra),
            if (AppConstants.m4bTypeValue == intent.getStringExtra(AppConstants.orderTypeExtra))
                OrderFlow.M4B_ORDER_FLOW
            else
                OrderFlow.NON_M4B_ORDER_FLOW
        )
        // The pending callback is dispatched before the screen closes.
        pendingCallback.dispatch()
        finish()
    }

    override fun applyBottomPadding(viewHeight: Int) {
        // The bottom padding lets the last grid row scroll clear of the bottom view: a 200 px view
        // on a 2x screen gives 200 + 192 = 392 px.
        binding.rvGroceryCategories.setPadding(0, 0, 0, viewHeight + 96f.dpToPx())
    }

    /**
     * Tracks only when a service bundle was passed, the shop exists and the user came from search;
     * the cost, which may be null, is written onto the shared shop object before tracking.
     */
    private fun trackEstimatedDeliveryCost(estimatedDeliveryCost: Double?) {
        serviceBundle?.let { b ->
            if (objPrilariaApp.shopDetails.shop != null && navigationSource == Analytics.NavigationSource.NAVIGATION_SOURCE_SEARCH) {
                objPrilariaApp.shopDetails.shop.deliveryCost = estimatedDeliveryCost
                Analytics.instance().trackServiceBundle(
                    "home",
                    "home",
                    objPrilariaApp.shopDetails.shop,
                    b.listingView,
                    serviceBundle,
                    ""
                )
            }
        }
    }

    private fun observeSubscriptionBanner() {
        // While isCameraOpen holds, the banner is hidden and no tracker is opened; otherwise
        // EventTracker checks the banner for this shop.
        if (AppConstants.isCameraOpen) hideSubscriptionBanner() else
            EventTracker(this, objUtils, object : EventTracker.SubscriptionFlowListener {
                override fun onData(data: SubscriptionBannerChecker) {
                    // Data from other banner sources is ignored.
                    if (data.from == BannerSource.SERVICE_DETAIL_SCREEN) {
                        data.data.let {
                            if (it.subscriptionBanner != null) {
                                showSubscriptionBanner(it)
                            } else {
                                hideSubscriptionBanner()
                            }
                        }

                    }
                }

                // Dismissing the tracker's error hides the banner, so no stale banner stays in the
                // header.
                override fun onErrorDismissed() {
                    hideSubscriptionBanner()
                }
            }).open(BannerSource.SERVICE_DETAIL_SCREEN, shopId = shopId)
    }

    private fun hideSubscriptionBanner() {
        binding.groceryHeaderView.setSubscriptionBannerVisible(false)
    }
}

/** A banner category as the banner carousel shows it. */
private fun GroceryCategory.toCategoryLabel() = BannerUiState(id, promotionPhotoUrl ?: image)

/** A brand category as the partners list shows it. */
private fun GroceryCategory.toCategoryDetail() = HorizontalIconListItemUiState(id, name, image)
