/*
 * Runs a help-center support screen that loads the support config, a help-center category tree,
 * the user's complaint history and, when an order id is given, that order, then shows home, root,
 * section, search or chat fragments in one container and starts ticket or complaint screens for
 * the chosen article. Data arrives through the view model's observers set up in initViews, and the
 * categories and complaint-history results together decide when refreshRoot runs. childListener
 * always points at the fragment that should receive search, refresh and loading calls, so each
 * code path that shows a fragment reassigns it. When started from the order screen, taskCommand is
 * 10 and the lists handed to fragments keep only order-complaint content. Results from the
 * complaint screens add to the set of complained order ids, which decides whether a new order
 * complaint is refused as a duplicate.
 */
package com.prilaria.zendesk

import android.animation.AnimatorInflater
import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import analytics.AnalyticsTracker

import base.BaseActivity

import com.google.android.material.appbar.AppBarLayout
import com.prilaria.HomeActivity
import com.prilaria.R
import com.prilaria.bean.zendesk.ArticleItem
import com.prilaria.bean.zendesk.SectionItem
import com.prilaria.bean.zendesk.SupportDataTree
import com.prilaria.bean.zendesk.UserComplaintDetail
import com.prilaria.bean.zendesk.ZendeskItem
import com.prilaria.utils.AppSingleton
import com.prilaria.utils.AppUtils
import app.common.AppConstants
import com.prilaria.zendesk.bean.SupportAction
import com.prilaria.zendesk.bean.SupportContext
import com.prilaria.zendesk.bean.SupportMode
import com.prilaria.zendesk.bean.ZendeskSupportData
import com.prilaria.zendesk.complaint.CreateGeneralComplaintActivity
import com.prilaria.zendesk.complaint.CreateOrderComplaintActivity
import com.prilaria.zendesk.complaint.OrderListComplaintActivity

import config.ConfigProvider

import courier.OnlineStatusToggler

import databinding.ZendeskSupportBinding

import dialogs.DialogActionListener
import dialogs.DialogFactory

import app.extensions.ifNull
import app.extensions.notNull

import fragments.ChatFragment
import fragments.HomeFragment
import fragments.RootFragment
import fragments.SearchFragment
import fragments.SectionFragment

import helpcenter.ComplaintOrderStore
import resource.Resource
import helpcenter.TicketsNavigator

import listeners.ItemClickListener
import listeners.ZendeskChildListener
import listeners.ZendeskSearchHelper

import settings.SupportModeFactory

import textwatcher.TextWatcherAdapter

import viewmodel.SupportViewModel

/**
 * The fragments call back into this activity for navigation and for their data; the data overrides
 * below answer from dataTree and apply the order-screen filter.
 */
class ZendeskSupportActivity : BaseActivity<ZendeskSupportBinding>(), ItemClickListener {

    /**
     * These views are found inside the search menu item's action view in onCreateOptionsMenu. When
     * supportMode is NONE no menu is inflated and they stay null, which is why every use goes
     * through a safe call.
     */
    private var searchEditText: EditText? = null
    private var cancelView: TextView? = null
    private var searchMenuItem: MenuItem? = null

    /**
     * Stays null until the categories load succeeds; every query override falls back to an empty
     * list, false or null while it is unset.
     */
    private var dataTree: SupportDataTree? = null
    /**
     * The fragment currently shown and driven by this activity; commitHome, openSearch,
     * showHomeFragment(true) and the search collapse listener replace it.
     */
    private var childListener: ZendeskChildListener? = null
    /**
     * Both flags are set on success and on error of their loads. Each success handler calls
     * refreshRoot only if the other flag is already set, so the root refresh follows whichever
     * response arrives second.
     */
    private var categoriesLoaded = false
    private var userComplaintsLoaded = false

    /**
     * The section whose fragment is on top; its lastSectionId chain lets onBackPressed walk back
     * through nested sections.
     */
    private var currentSection: SectionItem? = null

    /**
     * True when a complaint for [orderId] was already created, either on this screen
     * (tracked in [orderIdsText]) or earlier (listed in [userComplaintDetail]).
     */
    private var orderAlreadyComplained = false

    /**
     * Starts empty and is replaced by a successful complaint-history load or by a complaint detail
     * returned with request code 105.
     */
    private var userComplaintDetail: UserComplaintDetail = UserComplaintDetail()

    /**
     * Shared request code for every ticket and complaint screen started from handleAction;
     * onActivityResult matches on it.
     */
    private val requestCode = 101

    // Comma-separated ids of the orders complained about on this screen.
    private var orderIdsText = ","

    /**
     * Assigned in init only when supportData has a non-blank order id, so every reader checks
     * isInitialized first.
     */
    private lateinit var orderId: String

    /**
     * Thrown on first access if the intent lacks a ZendeskSupportData extra; start always puts
     * one.
     */
    private val supportData: ZendeskSupportData
        by lazy {
            (intent?.extras?.get(AppConstants.EXTRAS_DATA) as? ZendeskSupportData)
                ?: throw IllegalArgumentException(AppConstants.EXTRAS_DATA.toString())
        }

    /**
     * First read in onCreate for the analytics screen name, so a missing source extra fails at
     * creation.
     */
    private val source: String by lazy {
        (intent?.extras?.get("extras_source") as? String)
            ?: throw IllegalArgumentException("extras_source")
    }

    /**
     * NONE turns off the search menu and the toolbar drag rule in setupToolbar.
     */
    private val supportMode: SupportMode by lazy { SupportModeFactory.create() }

    /**
     * The only support actions kept when support is opened from the order screen (taskCommand 10).
     */
    private val allowedContexts = listOf(
        SupportAction.ORDER_COMPLAINT,
        SupportAction.CHAT_OR_ORDER_COMPLAINT
    )

    private val bindingLazy: ZendeskSupportBinding by lazy {
        ZendeskSupportBinding.inflate(layoutInflater)
    }

    /**
     * The factory builds a SupportViewModel from objUtils; ViewModelProvider reuses an existing
     * instance for this activity when one is present.
     */
    private val viewModel: SupportViewModel by lazy {
        ViewModelProvider(this, object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <U : ViewModel> create(modelClass: Class<U>): U =
                SupportViewModel(objUtils) as U
        }).get(SupportViewModel::class.java)
    }

    /**
     * Shows the cancel button only while there is text and forwards every change to the current
     * child, so clearing the field also sends an empty query.
     */
    private val searchWatcher = object : TextWatcherAdapter() {
        override fun afterTextChanged(s: Editable?) {
            super.afterTextChanged(s)
            cancelView?.visibility = if (s.toString().length > 0) View.VISIBLE else View.GONE
            childListener?.onSearchTextChanged(s.toString())
        }
    }

    /**
     * Combines the ids complained about on this screen with those from the complaint history;
     * handleAction passes the result to the order list screen.
     */
    private val orderIds: String
        get() = "$orderIdsText,${userComplaintDetail.orderIds}"

    /**
     * Extra set by [start]: 10 when support is opened from the order screen, which limits
     * the content to order complaint articles.
     */
    private val taskCommand: Int? get() = this.intent.extras?.getInt(AppConstants.EXTRAS_SCREEN_TYPE)

    /**
     * Example: orderIdsText ",12,34," and orderId "34" match through ",34,", so
     * orderAlreadyComplained becomes true. It is rerun whenever one of its sources changes:
     * complaint history, the loaded order, or a created ticket.
     */
    private fun updateOrderFlag() {
        // orderIdsText starts and ends with commas, so the id is matched together with its
        // surrounding commas; an id that is part of a longer id does not match.
        orderAlreadyComplained = this::orderId.isInitialized && !orderId.isBlank() &&
                (orderIdsText.contains(",$orderId,") ||
                        (userComplaintsLoaded && userComplaintDetail.orderIds?.contains(orderId) == true))
    }

    /**
     * Puts the current child into its loading state and reloads through the view model; the
     * ticket-update broadcast and a created ticket both call it.
     */
    fun refreshContent() {
        childListener?.setLoading(true)
        viewModel.refresh()
    }

    override fun onBackPressed() {
        // Before popping, currentSection is moved to the section that will be on top: it is
        // cleared when the fragment manager's r0() reports 1, otherwise it becomes the section
        // tagged with the current lastSectionId, or null when no fragment has that tag.
        if (supportFragmentManager.r0() == 1) {
            currentSection = null
        } else {
            currentSection =
                findSection(currentSection?.lastSectionId ?: 0L)
        }

        super.onBackPressed()
        // After popping, a count of 0 restores the screen's own title, while any other count
        // re-expands the search view if the child is the search fragment.
        if (supportFragmentManager.r0() == 0) {
            setToolbarTitle(supportData.title!!)
        } else {
            expandSearchIfNeeded()
        }
    }

    private fun findSection(sectionId: Long): SectionItem? {
        // Section fragments are tagged with their id in openSection. The cast expects a fragment
        // with that tag to carry its SectionItem under "extra_item".
        val fragment = supportFragmentManager.k0(sectionId.toString()) ?: return null
        return fragment.arguments?.get("extra_item") as SectionItem
    }

    /**
     * Opens [item] in a [SectionFragment] tagged with the section id, remembering the
     * previous section in [SectionItem.lastSectionId] for back navigation.
     */
    private fun openSection(item: SectionItem) {
        val previousSection = currentSection
        // Example: opening section 7 while section 3 is shown stores 3; opening it from the root
        // stores 0, which onBackPressed and the INQUIRY branch treat as the top level.
        item.lastSectionId = previousSection?.id ?: 0L
        currentSection = item
        val sectionFragment =
            SectionFragment.create(item)
        supportFragmentManager.q()
            .u(R.id.fragment_container_view, sectionFragment, item.id.toString())
            .z(true)
            .h(null)
            .k()
    }

    /**
     * Asks [childListener] to refresh. From the order screen with no matching topics,
     * a [HomeFragment] is shown instead, unless one already exists.
     */
    private fun refreshRoot() {
        if (taskCommand == 10) {
            if (getAllTopics().isEmpty()) {
                // Drop the order-screen flag so later calls take the normal path.
                intent.removeExtra(AppConstants.EXTRAS_SCREEN_TYPE)
                setIntent(intent)
                val homeFragment =
                    supportFragmentManager
                        .x0()
                        .find { it is HomeFragment }
                // When a HomeFragment is already present, nothing is committed and refresh is
                // skipped. Otherwise the refresh runs in commitHome's callback, after
                // childListener already points at the new HomeFragment.
                homeFragment ?: commitHome {
                    childListener?.refresh()
                }
                return
            }

        }

        childListener?.refresh()
    }

    /**
     * Shows a [RootFragment], added to the back stack when a fragment is already shown.
     *
     * @param showHomeForFirst true to make the new fragment the [childListener].
     */
    private fun showHomeFragment(showHomeForFirst: Boolean = false) {
        val mainFragment = RootFragment()
        var addToBackStack = false
        // The first fragment put into the empty container is not added to the back stack, so
        // pressing back from it leaves the activity.
        if (supportFragmentManager.j0(R.id.fragment_container_view) != null) {
            addToBackStack = true
        }
        if (showHomeForFirst) {
            // Only init passes true. onShowRoot leaves childListener on the fragment that was
            // shown before.
            childListener = (mainFragment)
        }
        supportFragmentManager
            .q()
            .z(true)
            .t(R.id.fragment_container_view, mainFragment).run {
                if (addToBackStack) h(null)
                k()
            }
    }

    /**
     * The search fragment becomes childListener, so searchWatcher and onSearchAction feed it from
     * then on.
     */
    private fun openSearch() {
        searchEditText?.requestFocus()
        objUtils.showKeyboard()
        val searchFragment = SearchFragment()
        childListener = searchFragment
        supportFragmentManager.q().t(R.id.fragment_container_view, searchFragment)
            .z(true)
            .h(null).k()
    }

    override fun onSectionSelected(sectionItem: SectionItem) {
        // Collapsing first lets the collapse listener run before the section fragment is
        // committed.
        collapseSearchIfExpanded()
        openSection(sectionItem)
    }

    /**
     * Only SectionItem and ArticleItem are handled; other items are ignored.
     */
    override fun onItemSelected(item: ZendeskItem) {
        when (item) {
            is SectionItem -> {
                collapseSearchIfExpanded()
                openSection(item)
            }

            is ArticleItem -> {
                openArticle(item, item.id)
            }

        }
    }

    private fun openArticle(item: ArticleItem, articleId: Long) {
        // The title is recorded in the child's history before handleAction dispatches on the
        // article's supportAction.
        childListener?.addToHistory(item.title)
        handleAction(
            item,
            item.supportAction,
            articleId
        )
    }

    /**
     * Shown to an online courier after a complaint about an order that is still running:
     * "yes" selects the first home tab and closes support, "no" goes offline.
     */
    private fun showOrderCancelDisclaimer() {
        // The dialog appears only for an online courier; otherwise nothing is shown.
        val shouldDisplay = AppSingleton.getInstance().getUserManager().isCourierOnline()
        if (!shouldDisplay) return

        val action = object : DialogActionListener {
            override fun onPositive(dialog: Dialog) {
                // Sends tab index 0 to the home screen and returns RESULT_OK to the caller that
                // started this activity.
                val tabIntent =
                    Bundle()
                tabIntent.putInt(AppConstants.EXTRAS_TAB_INDEX, 0)
                objUtils.sendBroadcastWithExtras("broadcast_select_Tab", tabIntent)
                setResult(Activity.RESULT_OK)
                finish()
            }

            override fun onNegative(dialog: Dialog) {
                toggleOnlineStatus()
            }
        }
        DialogFactory.from(this)
            .showConfirmation(
                getString(R.string.msg_order_cancellation_disclaimer),
                getString(R.string.title_disclaimer), false,
                getString(R.string.lbl_yes),
                getString(R.string.lbl_no_go_offline), action
            )
    }

    /**
     * Handles the keyboard search key: a non-blank query is saved and searched.
     */
    private fun onSearchAction(v: TextView?, actionId: Int): Boolean {
        // The search key is consumed even for a blank query, so the editor does not run its
        // default action. Any other action returns false. v is the search field the listener was
        // set on.
        var consume = false
        when (actionId) {
            EditorInfo.IME_ACTION_SEARCH -> {
                if (searchEditText?.text.toString().trim()
                        .isNotEmpty()
                ) {
                    childListener?.addToHistory(v?.text.toString())
                    objUtils.hideKeyboard()
                    childListener?.search(v?.text.toString())
                }
                consume = true
            }
        }

        return consume
    }

    /**
     * Replaces the shown fragment with a [HomeFragment] and runs [onResult] once committed.
     */
    private fun commitHome(onResult: (() -> Unit) = {}) {
        val homeFragment = HomeFragment()
        // childListener is switched before the commit, so calls that arrive before the fragment is
        // attached already target the new HomeFragment.
        childListener = homeFragment;
        supportFragmentManager
            .q()
            .z(true)
            .t(
                R.id.fragment_container_view, homeFragment
            ).v { onResult() }.k()
    }

    /**
     * Clearing the text from cancel goes through searchWatcher, which hides cancel and sends an
     * empty query to the child.
     */
    private fun setupSearchListeners() {
        searchEditText?.setOnEditorActionListener(TextView.OnEditorActionListener { v, actionId, _ ->
            onSearchAction(v, actionId)
        })
        searchEditText?.addTextChangedListener(searchWatcher)
        cancelView?.setOnClickListener {
            searchEditText?.setText("")
        }
    }

    /**
     * Order matters here: the context id is set before the first refresh, and orderId is assigned
     * before initViews, which checks it to pass the id to the view model. From the order screen a
     * RootFragment becomes the first child; otherwise it is a HomeFragment.
     */
    private fun init() {
        TicketsNavigator.initialize(this)
        viewModel.setContextId(
            TicketsNavigator.toTicketType(supportData.supportContext.key)
        )
        viewModel.refresh()

        if (!supportData.orderId.isNullOrBlank()) orderId = supportData.orderId!!

        if (taskCommand != 10) {
            commitHome()
        } else {
            showHomeFragment(true)
        }

        initViews()
        setupToolbar()
        TicketsNavigator.configure(objUtils)
    }

    fun initViews() {
        // objUtils is replaced here, before TicketsNavigator.configure in init receives it.
        objUtils = AppUtils(this)

        // Help-center category tree
        viewModel.categories.observe(this) { res ->
            when (res) {
                is Resource.Success -> {
                    // An error also marks categories as loaded but does not call refreshRoot; only
                    // the complaint-history handler can then trigger it.
                    categoriesLoaded = true
                    dataTree = res.data.dataTree
                    if (userComplaintsLoaded) refreshRoot()
                }

                is Resource.Error -> {
                    categoriesLoaded = true
                    objUtils.showApiError()
                }

                else -> {
                    // Loading
                }
            }
        }

        // User's complaint history
        viewModel.userComplaints.observe(this) { res ->
            when (res) {
                is Resource.Success -> {
                    userComplaintsLoaded = true;
                    userComplaintDetail = res.data
                    if (categoriesLoaded) refreshRoot()
                    // Runs after refreshRoot, so the duplicate flag also covers ids from the
                    // history just loaded.
                    updateOrderFlag()
                }

                is Resource.Error -> {
                    userComplaintsLoaded = true
                    objUtils.showApiError()
                    // This runs even if categories have not arrived. With dataTree still null
                    // getAllTopics is empty, so from the order screen refreshRoot drops the
                    // order-screen flag and switches to a HomeFragment.
                    refreshRoot()
                }

                else -> {
                    // Loading
                }
            }
        }

        // Order the complaint is about, kept in ComplaintOrderStore
        viewModel.orderComplaints.observe(this) { res ->
            when (res) {
                is Resource.Success -> {
                    // The loaded order is stored globally. handleAction reads it to choose between
                    // the order list and a direct order complaint, and onDestroy clears it.
                    ComplaintOrderStore.currentOrder = res.data
                    updateOrderFlag()
                }

                is Resource.Error -> {
                    objUtils.showApiError()
                }

                else -> {
                    // Loading
                }
            }
        }

        // Only a real order id reaches the view model; without one the order observer gets no
        // order to report.
        if (this::orderId.isInitialized && !orderId.isBlank()) viewModel.setOrderId(orderId)
    }

    /**
     * Without a loaded Zendesk config it is fetched first and [init] runs once it arrives;
     * on failure the screen is closed.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // When the config is missing, init waits for the config load. On success the config is
        // stored before init runs; on error a toast is shown and the screen closes without running
        // init.
        if (!TicketsNavigator.isConfigLoaded()) {
            val configProvider = ConfigProvider.instance()
            viewModel.config.observe(this) { res ->
                when (res) {
                    is Resource.Error -> {
                        Toast.makeText(
                            AppSingleton.getInstance(),
                            "Support can't be opened. Try different environment.",
                            Toast.LENGTH_SHORT
                        ).show()
                        finish()
                    }
                    is Resource.Success -> {
                        configProvider.setConfig(res.data.data)
                        init()
                    }
                    else -> {}
                }
            }
            viewModel.loadConfig()
        } else {
            init()
        }
        AnalyticsTracker.instance().setScreenName(source)
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        // With SupportMode.NONE no search menu exists, so searchMenuItem and the search views
        // remain null.
        if (supportMode == SupportMode.NONE)
            return super.onCreateOptionsMenu(menu)

        menuInflater.inflate(R.menu.menu_zendesk, menu)
        // The non-null assertion expects menu_zendesk to contain action_search.
        searchMenuItem = menu?.findItem(R.id.action_search)!!

        searchMenuItem?.actionView?.let { actionView ->
            searchEditText = actionView.findViewById(R.id.edSearch)
            cancelView = actionView.findViewById(R.id.tvCancel)
            setupSearchListeners()
        }
        searchMenuItem?.setOnActionExpandListener(object : MenuItem.OnActionExpandListener {
            override fun onMenuItemActionCollapse(item: MenuItem?): Boolean {
                // Nested scrolling is turned back on and h1() is called on the fragment manager.
                // Looking up the container's fragment is posted to the main thread, so it runs
                // after this callback returns rather than straight after h1(). The cast requires
                // that fragment to implement ZendeskChildListener.
                getBinding().scrollView.isNestedScrollingEnabled = true
                supportFragmentManager.h1()
                AppUtils.postOnMainThread {
                    childListener = supportFragmentManager.j0(R.id.fragment_container_view) as ZendeskChildListener
                }
                return true
            }

            override fun onMenuItemActionExpand(item: MenuItem?): Boolean {
                // Collapses the app bar, stops nested scrolling, places the cursor at the end of
                // any existing text and brings up the keyboard.
                getBinding().toolbarView.appBar.setExpanded(false)
                getBinding().scrollView.isNestedScrollingEnabled = false
                searchEditText?.setSelection(searchEditText?.text.toString().length)
                searchEditText?.requestFocus()
                objUtils.showKeyboard()
                return true
            }
        })

        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.action_search) {
            // The field is cleared before the search fragment opens, so it starts with an empty
            // query.
            searchEditText?.setText("")
            openSearch()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clearing the shared order stops a later support screen from reusing this order.
        ComplaintOrderStore.currentOrder = null
    }

    override fun onBroadcastReceived(intent: Intent) {
        super.onBroadcastReceived(intent)
        // Matches, ignoring case, the one action declared in getBroadcastActions.
        if (intent.action.equals("broadcast_zendesk_ticket_update", ignoreCase = true)) {
            refreshContent()
        }
    }

    override fun getContextIds(): List<Long> {
        // Uses the same ticket type that init passes to the view model.
        return listOf(
            TicketsNavigator.toTicketType(supportData.supportContext.key)
        )
    }

    override fun getBroadcastActions(): Array<out String> =
        arrayOf("broadcast_zendesk_ticket_update")

    override fun onResume() {
        super.onResume()
        // Reapplies the saved "language" preference each time the screen resumes.
        objUtils.updateLocale(objUtils.prefs.getString("language"))
    }

    override fun getUserComplaintDetail(): UserComplaintDetail = userComplaintDetail

    override fun shouldShowNeedMoreHelp(id: Long): Boolean =
        dataTree?.shouldShowNeedMoreHelp(id) ?: false

    override fun shouldShowFAQSection(id: Long): Boolean =
        dataTree?.shouldShowFAQSection(id) ?: false

    override fun getNeedMoreHelp(id: Long?): ZendeskItem? {
        return dataTree?.getNeedMoreHelp(this, id)
    }

    override fun setSearchHistory(text: String) {
        // The cursor goes to the end of the inserted history text.
        searchEditText?.setText(text)
        searchEditText?.setSelection(text.length)
    }

    /**
     * [requestCode] (101): a ticket was created; its order id is remembered and the
     * content reloaded. 105: the complaint detail returned replaces [userComplaintDetail].
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A created ticket adds its order id with a trailing comma, which keeps the ",id," form:
        // ",12," becomes ",12,34," for id 34. The success message and refreshContent follow even
        // without an order id.
        if (resultCode == RESULT_OK && requestCode == this.requestCode) {
            data?.let {
                if (it.hasExtra(AppConstants.EXTRAS_ORDER_ID)) {
                    orderIdsText += "${it.getStringExtra(AppConstants.EXTRAS_ORDER_ID)},"
                    updateOrderFlag()
                }
            }
            objUtils.showSuccessMessage(getString(R.string.lbl_ticket_created))
            refreshContent()
            // The disclaimer needs the check flag set to true and a non-empty status that is
            // neither "delivered" nor "cancel"; any other status goes on to
            // showOrderCancelDisclaimer, which still needs an online courier.
            if (data?.hasExtra(AppConstants.EXTRAS_CHECK_ORDER_STATUS) == true && data.getBooleanExtra(
                    AppConstants.EXTRAS_CHECK_ORDER_STATUS,
                    false
                ) && data.hasExtra(AppConstants.EXTRAS_ORDER_STATUS)
            ) {
                val status = data.getStringExtra(AppConstants.EXTRAS_ORDER_STATUS) ?: ""
                if (status.isNotEmpty() && status != "delivered" && status != "cancel") {
                    showOrderCancelDisclaimer()
                }
            }
        } else if (resultCode == RESULT_OK && requestCode == 105) {
            // Keeps the current detail when the result carries none, then refreshes the child.
            userComplaintDetail =
                data?.getParcelableExtra(AppConstants.EXTRAS_COMPLAINT_DETAIL) ?: userComplaintDetail
            childListener?.refresh()
        }
    }

    override fun getAllArticles(): List<ArticleItem> {
        // From the order screen an article survives only if its action is allowed and both
        // isComplaintMatchWithOrderStatus and checkSLA are true. The chat setting is passed so the
        // tree can apply it.
        val articles = dataTree?.getAllArticles(TicketsNavigator.isChatEnabled())?.let { all ->
            if (taskCommand == 10) {
                all.filter {
                    allowedContexts.contains(
                        it.supportAction
                    )
                }
                    .filter {
                        it.isComplaintMatchWithOrderStatus && it.checkSLA()
                    }
            } else {
                all
            }
        }
        return articles ?: emptyList()
    }

    override fun getChildItems(id: Long): List<ZendeskItem> {
        val children = dataTree?.getAllChildren(id, TicketsNavigator.isChatEnabled())?.let { all ->
            if (taskCommand == 10) {
                // A section is kept when any article nested at any depth has an allowed action.
                // For example, a section holding only FAQ articles is dropped.
                all.filter {
                    // keep only if at least one relevant complaint article remains
                    when (it) {
                        is ArticleItem -> it.supportAction in allowedContexts

                        is SectionItem ->
                            collectArticles(it, TicketsNavigator.isChatEnabled())?.any { article ->
                                article.supportAction in allowedContexts
                            } == true

                        else -> false
                    }
                }
            } else {
                all
            }
        }
        return children ?: emptyList()
    }

    override fun getAllTopics(): List<SectionItem> {
        // The same nested-article test is applied to topics; an empty result on the order screen
        // makes refreshRoot fall back to a HomeFragment.
        val topics = dataTree?.getAllTopics()?.let { all ->
            if (taskCommand == 10) {
                all.filter {
                    collectArticles(it, TicketsNavigator.isChatEnabled())?.any { article ->
                        article.supportAction in allowedContexts
                    } == true
                }
            } else {
                all
            }
        }
        return topics ?: emptyList()
    }

    override fun getTopItems(): List<ZendeskItem> {
        // The top items are not filtered by taskCommand; they depend only on the support context.
        return dataTree?.getTopItems(supportData.supportContext) ?: emptyList()
    }

    override fun onShowRoot() {
        showHomeFragment()
    }

    /**
     * All articles under [item], including those of nested sections.
     */
    private fun collectArticles(item: SectionItem, chatEnabled: Boolean): List<ArticleItem>? {
        // Returns null only when dataTree is null; nested calls turn null into an empty list.
        // Example: section A holding article a1 and section B with article a2 gives [a1, a2].
        return dataTree?.getAllChildren(item.id, chatEnabled)?.flatMap { child ->
            when (child) {
                is ArticleItem -> listOf(child)
                is SectionItem -> collectArticles(child, chatEnabled) ?: emptyList()
                else -> emptyList()
            }
        }
    }

    private fun setupToolbar() {
        setSupportActionBar(getBinding().toolbarView.toolbar)
        val config = getBinding().toolbarView.appBar
        // Loads the app bar elevation animator from R.animator.appbar_elevation.
        config.stateListAnimator =
            AnimatorInflater.loadStateListAnimator(this, R.animator.appbar_elevation)
        getBinding().toolbarView.toolbar.setNavigationOnClickListener { onBackPressed() }
        getBinding().toolbarView.toolbar.navigationIcon?.setAutoMirrored(true)
        setToolbarTitle(supportData.title!!)
        if (supportMode != SupportMode.NONE) {
            val appBarLayout = getBinding().toolbarView.appBar
            val layoutParams = appBarLayout.layoutParams as CoordinatorLayout.LayoutParams
            // Reuses the behavior already set in the layout and creates one only when none exists.
            // The new one is attached below only in that case.
            var behavior =
                layoutParams.behavior as AppBarLayout.Behavior?
            if (behavior == null) {
                behavior = AppBarLayout.Behavior()
            }
            // The app bar can't be dragged while the search view is expanded.
            behavior.setDragCallback(object : AppBarLayout.Behavior.DragCallback() {
                override fun canDrag(appBarLayout: AppBarLayout): Boolean {
                    return searchMenuItem?.isActionViewExpanded() == false
                }
            })
            if (layoutParams.behavior == null) {
                layoutParams.behavior = behavior
            }
        }
    }

    private fun collapseSearchIfExpanded() {
        if (searchMenuItem?.isActionViewExpanded() == true) {
            searchMenuItem?.collapseActionView()
        }
    }

    private fun expandSearchIfNeeded() {
        // Re-expands search only when the child is a SearchFragment, which is used when returning
        // to it via back.
        if (childListener is SearchFragment) {
            searchMenuItem?.expandActionView()
        }
    }

    /**
     * Runs the support action of [article]: chat, FAQ article, general inquiry or
     * order complaint.
     */
    private fun handleAction(
        article: ArticleItem,
        command: SupportAction?,
        articleId: Long
    ) {
        // CHAT opens a ChatFragment only while chat is enabled, and FAQ_ARTICLE opens only with
        // network access; otherwise the tap does nothing.
        when (command) {
            SupportAction.CHAT -> {
                if (TicketsNavigator.isChatEnabled())
                    supportFragmentManager
                        .q()
                        .u(R.id.fragment_container_view, ChatFragment(), "")
                        .z(true)
                        .h(null).k()
            }

            SupportAction.FAQ_ARTICLE -> {
                if (objUtils.isNetworkAvailable()) {
                    TicketsNavigator.openArticle(this, articleId)
                }

            }

            SupportAction.ORDER_COMPLAINT -> {
                // Only the BUYER and BUYER_ACTIVE_ORDER contexts count as a buyer.
                val isBuyer = supportData.supportContext == SupportContext.BUYER
                        || supportData.supportContext == SupportContext.BUYER_ACTIVE_ORDER
                // Without a stored order the order list screen is opened and given the known
                // complained ids. With a stored order, a duplicate is refused with the server
                // label or a local string; otherwise the complaint screen opens for that order.
                ComplaintOrderStore.currentOrder.ifNull {
                    startActivityForResult(
                        OrderListComplaintActivity.createIntent(
                            this,
                            isBuyer,
                            orderIds,
                            article.complaintReasonPrefix,
                            article.title,
                            false,
                            article.labelNames as ArrayList<String>
                        ), requestCode
                    )
                }.notNull {
                    if (orderAlreadyComplained) {
                        val duplicateMessage =
                            HomeActivity.getStaticLabels()?.zendeskSupportLabels?.orderComplaintDuplicateError
                                ?: getString(R.string.lbl_order_complaint_already_created)
                        objUtils.showErrorMessage(duplicateMessage)
                        return@notNull
                    }
                    val complaintOrder = ComplaintOrderStore.currentOrder!!

                    startActivityForResult(
                        CreateOrderComplaintActivity.createIntent(
                            this@ZendeskSupportActivity,
                            article.title,
                            complaintOrder,
                            article.complaintReasonPrefix,
                            isBuyer,
                            isFromChat = false
                        ), requestCode
                    )
                }

            }

            SupportAction.INQUIRY -> {
                var articleTitle: String? = ""
                // Example with contact-us section 5: section 5 opened from the top level gives an
                // empty title; section 5 reached from section 2 uses section 2's name; any other
                // section uses the article title. With no current section, lastSectionId is null,
                // so the final branch uses the article title.
                if (currentSection?.lastSectionId == 0L &&
                    currentSection?.id == dataTree?.contactUsSectionId?.toLong()
                ) {
                    // Opened directly from the contact-us section: no title.
                } else if ((currentSection?.lastSectionId ?: 0L) > 0L) {
                    if (currentSection?.id == dataTree?.contactUsSectionId?.toLong()) {
                        // Inside contact-us the parent section names the inquiry.
                        articleTitle = dataTree?.getSectionName(
                            currentSection?.lastSectionId ?: 0L
                        ) ?: ""
                    } else {
                        articleTitle = article.title
                    }
                } else {
                    articleTitle = article.title
                }

                startActivityForResult(
                    CreateGeneralComplaintActivity.createIntent(
                        this, articleTitle,
                        supportData.supportContext,
                        article.complaintReasonPrefix
                    ), requestCode
                )
            }

            SupportAction.CHAT_OR_ORDER_COMPLAINT -> {
                // The view model resolves this action to a concrete one and passes it back into
                // handleAction.
                viewModel.loadAction(command) { handledCommand ->
                    handleAction(
                        article,
                        handledCommand,
                        articleId
                    )
                }
            }

            else -> {
                // No action
            }
        }
    }

    override fun onSearchQuery(search: String) {
        // Setting the text goes through searchWatcher, which passes the query to the current
        // child.
        ZendeskSearchHelper.record(this, search)
        if (searchMenuItem?.isActionViewExpanded == true) {
            searchMenuItem?.expandActionView()
        }
        searchEditText?.setText(search)
    }

    override fun getBinding(): ZendeskSupportBinding = bindingLazy

    override fun setToolbarTitle(title: String) {
        // The title is shown through the collapsing toolbar, with its title display turned on
        // first.
        getBinding().toolbarView.collapsingToolbar.isTitleEnabled = true
        getBinding().toolbarView.collapsingToolbar.title = title
    }

    private fun toggleOnlineStatus() {
        // Sets the courier offline and broadcasts the change only when that succeeds.
        OnlineStatusToggler(objUtils).updateStatus(false, object : OnlineStatusToggler.Callback {
            override fun onSuccess() {
                objUtils.sendBroadcast("broadcast_courier_online_offline")
            }
        })
    }

    companion object {
        @JvmStatic
        fun start(context: Context, data: ZendeskSupportData, source: String) {
            // The screen type is 10 only for the order-screen source; every other source passes
            // null, which takes the normal content path. A blank title is replaced with the
            // generic support label. The context must be an AppCompatActivity because the cast
            // requires it; the activity is started with request code 999.
            val screenType: Int? =
                if (source == AnalyticsTracker.Source.ORDER_SCREEN.value) 10 else null
            val intent = Intent(context, ZendeskSupportActivity::class.java)
            if (data.title.isNullOrBlank()) {
                data.title = context.getString(R.string.lbl_support)
            }
            intent.putExtra(AppConstants.EXTRAS_DATA, data)
            intent.putExtra("extras_source", source)
            intent.putExtra(AppConstants.EXTRAS_SCREEN_TYPE, screenType)
            (context as AppCompatActivity).startActivityForResult(intent, 999)
        }
    }
}
