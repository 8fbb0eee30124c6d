package com.prilaria

import android.content.Intent
import android.os.Bundle
import androidx.activity.addCallback
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import androidx.viewpager2.widget.ViewPager2
import app.common.AppConstants
import app.data.repository.SessionDataSource
import app.di.ServiceLocator
import app.graphql.BaseActivity
import app.availability.StaticLabelViewModel
import app.location.EarlyCaptureLocation
import app.settings.AppSettingsCache
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.prilaria.bean.PopupLabels
import com.prilaria.bean.StaticLabelBean
import com.prilaria.createorder.CreateOrderActivity
import com.prilaria.utils.AppUtils
import kotlinx.coroutines.launch
import resource.Resource

/**
 * The home host: the tabs of HomePagerAdapter under a tab bar. Its injected services are set by
 * HomeActivityFieldSetter through the home component.
 */
class HomeActivity : BaseActivity(), com.prilaria.courier.CourierPendingOrdersFragment.FragmentHost,
    app.ui2.HomeViewListener, com.facebook.react.modules.core.DefaultHardwareBackBtnHandler,
    com.prilaria.location.presentation.DropOffLocationOptionsBottomSheet.ConfirmLocationListener {

    enum class Tab { HOME, ORDER, SCHEDULE, NOTIFICATION, PROFILE, PLACE_HOLDER }

    /** The step a home view hands the host with HomeViewListener.onConfirmed, run once the host confirms (callers pass a lambda). */
    fun interface IntentExtras {
        fun onConfirmed()
    }

    @JvmField
    var appSettingsCache: AppSettingsCache? = null

    @JvmField
    var earlyCaptureLocation: EarlyCaptureLocation? = null

    @JvmField
    var sessionDataSource: SessionDataSource? = null

    lateinit var pagerAdapter: HomePagerAdapter
        private set

    private lateinit var viewPager: ViewPager2

    companion object {
        /** The key of the tab to open; 111 opens the orders tab. */
        const val NAV_TO_KEY = "nav_to"
        private const val NAV_TO_ORDERS = 111

        @JvmField
        var isConnected: Boolean = true

        @JvmField
        var isVisible: Boolean? = null

        /** The labels the app loaded for its screens; null until they arrive. */
        @JvmStatic
        var staticLabelBean: StaticLabelBean? = null

        @JvmStatic
        fun getStaticLabels(): StaticLabelBean? = staticLabelBean

        private lateinit var instance: HomeActivity

        /** The home host last created (the tabs' helpers reach it without a context). */
        @JvmStatic
        fun getInstance(): HomeActivity = instance
    }

    /** The user-mode switch popups' labels (the static labels' popup_labels); all empty until loaded. */
    @JvmField
    var popupLabels = PopupLabels()

    private val staticLabelViewModel by viewModels<StaticLabelViewModel> { viewModelFactory { initializer { StaticLabelViewModel(objUtils) } } }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        instance = this
        ServiceLocator.appComponent().apiBuilder().create().inject(this)
        setContentView(R.layout.activity_home)
        AppConstants.isHomeOpened = true
        viewPager = findViewById<ViewPager2>(R.id.homePager)!!
        pagerAdapter = HomePagerAdapter(this)
        viewPager.adapter = pagerAdapter
        // The tabs change by the tab bar, so a sideways swipe turns the carousels inside them.
        viewPager.isUserInputEnabled = false
        TabLayoutMediator(findViewById<TabLayout>(R.id.homeTabs)!!, viewPager) { tab, position ->
            val titles = resources.getStringArray(if (pagerAdapter.isCourierMode) R.array.home_tabs_courier else R.array.home_tabs)
            tab.text = titles[minOf(position, titles.size - 1)]
        }.attach()
        if (intent.getIntExtra(NAV_TO_KEY, -1) == NAV_TO_ORDERS) {
            selectTab(Tab.ORDER)
        }
        androidx.localbroadcastmanager.content.LocalBroadcastManager.getInstance(this)
            .registerReceiver(deepLinkReceiver, android.content.IntentFilter("broadcast_manage_custom_deeplink"))
        androidx.localbroadcastmanager.content.LocalBroadcastManager.getInstance(this)
            .registerReceiver(selectTabReceiver, android.content.IntentFilter("broadcast_select_Tab"))
        androidx.localbroadcastmanager.content.LocalBroadcastManager.getInstance(this)
            .registerReceiver(firstFixReceiver, android.content.IntentFilter("broadcast_update_coordinates"))
        // Past the login screen, the app's own location updates may run (AppLocationManager.canRunAppLocation).
        objUtils.prefs.saveBoolean("is_past_login_screen", true)
        com.prilaria.utils.PrilariaApp.getInstance().appEventTracker.startAppLocationUpdates()
        findViewById<TabLayout>(R.id.homeTabs)!!.addOnTabSelectedListener(homeTabPressListener)
        openPushTarget()
        staticLabelViewModel.labels.observe(this) { state ->
            (state as? Resource.Success)?.data?.let { labels ->
                staticLabelBean = labels
                labels.popupLabels?.let { popupLabels = it }
            }
        }
        staticLabelViewModel.loadLabels()
        // The signed-in user's profile (user_model) is held for the screens that read it, as the Me tab loads it; its
        // answer sets shift management, which the tabs follow.
        val loadUser = app.places.GetCurrentUserUseCase(data.repo.UserRepositoryImp(), objUtils.prefs, com.prilaria.utils.PrilariaApp.getInstance().getLocationUpdatesManager())
        lifecycleScope.launch {
            loadUser().collect {
                // the page shown stays shown under its own tab when the Schedule tab comes or goes
                val shown = pagerAdapter.getItemId(viewPager.currentItem)
                pagerAdapter.updateCourierMode()
                (0 until pagerAdapter.itemCount).firstOrNull { pagerAdapter.getItemId(it) == shown }?.let { viewPager.setCurrentItem(it, false) }
            }
        }
        // Back (and a page's own arrow) first closes a page shown over the tabs without a back stack entry.
        onBackPressedDispatcher.addCallback(this) {
            val page = supportFragmentManager.findFragmentById(R.id.homeOverlay)
            if (page != null && supportFragmentManager.backStackEntryCount == 0) {
                supportFragmentManager.beginTransaction().remove(page).commit()
            } else {
                isEnabled = false
                onBackPressedDispatcher.onBackPressed()
                isEnabled = true
            }
        }
    }

    override fun onDestroy() {
        androidx.localbroadcastmanager.content.LocalBroadcastManager.getInstance(this).unregisterReceiver(deepLinkReceiver)
        androidx.localbroadcastmanager.content.LocalBroadcastManager.getInstance(this).unregisterReceiver(selectTabReceiver)
        androidx.localbroadcastmanager.content.LocalBroadcastManager.getInstance(this).unregisterReceiver(firstFixReceiver)
        super.onDestroy()
    }

    override fun onResume() {
        // Set before super.onResume(), whose lifecycle callback starts the chat connect that checks it.
        isVisible = true
        super.onResume()
        loadHomeIfLocated()
    }

    override fun onPause() {
        isVisible = false
        super.onPause()
    }

    fun selectTab(tab: Tab) {
        viewPager.currentItem = pagerAdapter.tabToPosition(tab)
    }

    /**
     * Shows a fragment over the tabs, under the given tag; with addToBackStack, back returns to
     * the tabs.
     */
    fun loadFragment(fragment: Fragment, tag: String, addToBackStack: Boolean, animate: Boolean) {
        val transaction = supportFragmentManager.beginTransaction()
        if (animate) {
            transaction.setCustomAnimations(android.R.anim.fade_in, android.R.anim.fade_out)
        }
        transaction.replace(R.id.homeOverlay, fragment, tag)
        if (addToBackStack) {
            transaction.addToBackStack(tag)
        }
        transaction.commit()
    }

    /** Opens a special order (an order written by the user) with the search that led to it. */
    fun openSpecialOrder(searchQuery: String, sourceType: String, storeCount: Int, itemCount: Int) {
        // The form reads its shop from the app: a special order has none, and the user picks its pickup and drop-off.
        val prilariaApp = com.prilaria.utils.PrilariaApp.getInstance()
        prilariaApp.fourSquareBean = com.prilaria.bean.FourSquareMainBean()
        prilariaApp.shopDetails = com.prilaria.bean.ShopDetails().apply {
            shop.vShopId = ""
            shop.prilariaBlackStoreStatus = ""
            shop.isPickupAvailable = 1
            shop.isDropoffAvailable = 1
        }
        AppConstants.MenuData.clearId()
        val intent = Intent(this, CreateOrderActivity::class.java)
        intent.putExtra(AppConstants.isServiceKey, true)
        intent.putExtra(AppConstants.EXTRA_FROM, sourceType)
        intent.putExtra("search_text", searchQuery)
        intent.putExtra("store_count", storeCount)
        intent.putExtra("item_count", itemCount)
        specialOrder.launch(intent)
    }

    /** A placed special order opens its order screen (the id and flow CreateOrderActivity.finishWithResult keeps). */
    private val specialOrder = registerForActivityResult(androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.data?.getBooleanExtra(AppConstants.isOrderPlacedKey, false) == true) {
            objUtils.openOrderDetails(AppConstants.cachedOrderId, AppConstants.cachedOrderFlow)
        }
    }

    /**
     * The service rating form over the tabs (view_service_rating): title and description from the
     * review, stars, a comment, submit and skip. Submit sends the stars and comment to the shop's
     * reviews (shops/{id}/rating_reviews, as BuyerOrderDetailsActivity's form); the form offers no
     * reasons, so none are reported. Skipping or closing asks the list of [section] to redraw its
     * row ("broadcast_skip_rating").
     */
    fun showRatingReviewDialog(
        review: com.prilaria.newBean.WriteRatingReviewBean,
        showReasons: Boolean,
        section: app.adapter.OrderListSection,
        canSkip: Boolean,
        listener: RatingCallbacks.RatingListener,
    ) {
        val view = layoutInflater.inflate(R.layout.view_service_rating, null)
        val dialog = android.app.Dialog(this).apply { setContentView(view) }
        val ratingBar = view.findViewById<android.widget.RatingBar>(R.id.rbServiceRating)!!
        val details = view.findViewById<android.widget.EditText>(R.id.etRatingDetails)!!
        val submit = view.findViewById<android.widget.Button>(R.id.btnRatingSubmit)!!
        val skip = view.findViewById<android.widget.Button>(R.id.btnRatingSkip)!!
        view.findViewById<android.widget.TextView>(R.id.tvRatingTitle)?.text = review.title
        view.findViewById<android.widget.TextView>(R.id.tvRatingDescription)?.text = review.description
        ratingBar.rating = review.rating
        skip.visibility = if (canSkip) android.view.View.VISIBLE else android.view.View.GONE
        val skipped = {
            app.common.Utils(this).broadcastWithExtras(
                "broadcast_skip_rating", Bundle().apply { putSerializable(AppConstants.fromKey, section) }
            )
        }
        skip.setOnClickListener {
            listener.onCancel()
            skipped()
            dialog.dismiss()
        }
        dialog.setOnCancelListener {
            listener.onClose()
            skipped()
        }
        submit.setOnClickListener {
            val rating = ratingBar.rating.toInt()
            if (rating == 0) return@setOnClickListener
            val comment = details.text?.toString().orEmpty()
            submit.isEnabled = false
            network.ApiClient.getApiService()
                .submitShopRating(review.shopId.orEmpty(), hashMapOf("rating" to rating.toString(), "review" to comment))
                .enqueue(object : retrofit2.Callback<com.prilaria.newBean.SubmitRatingBean> {
                    override fun onResponse(
                        call: retrofit2.Call<com.prilaria.newBean.SubmitRatingBean>,
                        response: retrofit2.Response<com.prilaria.newBean.SubmitRatingBean>
                    ) {
                        submit.isEnabled = true
                        if (response.isSuccessful) {
                            listener.onSubmit(rating, comment, mutableListOf())
                            dialog.dismiss()
                        } else {
                            app.dialog.DialogUtils.showErrorToast(this@HomeActivity, getString(R.string.msg_error_server_issue))
                        }
                    }

                    override fun onFailure(call: retrofit2.Call<com.prilaria.newBean.SubmitRatingBean>, t: Throwable) {
                        submit.isEnabled = true
                        app.dialog.DialogUtils.showDefaultErrorMessage(this@HomeActivity)
                    }
                })
        }
        dialog.show()
    }

    /** Height of the home tab bar, which sheets over the tabs leave room for. */
    fun bottomNavHeight(): Int = findViewById<TabLayout>(R.id.homeTabs)?.height ?: 0

    /** Asks for runtime permissions on behalf of the tabs; grant results are forwarded to it below. */
    val permissionHelper: com.prilaria.utils.PermissionRequester by lazy { com.prilaria.utils.PermissionRequester(this) }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        permissionHelper.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    /** Whether the courier's pending-orders page (the first tab, for couriers) is the one showing. */
    fun isCourierTabSelected(): Boolean =
        app.common.Utils.getUserRole() == app.user.UserMode.COURIER &&
            viewPager.currentItem == pagerAdapter.tabToPosition(Tab.HOME)

    /** Whether the home page is the one showing (StoresFragment reads it). */
    val isHomeTabSelected: Boolean
        get() = viewPager.currentItem == pagerAdapter.tabToPosition(Tab.HOME)

    /** The courier tab's badge: the number of pending orders; none at 0. */
    fun setPendingOrdersCount(count: Int) {
        val tab = findViewById<TabLayout>(R.id.homeTabs)?.getTabAt(pagerAdapter.tabToPosition(Tab.HOME)) ?: return
        if (count > 0) tab.orCreateBadge.number = count else tab.removeBadge()
    }

    /**
     * The courier tab's and the home popup's "enable location": asks for the location permission, then to
     * turn the device location on when it is off; with both, the home popup closes and the home tab loads.
     */
    fun requestLocationAccess() {
        permissionHelper.requestMissingPermissions(
            arrayOf(android.Manifest.permission.ACCESS_COARSE_LOCATION, android.Manifest.permission.ACCESS_FINE_LOCATION)
        ) {
            com.prilaria.utils.PrilariaApp.getInstance().appEventTracker.startAppLocationUpdates()
            if (!app.common.Utils(this).locationHelper.isLocationServiceEnabled()) {
                app.dialog.DialogUtils.showGpsEnableDialog(this, 1203, null, null)
            } else {
                loadHomeIfLocated()
            }
        }
    }

    /** The courier tab's earnings button: the earnings screen over the tabs; back returns. */
    override fun openEarnings() {
        loadFragment(com.prilaria.me.earnings.EarningsParentFragment(), "EarningsParentFragment", addToBackStack = true, animate = true)
    }

    /**
     * The shift management tip over the schedule tab; the courier tab asks for it at most 3
     * times ("show_shift_management_tooltip_count").
     */
    override fun showShiftTooltip() {
        val prefs = app.common.Utils(this).prefs
        prefs.saveInt("show_shift_management_tooltip_count", prefs.getInt("show_shift_management_tooltip_count") + 1)
        val tabs = findViewById<TabLayout>(R.id.homeTabs) ?: return
        com.google.android.material.snackbar.Snackbar
            .make(tabs, R.string.lbl_shift_management_tooltip, com.google.android.material.snackbar.Snackbar.LENGTH_LONG)
            .setAnchorView(tabs)
            .show()
    }

    /**
     * The stars a buyer gave the courier from the orders list (order as MyOrdersPresenter.submitRating
     * builds it): sent as users/give_ratings with the keys BuyerOrderDetailViewModel.submitOrderRating
     * uses; once accepted, "broadcast_finish_rating" reloads the orders list. A failed call leaves the
     * row for another try.
     */
    fun handleOrderRating(order: com.prilaria.bean.Order?, item: com.prilaria.bean.MyOrdersActive, section: app.adapter.OrderListSection) {
        if (order == null) return
        val params = hashMapOf(
            "iOrderId" to order.iOrderId.orEmpty(),
            "iFromUserId" to order.iBuyerId.orEmpty(),
            "iToUserId" to order.iCourierId.orEmpty(),
            "rating" to order.fCourierRatings.orEmpty()
        )
        network.ApiClient.getApiService().giveRatings(params).enqueue(object : retrofit2.Callback<com.prilaria.newBean.SubmitRatingBean> {
            override fun onResponse(
                call: retrofit2.Call<com.prilaria.newBean.SubmitRatingBean>,
                response: retrofit2.Response<com.prilaria.newBean.SubmitRatingBean>
            ) {
                if (response.isSuccessful) objUtils.broadcast("broadcast_finish_rating")
            }

            override fun onFailure(call: retrofit2.Call<com.prilaria.newBean.SubmitRatingBean>, t: Throwable) = Unit
        })
    }

    // The home tab's host calls (HomeViewListener: BaseStoreFragment requires its host to be one).

    /** The tab's retry and its courier-icon refresh reload the page that shows. */
    override fun onRetry() {
        pagerAdapter.notifyItemChanged(viewPager.currentItem)
    }

    override fun onRefresh() = onRetry()

    /** The address bar opens the location picker. */
    override fun onLocationBarChanged(isFromLocationBar: Boolean) {
        locationPicker.launch(com.prilaria.location.SelectLocationActivity.newIntent(this, com.prilaria.location.LocationRequestData.Builder().setFromHome(true).build()))
    }

    /**
     * The picked place becomes the user's manual location; the home tab keeps its city and area and
     * loads again for it ("update_location_shop_data": the area is looked up and the home answer asked anew).
     */
    private val locationPicker = registerForActivityResult(androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode != RESULT_OK) return@registerForActivityResult
        val picked = com.prilaria.location.LocationResultData.fromIntent(result.data)
        objUtils.locationHelper.saveManualLocation(picked)
        locationPopup?.dismiss()
        supportFragmentManager.fragments.filterIsInstance<com.prilaria.stores.newstores.BaseStoreFragment>()
            .forEach { it.setLocation(picked.city.orEmpty(), picked.area.orEmpty()) }
        objUtils.broadcast("broadcast_update_manual_location")
        objUtils.broadcast("update_location_shop_data")
    }

    /** The enable-location popup over home; null until the home tab first stops for want of a location. */
    private var locationPopup: android.app.Dialog? = null

    /**
     * The tab shows its own loading state; when it stops because location is off, the enable-location popup
     * shows: its enable asks for location access, its pick opens the picker as the address bar does.
     */
    override fun onDataParsed(isDataParsingCompleted: Boolean) {
        if (isDataParsingCompleted || !objUtils.isLocationTrackingOff() || locationPopup?.isShowing == true) return
        val popup = app.binding.EnableLocationPopupBinding.inflate(layoutInflater)
        popup.btnEnableLocation.setOnClickListener { requestLocationAccess() }
        popup.btnPickLocation.setOnClickListener { onLocationBarChanged(false) }
        locationPopup = android.app.Dialog(this).apply { setContentView(popup.root) }
        locationPopup!!.show()
    }

    /** The first fix of the app's own location updates (LocationDispatcher saved it): the home tab loads for that point. */
    private val firstFixReceiver = object : android.content.BroadcastReceiver() {
        override fun onReceive(context: android.content.Context, intent: Intent) {
            androidx.localbroadcastmanager.content.LocalBroadcastManager.getInstance(this@HomeActivity).unregisterReceiver(this)
            objUtils.broadcast("update_location_shop_data")
        }
    }

    /** Location given (the permission, or the device setting on return from it): the popup closes and the home tab loads. */
    private fun loadHomeIfLocated() {
        if (locationPopup?.isShowing != true || objUtils.isLocationTrackingOff()) return
        locationPopup!!.dismiss()
        objUtils.broadcast("update_location_shop_data")
    }

    /** A category opens its detail page over the tabs. */
    override fun onCategorySelected(bean: com.prilaria.newBean.StoreCategoryBean, isServiceType: Boolean) {
        val fragment = com.prilaria.categories.BaseCategoryFragment.createWithTitle(this, bean.name, bean.id, isServiceType)
        loadFragment(fragment, fragment.javaClass.simpleName, addToBackStack = true, animate = true)
    }

    /** The host confirms at once: the tab's step runs. */
    override fun onConfirmed(onConfirmed: IntentExtras) {
        onConfirmed.onConfirmed()
    }

    override fun onLocationRequired() = requestLocationAccess()

    /** The tab's search bar opens the search suggestions; a chosen one shows its results over the tabs. */
    override fun onClose() {
        searchSuggestions.launch(Intent(this, com.prilaria.algolia.search.SearchAutoSuggestionActivity::class.java))
    }

    private val searchSuggestions = registerForActivityResult(androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult()) { result ->
        val query = result.data?.getStringExtra("suggestion")
        if (result.resultCode != RESULT_OK || query.isNullOrBlank()) return@registerForActivityResult
        val fragment = com.prilaria.algolia.search.SearchFragment.newInstance(query, result.data!!.getIntExtra("index", -1) >= 0)
        loadFragment(fragment, fragment.javaClass.simpleName, addToBackStack = true, animate = true)
    }

    // The React Native home tab (ReactNativeFragment) resumes only in a host that takes
    // back presses its JavaScript leaves unhandled, and hears of presses on its tab.

    /** Back that the React Native screen leaves unhandled goes the host's usual way. */
    override fun invokeDefaultOnBackPressed() {
        onBackPressedDispatcher.onBackPressed()
    }

    /** A press on the home tab while it shows is told to the React Native home (RNHomeTabPressedBridge). */
    private val homeTabPressListener = object : TabLayout.OnTabSelectedListener {
        override fun onTabSelected(tab: TabLayout.Tab) = Unit

        override fun onTabUnselected(tab: TabLayout.Tab) = Unit

        override fun onTabReselected(tab: TabLayout.Tab) {
            if (tab.position == pagerAdapter.tabToPosition(Tab.HOME) && pagerAdapter.findReactNativeFragment() != null) {
                com.prilaria.react.modules.RNHomeTabPressedBridge.dispatchHomeTabPressed()
            }
        }
    }

    // A link opened while home is open (CTtriggerNavigator, after Branch answered, sends
    // "broadcast_manage_custom_deeplink" with the link in PrilariaApp.deepLink) opens the screen it names.

    /** Told when the category page a link opened is cleared (CategoryNavigator.clearListener). */
    interface CategoryListener {
        fun onClear()
    }

    private val categoryNavigator by lazy { CategoryNavigator(this) }

    /** A promotional or other category opens over the tabs; a store, service or landing page opens its screen. */
    private val deepLinkReceiver = object : android.content.BroadcastReceiver() {
        override fun onReceive(context: android.content.Context, intent: Intent) {
            val link = com.prilaria.utils.PrilariaApp.deepLink
            when {
                link.hasPromotionalComponent() -> categoryNavigator.openPromotionalCategory(link.promotionalComponentID!!)
                link.hasCategoryName() -> categoryNavigator.openCategoryDetails(link.categoryDetails)
                else -> AppUtils.navigateToDetailUsingDeepLink(this@HomeActivity, false, HomeActivity::class.java.simpleName)
            }
        }
    }

    /** The courier's offline and stuck-order dialogs and the mode switch warnings send "broadcast_select_Tab" with the tab to show (TAB_INDEX). */
    private val selectTabReceiver = object : android.content.BroadcastReceiver() {
        override fun onReceive(context: android.content.Context, intent: Intent) {
            if (intent.hasExtra(AppConstants.TAB_INDEX)) viewPager.currentItem = intent.getIntExtra(AppConstants.TAB_INDEX, 0)
        }
    }

    /**
     * Runs [action] once home is resumed, at once when it is: a link arrives while the trampoline
     * stands over home, and the page it opens is committed when home shows again.
     */
    fun runWhenReady(action: () -> Unit) {
        if (lifecycle.currentState.isAtLeast(androidx.lifecycle.Lifecycle.State.RESUMED)) {
            action()
            return
        }
        lifecycle.addObserver(object : androidx.lifecycle.DefaultLifecycleObserver {
            override fun onResume(owner: androidx.lifecycle.LifecycleOwner) {
                owner.lifecycle.removeObserver(this)
                action()
            }
        })
    }

    // A tapped push opens the splash with the push's data, which the splash hands here as
    // extras with "call_from" set to the push label (DefaultMessageHandler, the splash's order link).

    /** The order a push names opens through BuyerOrderRouter, an Intercom conversation push its conversation. */
    private fun openPushTarget() {
        val callFrom = intent.getStringExtra("call_from")
        if (!getString(R.string.lbl_push_notification).equals(callFrom, true)) return
        val support = com.prilaria.support.IntercomHelper.getInstance(application)
        val orderId = intent.getStringExtra(AppConstants.orderIdKey)
        when {
            support.isIntercomPush(this, intent) -> support.handleNotificationIntent(application, intent)
            !orderId.isNullOrEmpty() -> {
                // The splash's order link names the order's flow; a push names the order alone.
                val flow = intent.getSerializableExtra(AppConstants.orderFlowKey) as? app.common.OrderFlow
                val order = if (flow != null) {
                    com.prilaria.order.buyer.BuyerOrderRouter.getFlowDetailIntent(this, flow).putExtra(AppConstants.orderIdKey, orderId)
                } else {
                    com.prilaria.order.buyer.BuyerOrderRouter.getOrderIdIntent(this, orderId, "true".equals(intent.getStringExtra(AppConstants.isDigitalKey), true))
                }
                startActivity(order.putExtra("call_from", callFrom))
            }
        }
    }

    // The React Native home asks for the drop-off location sheet (RNEarlyCaptureLocationBridge.onBookmarkClicked
    // shows it over this activity, under "DropOffLocationSheet"); the sheet hands the user's choice to its host.

    /**
     * A saved address becomes the user's manual location, as UpdateManualLocation saves one, and the React home is
     * told (the bridge's answer reads that bookmark); the sheet, blocking taps meanwhile, closes.
     */
    override fun onBookmarkSelected(bookmarkPlaceBean: com.prilaria.bean.BookmarkPlaceBean) {
        objUtils.locationHelper.saveManualLocation(com.prilaria.location.LocationResultData(bookmarkPlaceBean))
        objUtils.broadcast("broadcast_update_manual_location")
        com.prilaria.react.modules.RNEarlyCaptureLocationBridge.notifyLocationChanged()
        dismissDropOffSheet()
    }

    /** "Choose on map": the sheet closes and the picker the home location bar opens shows. */
    override fun onLocationConfirmed() {
        dismissDropOffSheet()
        onLocationBarChanged(false)
    }

    /** The sheet's no-location row asks for location access, as the home tab's onLocationRequired does. */
    override fun onEnableLocation() = requestLocationAccess()

    private fun dismissDropOffSheet() {
        (supportFragmentManager.findFragmentByTag("DropOffLocationSheet") as? androidx.fragment.app.DialogFragment)?.dismiss()
    }

    // The home tab hands a promotional component banner and the "butler-ai" banner to its host
    // (BaseStoreFragment.setPromotionListener), also when the tab is restored.
    @Suppress("OVERRIDE_DEPRECATION")
    override fun onAttachFragment(fragment: Fragment) {
        super.onAttachFragment(fragment)
        (fragment as? com.prilaria.stores.newstores.BaseStoreFragment)?.setPromotionListener(promotionListener)
    }

    /** A promotional component opens its category page over the tabs; the butler banner opens the butler chat. */
    private val promotionListener = object : app.ui2.PromotionListener {
        override fun onPromotionalComponentClick(component: com.prilaria.categories.promotional_tags.domain.model.PromotionalComponent) {
            val fragment = com.prilaria.categories.BaseCategoryFragment.createWithComponent(this@HomeActivity, component, app.navigation.NavigationTarget.HOME)
            loadFragment(fragment, getString(R.string.tag_category_detail_fragment), false, false)
        }

        override fun openButlerAi() {
            startActivity(com.prilaria.butler.ButlerChatActivity.createIntent(this@HomeActivity, app.analytics.Analytics.NavigationSource.NAVIGATION_SOURCE_HOME_GLOBAL_BANNER, null, 0))
        }
    }
}
