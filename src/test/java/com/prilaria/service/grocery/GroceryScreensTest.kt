package com.prilaria.service.grocery

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.analytics.Analytics
import app.common.AppConstants
import app.config.ConfigHolder
import app.menu.ServiceIntents
import com.prilaria.R
import com.prilaria.service.idleUntil
import com.prilaria.service.idleUntilAnswered
import com.prilaria.service.online
import com.prilaria.service.pauseBeforeTap
import com.prilaria.service.textsOf
import com.prilaria.utils.PrilariaApp
import data.repo.ApiServer
import data.repo.askedPath
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.RecordedRequest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.util.concurrent.CopyOnWriteArrayList

/** The grocery store as the home lists open a GROCERY/GRID shop (ServiceIntents.objectIntent), and its categories. */
@RunWith(RobolectricTestRunner::class)
class GroceryScreensTest {
    @get:Rule
    val api = ApiServer()

    private val app get() = RuntimeEnvironment.getApplication() as PrilariaApp
    private val sent = CopyOnWriteArrayList<String>()

    private val categories = """{"code":200,"error":"","data":{"categoryList":[
        {"id":11,"business_account_id":7,"business_branch_id":9,"category_name":"Dairy","en_name":"Dairy","photo_url":"",
         "children":[],"menu_items_count":4,"category_type":"","category_label":null,"promotion_photo_url":null},
        {"id":12,"business_account_id":7,"business_branch_id":9,"category_name":"Bakery","en_name":"Bakery","photo_url":"",
         "children":[],"menu_items_count":2,"category_type":"","category_label":null,"promotion_photo_url":null}]}}"""

    private val items = """{"results":[{"data":[{"item_id":501,"en_name":"Laban 1L","ar_name":"Laban 1L","item_price":"6.50",
        "currency":"SAR","shop_id":"s-8","business_account_id":7,"branch_id":9,"category_id":12,"objectID":"501",
        "parent_category_ids":[12],"associated_category_ids":[],"disable_status":"","discount_info":"","shop_en_name":"Fresh Market",
        "item_short_description_ar":"","calories":"","record_type":"item","country_code":"SA"}],
        "searchInfo":{"queryID":"q1","nbPages":1,"nbHits":1}}]}"""

    private fun answer(shops: String, itemsAnswer: String = items, categoriesAnswer: String = categories) {
        api.server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                val path = request.askedPath
                sent.add("$path ${request.body.readUtf8()}")
                return MockResponse().setBody(when {
                    path == "/api/shops" -> shops
                    path.startsWith("/api/shops/get_deeplink") -> """{"code":200,"url":"https://link.example/s-8"}"""
                    path.startsWith("/api/menus/categories/with_algolia_settings") -> categoriesAnswer
                    path.startsWith("/arch/api/v1/") -> itemsAnswer
                    path.startsWith("/graphql") -> """{"data":null,"errors":[{"message":"no estimate"}]}"""
                    else -> """{"code":200}"""
                })
            }
        }
    }

    private val screenWidth = AppConstants.badgeCount

    @org.junit.After
    fun screenWidthBack() {
        AppConstants.badgeCount = screenWidth
    }

    @Before
    fun signedIn() {
        online()
        com.prilaria.ScreenKit.androidCallbacks()
        app.getPrefs().saveBoolean("isLogin", true)
        app.getPrefs().saveString("user_auth_token", "t1")
        app.getPrefs().saveString("user_id", "u-5")
        // The search orchestrator's base is the pref_base_url setting ConfigHolder loads.
        app.getPrefs().saveObject("APP_SETTINGS_DATA_KEY", com.prilaria.bean.algolia.AppSettingsBean()) // as the start saves them
        app.getSharedPreferences("prilaria_uni_preferences", 0).edit()
            .putString("pref_base_url", api.server.url("/").toString()).commit()
        ConfigHolder.loadConfig()
    }

    private fun open() = Robolectric.buildActivity(GroceryDetailActivity::class.java,
        ServiceIntents.objectIntent(app, Analytics.NavigationSource.NAVIGATION_SOURCE_HOME_PRIMARY_SECTION,
            ServiceIntents.ServiceType.GROCERY, ServiceIntents.MenuType.GRID, shopId = "s-8", objectId = ""),
    ).setup().get()

    /** The store's category grid once its two categories are in, laid out. */
    private fun categoryGrid(activity: GroceryDetailActivity): RecyclerView {
        val grid = activity.findViewById<RecyclerView>(R.id.rvGroceryCategories)!!
        idleUntil { (grid.adapter?.itemCount ?: 0) == 2 }
        grid.measure(0, 0); grid.layout(0, 0, 1080, 2000)
        return grid
    }

    @Test
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h740dp")
    fun showsTheStoresCategoriesAndOpensOne() {
        answer("""{"code":200,"message":"","shop":{"vShopId":"s-8","vName":"Fresh Market","vTitle":"Fresh Market","shop_m4_b_branch_id":"9","total_reviews":"12","is_boms_linked":false}}""")
        val activity = open()
        val grid = categoryGrid(activity)

        assertTrue(sent.first { it.startsWith("/api/shops ") }.contains("vShopId=s-8"))
        assertTrue(sent.any { it.startsWith("/api/menus/categories/with_algolia_settings") && it.contains("shop_id=s-8") })
        assertEquals(listOf("Dairy", "Bakery"), (0 until grid.childCount).map { grid.getChildAt(it).findViewById<TextView>(R.id.tvCategoryItemName)!!.text.toString() })

        pauseBeforeTap()
        grid.getChildAt(1).performClick()
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(GroceryItemsActivity::class.java.name, next.component!!.className)

        // The items screen it opens asks the search orchestrator for the tapped category's items.
        val itemsScreen = Robolectric.buildActivity(GroceryItemsActivity::class.java, next).setup().get()
        idleUntil { "Laban 1L" in textsOf(itemsScreen.window.decorView) }
        assertTrue(sent.any { it.startsWith("/arch/api/v1/") && it.contains("12") && it.contains("s-8") })

        // Its search box shows the search word and icon, and opens the grocery search, which sends what is typed in the store's shop.
        assertTrue(com.prilaria.shownWord(itemsScreen.window.decorView, itemsScreen.getString(R.string.lbl_search)) != null)
        assertTrue(itemsScreen.findViewById<android.widget.ImageView>(R.id.ivSearch)!!.drawable != null)
        com.prilaria.touchShown(itemsScreen.findViewById(R.id.cvSearch)!!)
        val search = Robolectric.buildActivity(GrocerySearchActivity::class.java, shadowOf(itemsScreen).nextStartedActivity).setup().get()
        search.findViewById<android.widget.EditText>(R.id.edSearch)!!.setText("laban")
        idleUntil { sent.any { it.startsWith("/arch/api/v1/") && it.contains("laban") } }
        sent.first { it.startsWith("/arch/api/v1/") && it.contains("laban") }.let { assertTrue(it, it.contains("\"shopId\":\"s-8\"")) }
        idleUntil { "Laban 1L" in textsOf(search.window.decorView) }
    }

    /**
     * Tapping an item opens its add-on sheet; the sheet's arguments survive a Parcel as the system marshals them when
     * it saves the screen, and a sheet opened from them shows the item. Once added, the order bar goes on to checkout.
     */
    @Test
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h740dp")
    fun tappingAnItemOpensItsAddOnSheetFromMarshalledArguments() {
        // the sheet hears its Add in Compose effects: Compose's dispatcher runs them in this test whatever ran before
        com.prilaria.composeDispatcherForThisTest()
        answer("""{"code":200,"message":"","allow_order":true,"shop":{"vShopId":"s-8","vName":"Fresh Market","vTitle":"Fresh Market","shop_m4_b_branch_id":"9","total_reviews":"12","is_boms_linked":false,
            "isPickupFixed":0,"isDropoffFixed":0,"isPickupAvailable":1,"isDropoffAvailable":1}}""")
        val activity = open()
        val grid = categoryGrid(activity)
        pauseBeforeTap()
        grid.getChildAt(1).performClick()
        val itemsIntent = shadowOf(activity).nextStartedActivity
        val itemsScreen = Robolectric.buildActivity(GroceryItemsActivity::class.java, itemsIntent).setup().get()
        val list = itemsScreen.findViewById<RecyclerView>(R.id.rvGrocery)!!
        idleUntil { "Laban 1L" in textsOf(list) }
        list.measure(0, 0); list.layout(0, 0, 1080, 2000)

        pauseBeforeTap()
        (0 until list.childCount).map { list.getChildAt(it) }.first { "Laban 1L" in textsOf(it) }.performClick()
        shadowOf(android.os.Looper.getMainLooper()).idle()
        val sheet = itemsScreen.supportFragmentManager.findFragmentByTag("MenuItemAddOnBottomSheet") as com.prilaria.service.addons.MenuItemAddOnBottomSheet
        // added from its sheet (a finger on its Add, in the window as the sheet opens), the item is in the basket, and a
        // finger on the order bar (whole in the window) goes on to checkout
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1))
        com.prilaria.touchShownText(sheet.dialog!!.window!!.decorView, itemsScreen.getString(R.string.lbl_add))
        val card = itemsScreen.findViewById<android.view.View>(R.id.cvOrderNow)!!
        // the first item's amount keeps its currency
        idleUntil { itemsScreen.findViewById<TextView>(R.id.tvCount)!!.text.toString() == "1" }
        assertTrue(itemsScreen.findViewById<TextView>(R.id.tvAmount)!!.text.toString(), "SAR" in itemsScreen.findViewById<TextView>(R.id.tvAmount)!!.text.toString())
        com.prilaria.touchShown(card)
        assertTrue(IntArray(2).also { card.getLocationInWindow(it) }[1] + card.height <= card.rootView.height)
        assertEquals(com.prilaria.shopmenu.M4bCheckoutActivity::class.java.name, shadowOf(itemsScreen).nextStartedActivity?.component?.className)
        val parcel = android.os.Parcel.obtain()
        parcel.writeBundle(sheet.requireArguments())
        parcel.setDataPosition(0)
        val restored = com.prilaria.service.addons.MenuItemAddOnBottomSheet().apply { arguments = parcel.readBundle(javaClass.classLoader) }
        parcel.recycle()
        sheet.dismissAllowingStateLoss()
        restored.show(itemsScreen.supportFragmentManager, "restored")
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1))
        idleUntil { "Laban 1L" in com.prilaria.composeTexts(restored.dialog!!.window!!.decorView) }
        // the sheet's Compose window is closed with it; left open it would keep later Compose tests from idling
        restored.dismissAllowingStateLoss()
        shadowOf(android.os.Looper.getMainLooper()).idle()
        // back on the store page, its bar shows the basket in its currency
        com.prilaria.touchShown(itemsScreen.findViewById(R.id.ivBack)!!)
        shadowOf(activity).receiveResult(itemsIntent, shadowOf(itemsScreen).resultCode, shadowOf(itemsScreen).resultIntent)
        idleUntil { activity.findViewById<TextView>(R.id.tvCount)!!.text.toString() == "1" }
        assertTrue(activity.findViewById<TextView>(R.id.tvAmount)!!.text.toString(), "SAR" in activity.findViewById<TextView>(R.id.tvAmount)!!.text.toString())
    }

    @Test
    fun aCategoryWithoutSubcategoriesShowsNoSubcategoryStrip() {
        // Bakery has no subcategories, and its items do not come (a broken answer).
        answer("""{"code":200,"message":"","shop":{"vShopId":"s-8","vName":"Fresh Market","vTitle":"Fresh Market","shop_m4_b_branch_id":"9","total_reviews":"12","is_boms_linked":false}}""", "oops")
        val activity = open()
        val grid = categoryGrid(activity)
        pauseBeforeTap()
        grid.getChildAt(1).performClick()
        val itemsScreen = Robolectric.buildActivity(GroceryItemsActivity::class.java, shadowOf(activity).nextStartedActivity).setup().get()
        idleUntil { sent.any { it.startsWith("/arch/api/v1/") } }
        shadowOf(android.os.Looper.getMainLooper()).idle()
        assertEquals(android.view.View.GONE, itemsScreen.findViewById<android.view.View>(R.id.tabLayoutChild)!!.visibility)
    }

    @Test
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h740dp")
    fun theStoreHeaderShowsItsWorkingHours() {
        answer("""{"code":200,"message":"","shop":{"vShopId":"s-8","vName":"Fresh Market","vTitle":"Fresh Market",
            "shop_m4_b_branch_id":"9","total_reviews":"12","is_boms_linked":false,"working_hours":[{"day":"Monday","time":"9:00 - 23:00"}]}}""")
        val activity = open()
        idleUntil { sent.any { it.startsWith("/api/menus/categories/with_algolia_settings") } }
        // the header's texts read on the header's background (foreground_color_1)
        val header = activity.findViewById<android.view.View>(R.id.groceryHeaderView)!!
        val timing = header.findViewById<TextView>(R.id.tvBranchTiming)!!
        assertTrue(androidx.core.graphics.ColorUtils.calculateContrast(timing.currentTextColor,
            (header.background as android.graphics.drawable.ColorDrawable).color) >= 3.0)

        com.prilaria.touchShown(activity.findViewById(R.id.llWorkingHours)!!)
        val sheet = activity.supportFragmentManager.fragments.filterIsInstance<com.prilaria.service.view.WorkingHoursBottomSheet>().single()
        assertTrue(sheet.isAdded)
        assertEquals(activity.getString(R.string.lbl_okay), sheet.requireView().findViewById<TextView>(R.id.btnOkay)!!.text.toString())
        sheet.requireView().findViewById<android.view.View>(R.id.btnOkay)!!.performClick()
        shadowOf(android.os.Looper.getMainLooper()).idle()
        assertTrue(!sheet.isAdded)
    }

    /**
     * The header's promotions: a delivery promotion opens its own sheet (StorePromotionBottomSheet) with the server's
     * sheet texts, a basket promotion the basket promotions sheet (BasketPromotionBottomSheet).
     */
    /** A store whose header has a delivery promotion and a basket promotion. */
    private val twoPromotions = """{"code":200,"message":"","shop":{"vShopId":"s-8","vName":"Fresh Market","vTitle":"Fresh Market",
            "shop_m4_b_branch_id":"9","total_reviews":"12","is_boms_linked":false,"promotions":[
            {"short_label":"Free delivery","full_label":"Free delivery","discount_option":{"theme_colors":{"theme_type":"delivery"}},
             "bottomsheet_detail":{"title":"Delivery is on us today","description":"On every order","btn_title":"Nice"}},
            {"short_label":"10% off","full_label":"10% off baskets over 50","description":"Baskets over 50 SAR"}]}}"""

    @Test
    fun theStoreHeaderOpensItsPromotions() {
        answer(twoPromotions)
        val activity = open() as androidx.appcompat.app.AppCompatActivity
        idleUntil { sent.any { it.startsWith("/api/menus/categories/with_algolia_settings") } }
        val row = activity.findViewById<RecyclerView>(R.id.rvPromotions)!!
        fun tap(index: Int) {
            row.measure(0, 0); row.layout(0, 0, 1080, 300)
            row.scrollToPosition(index); row.measure(0, 0); row.layout(0, 0, 1080, 300)
            pauseBeforeTap()
            row.layoutManager!!.findViewByPosition(index)!!.performClick()
            shadowOf(android.os.Looper.getMainLooper()).idle()
        }

        tap(0)
        val store = activity.supportFragmentManager.fragments.filterIsInstance<com.prilaria.service.promotions.StorePromotionBottomSheet>().single()
        assertEquals("Delivery is on us today",
            androidx.core.os.BundleCompat.getParcelable(store.requireArguments(), "arg_bottomsheet_data", com.prilaria.service.data.TMPBottomSheetDetail::class.java)?.title)

        tap(1)
        val basket = activity.supportFragmentManager.fragments.filterIsInstance<com.prilaria.service.view.BasketPromotionBottomSheet>().single()
        assertEquals("1/1", basket.requireView().findViewById<TextView>(R.id.tvCount)!!.text.toString())
    }

    /**
     * On a phone-size window, the header's two promotions show their words on tickets only as high as them, and the
     * store's categories and search stay in the window below them: a category and the search open by touch.
     */
    @Test
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h740dp")
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE) // text as high as a phone draws it
    fun theStoresPromotionsLeaveItsCategoriesAndSearchInTheWindow() {
        answer(twoPromotions)
        val activity = open()
        val grid = activity.findViewById<RecyclerView>(R.id.rvGroceryCategories)!!
        idleUntil { (grid.adapter?.itemCount ?: 0) == 2 }
        shadowOf(android.os.Looper.getMainLooper()).idle()
        val window = activity.window.decorView
        fun box(v: android.view.View) = IntArray(2).also { v.getLocationInWindow(it) }.let { android.graphics.Rect(it[0], it[1], it[0] + v.width, it[1] + v.height) }
        fun wholeInWindow(v: android.view.View) = v.isShown && !box(v).isEmpty && android.graphics.Rect(0, 0, window.width, window.height).contains(box(v))

        // the promotions' words show, each on its ticket, which is only as high as its icon and words
        assertTrue(com.prilaria.shownWord(window, "Free delivery")?.let { wholeInWindow(it) } == true)
        for (word in listOf("Free delivery", "10% off")) {
            val title = com.prilaria.shownWord(window, word) ?: error("no shown \"$word\"")
            val ticket = activity.findViewById<RecyclerView>(R.id.rvPromotions)!!.findContainingItemView(title)!!.findViewById<android.view.View>(R.id.ticketView)!!
            assertTrue("$word ${box(title)} on ticket ${box(ticket)}", box(ticket).contains(box(title)) && ticket.height < window.height / 4)
        }
        // the store's categories and its search stay in the window below them, and open by touch
        val firstCategory = grid.layoutManager!!.findViewByPosition(0)!!
        assertTrue(wholeInWindow(firstCategory))
        assertTrue(wholeInWindow(com.prilaria.shownWord(window, "Search in Fresh Market")!!))
        com.prilaria.touchShown(firstCategory)
        assertEquals(GroceryItemsActivity::class.java.name, shadowOf(activity).nextStartedActivity?.component?.className)
        com.prilaria.tapTheShownWord(window, "Search in Fresh Market")
        assertEquals(GrocerySearchActivity::class.java.name, shadowOf(activity).nextStartedActivity?.component?.className)
    }

    /**
     * A store of nine categories, back from one of them with an item in the basket (the order bar up): its search opens
     * by a touch on its words, and its last category by a touch once a finger has drawn the page up, above the bar.
     */
    @Test
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h740dp")
    fun withAnItemInTheBasketTheSearchAndTheLastOfNineCategoriesOpenByTouch() {
        val nine = (1..9).joinToString(",") { """{"id":${30 + it},"business_account_id":7,"business_branch_id":9,"category_name":"Aisle $it",
            "en_name":"Aisle $it","photo_url":"","children":[],"menu_items_count":1,"category_type":"","category_label":null,"promotion_photo_url":null}""" }
        answer("""{"code":200,"message":"","allow_order":true,"shop":{"vShopId":"s-8","vName":"Fresh Market","vTitle":"Fresh Market","shop_m4_b_branch_id":"9","total_reviews":"12","is_boms_linked":false,
            "isPickupFixed":0,"isDropoffFixed":0,"isPickupAvailable":1,"isDropoffAvailable":1}}""", categoriesAnswer = """{"code":200,"error":"","data":{"categoryList":[$nine]}}""")
        val activity = open()
        idleUntil { (activity.findViewById<RecyclerView>(R.id.rvGroceryCategories)!!.adapter?.itemCount ?: 0) == 9 }
        val window = activity.window.decorView
        com.prilaria.tapTheShownWord(window, "Aisle 1")
        val itemsIntent = shadowOf(activity).nextStartedActivity
        // the items screen's answer as it goes back with one Laban in the basket
        val cart = """{"501":{"item_id":501,"en_name":"Laban 1L","ar_name":"Laban 1L","item_price":"6.50","currency":"SAR","shop_id":"s-8",
            "business_account_id":7,"branch_id":9,"objectID":"501","disable_status":"","discount_info":"","shop_en_name":"Fresh Market","itemQuantity":1}}"""
        shadowOf(activity).receiveResult(itemsIntent, android.app.Activity.RESULT_OK, android.content.Intent().putExtra("item_cart", cart).putExtra("currency", "SAR"))
        idleUntil { activity.findViewById<TextView>(R.id.tvCount)!!.text.toString() == "1" }

        com.prilaria.tapTheShownWord(window, "Search in Fresh Market")
        assertEquals(GrocerySearchActivity::class.java.name, shadowOf(activity).nextStartedActivity?.component?.className)
        com.prilaria.service.swipeUp(activity.findViewById(R.id.rvGroceryCategories)!!, window.height / 2)
        com.prilaria.tapTheShownWord(window, "Aisle 9")
        assertEquals(39, shadowOf(activity).nextStartedActivity?.getIntExtra("parent_id", -1))
    }

    @Test
    fun theShareButtonSharesTheStoresNameAndLink() {
        answer("""{"code":200,"message":"","shop":{"vShopId":"s-8","vName":"Fresh Market","vTitle":"Fresh Market",
            "shop_m4_b_branch_id":"9","total_reviews":"12","is_boms_linked":false}}""")
        val activity = open()
        idleUntil { sent.any { it.startsWith("/api/menus/categories/with_algolia_settings") } }

        pauseBeforeTap()
        activity.findViewById<android.view.View>(R.id.ivShare)!!.performClick()
        idleUntil { shadowOf(activity).peekNextStartedActivity() != null }
        assertTrue(sent.any { it.startsWith("/api/shops/get_deeplink") && it.contains("vShopId=s-8") })
        val chooser = shadowOf(activity).nextStartedActivity
        val shared = androidx.core.content.IntentCompat.getParcelableExtra(chooser, android.content.Intent.EXTRA_INTENT, android.content.Intent::class.java)!!
        assertEquals("Fresh Market: https://link.example/s-8", shared.getStringExtra(android.content.Intent.EXTRA_TEXT))
    }

    /** The store page's search, touched where it is shown once the categories are in, opens the grocery search. */
    @Test
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h740dp")
    fun touchingTheShownSearchOpensTheGrocerySearch() {
        answer("""{"code":200,"message":"","shop":{"vShopId":"s-8","vName":"Fresh Market","vTitle":"Fresh Market","shop_m4_b_branch_id":"9","total_reviews":"12","is_boms_linked":false}}""")
        val activity = open()
        idleUntil { (activity.findViewById<RecyclerView>(R.id.rvGroceryCategories)!!.adapter?.itemCount ?: 0) == 2 }
        val search = activity.findViewById<android.view.View>(R.id.cvSearch)!!
        com.prilaria.touchShown(search)
        val at = IntArray(2).also { search.getLocationInWindow(it) }
        assertTrue(at[1] + search.height <= search.rootView.height)
        assertEquals(GrocerySearchActivity::class.java.name, shadowOf(activity).nextStartedActivity?.component?.className)
    }

    @Test
    fun aRefusedStoreIsToldInADialog() {
        answer("""{"code":404,"message":"Store unavailable"}""")
        open()

        idleUntil { org.robolectric.shadows.ShadowDialog.getLatestDialog()?.let { "Store unavailable" in textsOf(it.window!!.decorView) } == true }
    }

    /** The store's categories answered 200 without a body (JSON null): the store tells the error in a dialog and stays open. */
    @Test
    fun storeCategoriesAnsweredWithoutABodyAreToldInADialog() {
        answer("""{"code":200,"message":"","shop":{"vShopId":"s-8","vName":"Fresh Market","vTitle":"Fresh Market","shop_m4_b_branch_id":"9","total_reviews":"12","is_boms_linked":false}}""",
            categoriesAnswer = "null")
        val activity = open()

        idleUntilAnswered { sent.any { it.startsWith("/api/menus/categories/with_algolia_settings") } }
        assertTrue(org.robolectric.shadows.ShadowDialog.getLatestDialog()?.isShowing == true)
        assertTrue(!activity.isFinishing)
    }

    @Test
    fun theBannerCarouselStopsWithTheStoreAfterAReloadWhileItWasCovered() {
        fun bannerCategory(id: Int, name: String) = """{"id":$id,"business_account_id":7,"business_branch_id":9,"category_name":"$name",
            "en_name":"$name","photo_url":"","children":[],"menu_items_count":1,"category_type":"","category_label":"banner",
            "promotion_photo_url":"https://img.example/$id.png"}"""
        answer("""{"code":200,"message":"","shop":{"vShopId":"s-8","vName":"Fresh Market","vTitle":"Fresh Market","shop_m4_b_branch_id":"9","total_reviews":"12","is_boms_linked":false}}""",
            categoriesAnswer = categories.replace("]}}", ",${bannerCategory(21, "Offers")},${bannerCategory(22, "Deals")}]}}"))
        AppConstants.badgeCount = app.resources.displayMetrics.widthPixels // the screen's width, as the splash records it
        val store = Robolectric.buildActivity(GroceryDetailActivity::class.java,
            ServiceIntents.objectIntent(app, Analytics.NavigationSource.NAVIGATION_SOURCE_HOME_PRIMARY_SECTION,
                ServiceIntents.ServiceType.GROCERY, ServiceIntents.MenuType.GRID, shopId = "s-8", objectId = "")).setup()
        val pager = store.get().findViewById<androidx.viewpager2.widget.ViewPager2>(R.id.vpBanners)!!
        idleUntil { (pager.adapter?.itemCount ?: 0) == 2 }
        // the shown banner's picture fills its page (not an icon's 24dp)
        idleUntil { pager.findViewById<android.view.View>(R.id.ivBanner)?.isShown == true }
        pager.findViewById<android.view.View>(R.id.ivBanner)!!.let { val page = it.parent as android.view.View
            assertTrue("${it.width}x${it.height} in ${page.width}x${page.height}", it.width == page.width && it.height == page.height && it.height > 24 * it.resources.displayMetrics.density) }
        pager.currentItem = 1 // where the carousel's own swipe brings it
        // The store reloads while another screen covers it (the refresh its subscription broadcast starts), and the
        // reload goes back to the first banner; the user comes back and leaves again.
        store.pause()
        androidx.lifecycle.ViewModelProvider(store.get())[grocery.menu.ShopDetailsViewModel::class.java].refresh()
        idleUntil { pager.currentItem == 0 }
        store.resume().pause()

        Thread.sleep(5600) // the carousel's interval (a java.util.Timer) and a little more
        shadowOf(android.os.Looper.getMainLooper()).idle()
        assertEquals(0, pager.currentItem)
    }

    /** A banner that a reload of the store's categories brings in opens its category when touched. */
    @Test
    fun aBannerThatAReloadBringsInOpensItsCategory() {
        val shop = """{"code":200,"message":"","shop":{"vShopId":"s-8","vName":"Fresh Market","vTitle":"Fresh Market","shop_m4_b_branch_id":"9","total_reviews":"12","is_boms_linked":false}}"""
        fun withBanner(id: Int) = categories.replace("]}}", """,{"id":$id,"business_account_id":7,"business_branch_id":9,"category_name":"Offers",
            "en_name":"Offers","photo_url":"","children":[],"menu_items_count":1,"category_type":"","category_label":"banner",
            "promotion_photo_url":"https://img.example/$id.png"}]}}""")
        answer(shop, categoriesAnswer = withBanner(21))
        AppConstants.badgeCount = app.resources.displayMetrics.widthPixels // the screen's width, as the splash records it
        val activity = open()
        val pager = activity.findViewById<androidx.viewpager2.widget.ViewPager2>(R.id.vpBanners)!!
        idleUntil { (pager.adapter?.itemCount ?: 0) == 1 }
        // The store reloads (the refresh its subscription broadcast starts) and the server now has another banner.
        answer(shop, categoriesAnswer = withBanner(22))
        androidx.lifecycle.ViewModelProvider(activity)[grocery.menu.ShopDetailsViewModel::class.java].refresh()
        idleUntilAnswered { sent.count { it.startsWith("/api/menus/categories/with_algolia_settings") } == 2 }
        idleUntil { !(pager.getChildAt(0) as RecyclerView).hasPendingAdapterUpdates() && pager.findViewById<android.view.View>(R.id.ivBanner)?.isShown == true }
        com.prilaria.touchShown(pager.findViewById(R.id.ivBanner)!!)
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(GroceryItemsActivity::class.java.name, next.component!!.className)
        assertEquals(22, next.getIntExtra("parent_id", -1))
    }
}
