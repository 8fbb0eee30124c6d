package com.prilaria.service

import android.view.View
import androidx.core.view.allViews
import androidx.recyclerview.widget.RecyclerView
import app.analytics.Analytics
import app.common.AppConstants
import app.location5.DeliveryType
import app.menu.ServiceIntents
import com.prilaria.R
import com.prilaria.createorder.SpecialServiceActivity
import com.prilaria.shopmenu.CheckoutScreens
import com.prilaria.service.addons.MenuItemAddOnBottomSheet
import com.prilaria.utils.PrilariaApp
import data.repo.ApiServer
import data.repo.askedPath
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.RecordedRequest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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

/**
 * The order part of a shop's detail screen, opened as the home lists open it: a shop whose menu comes from the
 * business service (BOMS-linked) shows the menu page (ServiceDetailsFragment) once its menu answers; a multi-branch
 * shop with fixed pickup and no menu shows the written order (NonM4BOrderDetailsFragment) once its branches answer.
 */
@RunWith(RobolectricTestRunner::class)
class ServiceDetailFragmentsTest {
    @get:Rule
    val api = ApiServer()

    private val app get() = RuntimeEnvironment.getApplication() as PrilariaApp
    private val sent = CopyOnWriteArrayList<String>()

    /** Answers held back until it opens (a slow server). */
    private val held = java.util.concurrent.CountDownLatch(1)

    private fun answer(vararg answers: Pair<String, String>, holdMenu: Boolean = false) {
        api.server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                val body = request.body.readUtf8()
                sent.add("${request.askedPath} $body")
                val path = request.path!!.substringBefore('?')
                if (holdMenu && path == "/api/business_orders/refactored_new") held.await(20, java.util.concurrent.TimeUnit.SECONDS)
                // the written order's form asks for its coupons and payment types: none unless the test offers some
                val offers = answers.toList() + ("/api/users/u-5/check_discount_options" to """{"code":200,"discount_options":[],"payment_options":[]}""")
                return MockResponse().setBody(offers.firstOrNull { it.first == path || it.first in body }?.second ?: """{"code":200,"data":null}""")
            }
        }
    }

    @Before
    fun signedIn() {
        online()
        com.prilaria.ScreenKit.androidCallbacks()
        app.getPrefs().saveBoolean("isLogin", true)
        app.getPrefs().saveString("user_auth_token", "t1")
        app.getPrefs().saveString("user_id", "u-5")
    }

    private fun open() = Robolectric.buildActivity(ServiceDetailActivity::class.java,
        ServiceIntents.objectIntent(app, Analytics.NavigationSource.NAVIGATION_SOURCE_HOME_PRIMARY_SECTION, shopId = "s-3", objectId = ""),
    ).setup()

    private fun shop(fields: String) = "/api/shops" to """{"code":200,"message":"","allow_order":true,"shop":{"vShopId":"s-3",
        "vName":"Bayt Coffee","vEnName":"Bayt Coffee","vTitle":"Bayt Coffee","is_boms_linked":true,"total_reviews":"12",$fields},"order_now_label_detail":{}}"""

    private val menuShop = shop(""""isPickupFixed":0,"isDropoffFixed":0,"has_multiple_branches":false,"is_digital_service":true""")

    /** A menu longer than the screen: a latte with optional extras, then eight cold drinks. */
    private val longMenu = (1..8).joinToString(",") { """{"id":"2$it","name":"${if (it < 8) "Juice $it" else "Laban Jug"}","price":"9","currency":"SAR","is_active":true,"error_message":""}""" }
        .let { cold -> "/api/business_orders/refactored_new" to """{"code":200,"data":{"menu_categories":[
            {"id":"1","name":"Hot drinks","items":[{"id":"11","name":"Latte","en_name":"Latte","price":"14","currency":"SAR","is_active":true,"error_message":"",
            "addons":[{"id":"g1","name":"Extras","status":"enabled","min_allowed_option":0,"max_allowed_option":3,"options":[{"id":"x1","name":"Oat milk","price":2,"status":"enabled"}]}]}]},
            {"id":"2","name":"Cold drinks","items":[$cold]}]}}""" }

    /** The menu page of [activity] once its menu is bound, and its list laid out in the window. */
    private fun menuPage(activity: ServiceDetailActivity): ServiceDetailsFragment {
        idleUntilAnswered { activity.supportFragmentManager.findFragmentById(R.id.fragmentContainer) is ServiceDetailsFragment }
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1))
        return activity.supportFragmentManager.findFragmentById(R.id.fragmentContainer) as ServiceDetailsFragment
    }

    /** With nothing in the cart, a finger on the lowest row shown at open opens that item (the hidden order bar below takes no touch). */
    @Test
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h740dp")
    fun theLowestRowShownAtOpenOpensItsItem() {
        answer(menuShop, longMenu)
        val controller = open()
        val page = menuPage(controller.get())
        val list = page.requireView().findViewById<RecyclerView>(R.id.rvMenu)!!
        val window = list.rootView
        val lowest = (0 until list.childCount).map { list.getChildAt(it) }
            .last { row -> shownRect(row).top < window.height - 16 && textsOf(row).any { it.startsWith("Juice") } }
        val juice = textsOf(lowest).first { it.startsWith("Juice") }.removePrefix("Juice ").toInt()
        // a finger on the row's lowest shown part, at the window's bottom edge
        val at = shownRect(lowest)
        pauseBeforeTap()
        listOf(android.view.MotionEvent.ACTION_DOWN, android.view.MotionEvent.ACTION_UP).forEach {
            val event = android.view.MotionEvent.obtain(0, 50, it, at.exactCenterX(), minOf(at.bottom, window.height) - 8f, 0)
            window.dispatchTouchEvent(event)
            event.recycle()
        }
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1))
        val sheet = page.childFragmentManager.fragments.filterIsInstance<MenuItemAddOnBottomSheet>().single()
        assertEquals(listOf(1, juice - 1), listOf("menu_category_position", "menu_item_position").map { sheet.requireArguments().getInt(it) })
        sheet.dismissAllowingStateLoss()
        shadowOf(android.os.Looper.getMainLooper()).idle()
        controller.pause().stop().destroy()
    }

    /**
     * An item added in the menu's search (the toolbar's Search, once the page is dragged up) shows on the page's order
     * bar back on the page: from an empty cart, then beside the one item there.
     */
    @Test
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h740dp")
    fun itemsAddedInTheSearchShowOnTheOrderBar() {
        answer(menuShop, longMenu)
        val controller = open()
        val activity = controller.get()
        val list = menuPage(activity).requireView().findViewById<RecyclerView>(R.id.rvMenu)!!
        val orderBar = activity.findViewById<View>(R.id.clOrderNowFloating)!!
        fun bar() = listOf(R.id.tvCount, R.id.tvAmount).map { orderBar.findViewById<android.widget.TextView>(it)!!.text.toString() }
        val search = activity.findViewById<View>(R.id.toolbarSearch)!!
        com.prilaria.composeDispatcherForThisTest()
        for ((item, shown) in listOf("Latte" to listOf("1", "14"), "Juice 1" to listOf("2", "23"))) {
            repeat(5) { if (!search.isShown) swipeUp(list, 600) }
            com.prilaria.touchShown(search)
            val opened = shadowOf(activity).nextStartedActivityForResult.intent
            val searching = Robolectric.buildActivity(com.prilaria.shopmenu.MenuSearchActivity::class.java, opened).setup().get()
            searching.findViewById<android.widget.EditText>(R.id.edSearch)!!.onCreateInputConnection(android.view.inputmethod.EditorInfo())!!.commitText(item, 1)
            idleUntil { com.prilaria.shownWord(searching.window.decorView, item) != null }
            val rows = searching.findViewById<RecyclerView>(R.id.rvMenu)!!
            com.prilaria.touchShown((0 until rows.childCount).map { rows.getChildAt(it) }.first { item in textsOf(it) })
            val sheet = searching.supportFragmentManager.findFragmentByTag("MenuItemAddOnBottomSheet") as MenuItemAddOnBottomSheet
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1))
            com.prilaria.clickComposeText(sheet.dialog!!.window!!.decorView, activity.getString(R.string.lbl_add))
            idleUntil { AppConstants.MenuData.menuCategories.sumOf { c -> c.arrayListUsersMenuItems.size } == shown[0].toInt() }
            sheet.dismissAllowingStateLoss()
            com.prilaria.touchShown(searching.findViewById(R.id.ivBack)!!)
            shadowOf(activity).receiveResult(opened, shadowOf(searching).resultCode, shadowOf(searching).resultIntent)
            idleUntil { orderBar.isShown && bar()[0] == shown[0] }
            assertTrue(bar().toString(), shown[1] in bar()[1])
        }
        controller.pause().stop().destroy()
    }

    @Test
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h740dp")
    fun aMenuShopShowsItsMenuAndAnItemAddedGoesOnToCheckout() {
        answer(menuShop, longMenu)
        val controller = open()
        val activity = controller.get()
        idleUntil { activity.supportFragmentManager.findFragmentById(R.id.fragmentContainer) is ServiceDetailsFragment }
        assertTrue(sent.toString(), sent.any { it.startsWith("/api/business_orders/refactored_new?") && "shop_id=s-3" in it })

        val page = activity.supportFragmentManager.findFragmentById(R.id.fragmentContainer) as ServiceDetailsFragment
        val list = page.requireView().findViewById<RecyclerView>(R.id.rvMenu)!!
        list.measure(0, 0); list.layout(0, 0, 1080, 3000)
        assertTrue(textsOf(list).toString(), "Hot drinks" in textsOf(list) && "Latte" in textsOf(list))

        pauseBeforeTap()
        (0 until list.childCount).map { list.getChildAt(it) }.first { "Latte" in textsOf(it) }.performClick()
        shadowOf(android.os.Looper.getMainLooper()).idle()
        val sheet = page.childFragmentManager.findFragmentByTag("MenuItemAddOnBottomSheet")
        assertTrue(sheet is MenuItemAddOnBottomSheet)
        assertEquals(0, sheet!!.requireArguments().getInt("menu_item_position"))

        // Added from its sheet (once its first frames have run, as a user's tap would come), the item is in the
        // basket, and the order bar goes on to the menu checkout.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1))
        // an optional group of up to three extras (below the item's picture) says how many may be picked
        val sheetView = (sheet as androidx.fragment.app.DialogFragment).dialog!!.window!!.decorView
        com.prilaria.composeNodes(sheetView).first { androidx.compose.ui.semantics.SemanticsActions.ScrollToIndex in it.config }
            .config[androidx.compose.ui.semantics.SemanticsActions.ScrollToIndex].action!!.invoke(1)
        idleUntil { "Extras" in com.prilaria.composeTexts(sheetView) }
        assertTrue(com.prilaria.composeTexts(sheetView).toString(), "Choose up to 3" in com.prilaria.composeTexts(sheetView))
        // the sheet hears its Add in Compose effects: Compose's dispatcher runs them in this test whatever ran before
        com.prilaria.composeDispatcherForThisTest()
        com.prilaria.clickComposeText((sheet as androidx.fragment.app.DialogFragment).dialog!!.window!!.decorView, activity.getString(R.string.lbl_add))
        val orderBar = activity.findViewById<View>(R.id.clOrderNowFloating)!!
        idleUntil { orderBar.findViewById<android.widget.TextView>(R.id.tvCount)!!.text.toString() == "1" }
        // the bar shows the card and no button without a word; its count stands out from its badge
        val card = orderBar.findViewById<View>(R.id.cvOrderNow)!!
        assertTrue(card.isShown && orderBar.allViews.filterIsInstance<android.widget.Button>().none { it.isShown && it.text.isNullOrBlank() })
        val count = orderBar.findViewById<android.widget.TextView>(R.id.tvCount)!!
        assertTrue(count.isShown && count.width > 0 && count.background != null)
        assertTrue(count.backgroundTintList!!.defaultColor != count.currentTextColor)
        // dragged to its end, the menu's last row stands above the bar, and a finger on it opens that item's sheet
        repeat(30) { if (list.canScrollVertically(1)) swipeUp(list, 600) }
        val last = (0 until list.childCount).map { list.getChildAt(it) }.last { "Laban Jug" in textsOf(it) }
        assertTrue("${shownRect(list)} ${shownRect(last)} ${shownRect(card)}",
            shownRect(list).bottom <= list.rootView.height && shownRect(last).bottom <= shownRect(card).top)
        com.prilaria.touchShown(last)
        val jug = page.childFragmentManager.fragments.filterIsInstance<MenuItemAddOnBottomSheet>().last()
        assertEquals(listOf(1, 7), listOf("menu_category_position", "menu_item_position").map { jug.requireArguments().getInt(it) })
        jug.dismissAllowingStateLoss()
        // a finger on the bar, which stands whole in the window
        com.prilaria.touchShown(card)
        assertTrue(IntArray(2).also { card.getLocationInWindow(it) }[1] + card.height <= card.rootView.height)
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(com.prilaria.shopmenu.M4bCheckoutActivity::class.java.name, next?.component?.className)
        assertEquals("shop_menu", next.getStringExtra("call_from"))
        // the sheet's Compose window is closed with it; left open it would keep later Compose tests from idling
        (sheet as MenuItemAddOnBottomSheet).dismissAllowingStateLoss()
        shadowOf(android.os.Looper.getMainLooper()).idle()
        controller.pause().stop().destroy()
    }

    /** The menu opens with no loading row above it; an item added once, the plus on its row adds a second to the order bar. */
    @Test
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h740dp")
    fun thePlusOnAnAddedItemsRowPutsASecondOnTheOrderBar() {
        answer(menuShop, longMenu)
        val controller = open()
        val activity = controller.get()
        val page = menuPage(activity)
        val list = page.requireView().findViewById<RecyclerView>(R.id.rvMenu)!!
        assertEquals(null, list.findViewById<View>(R.id.pbMenuLoading))
        fun latte() = (0 until list.childCount).map { list.getChildAt(it) }.first { "Latte" in textsOf(it) }
        pauseBeforeTap()
        com.prilaria.touchShown(latte())
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1))
        val sheet = page.childFragmentManager.findFragmentByTag("MenuItemAddOnBottomSheet") as MenuItemAddOnBottomSheet
        com.prilaria.composeDispatcherForThisTest()
        com.prilaria.clickComposeText(sheet.dialog!!.window!!.decorView, activity.getString(R.string.lbl_add))
        val count = activity.findViewById<View>(R.id.clOrderNowFloating)!!.findViewById<android.widget.TextView>(R.id.tvCount)!!
        idleUntil { count.text.toString() == "1" }
        sheet.dismissAllowingStateLoss()
        shadowOf(android.os.Looper.getMainLooper()).idle()

        pauseBeforeTap()
        com.prilaria.touchShown(latte().findViewById(R.id.ivPlus)!!)
        idleUntil { count.text.toString() == "2" }
        controller.pause().stop().destroy()
    }

    @Test
    fun aShopWithAPromotionOpensItsOfferWhichShowsTheOfferAndCloses() {
        val (path, body) = menuShop
        answer(path to body.replace(""""order_now_label_detail":{}""", """"order_now_label_detail":{},"promotion_available":true,
            "promotion":{"content":"Free dessert with every order today","promotion_id":"p-9"}"""),
            "/api/business_orders/refactored_new" to """{"code":200,"data":{"menu_categories":[
            {"id":"1","name":"Hot drinks","items":[{"id":"11","name":"Latte","en_name":"Latte","price":"14","currency":"SAR","is_active":true,"error_message":""}]}]}}""")
        val controller = open()
        val activity = controller.get()
        idleUntil { shadowOf(activity).peekNextStartedActivity() != null }
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(com.prilaria.shop.PromotionalOfferActivity::class.java.name, intent.component!!.className)

        // the offer's text fades in on its envelope once the envelope is measured
        val offer = Robolectric.buildActivity(com.prilaria.shop.PromotionalOfferActivity::class.java, intent).setup()
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2))
        assertTrue(com.prilaria.onScreen(offer.get().findViewById(R.id.tvContent)!!))
        assertTrue(com.prilaria.shownWord(offer.get().window.decorView, "Free dessert with every order today") != null)
        com.prilaria.tapTheShownWord(offer.get().window.decorView, offer.get().getString(R.string.lbl_ok))
        assertTrue(offer.get().isFinishing)
        offer.pause().stop().destroy()
        controller.pause().stop().destroy()
    }

    @Test
    fun aSubscribersBasketBelowTheFreeDeliveryAmountSaysHowMuchMoreToAdd() {
        AppConstants.isCameraOpen = true
        try {
            val (path, body) = shop(""""isPickupFixed":0,"isDropoffFixed":0,"has_multiple_branches":false,"is_digital_service":true,"is_partner_store":true""")
            answer(path to body.replace(""""order_now_label_detail":{}""", """"order_now_label_detail":{},"prilaria_black_hash":{
                "prilaria_black_criteria":50,"free_delivery_label":"Free delivery","prilaria_black_icon":"","store_delivery_tag":""}"""),
                "/api/business_orders/refactored_new" to """{"code":200,"data":{"menu_categories":[
                {"id":"1","name":"Hot drinks","items":[{"id":"11","name":"Latte","en_name":"Latte","price":"14","currency":"SAR","is_active":true,"error_message":""}]}]}}""")
            val controller = open()
            val activity = controller.get()
            idleUntil { activity.supportFragmentManager.findFragmentById(R.id.fragmentContainer) is ServiceDetailsFragment }
            val page = activity.supportFragmentManager.findFragmentById(R.id.fragmentContainer) as ServiceDetailsFragment
            val list = page.requireView().findViewById<RecyclerView>(R.id.rvMenu)!!
            list.measure(0, 0); list.layout(0, 0, 1080, 3000)
            pauseBeforeTap()
            (0 until list.childCount).map { list.getChildAt(it) }.first { "Latte" in textsOf(it) }.performClick()
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1))
            val sheet = page.childFragmentManager.findFragmentByTag("MenuItemAddOnBottomSheet") as MenuItemAddOnBottomSheet
            com.prilaria.composeDispatcherForThisTest()
            com.prilaria.clickComposeText(sheet.dialog!!.window!!.decorView, activity.getString(R.string.lbl_add))
            // a 14 SAR basket, 36 short of the shop's free delivery from 50 (the server gave no "add more" text)
            val orderBar = activity.findViewById<View>(R.id.clOrderNowFloating)!!
            idleUntil { orderBar.findViewById<android.widget.TextView>(R.id.tvCount)!!.text.toString() == "1" }
            val hint = orderBar.findViewById<android.widget.TextView>(R.id.tvSubsInstruction)!!.text.toString()
            assertTrue(hint, "36" in hint)
            sheet.dismissAllowingStateLoss()
            shadowOf(android.os.Looper.getMainLooper()).idle()
            controller.pause().stop().destroy()
        } finally {
            AppConstants.isCameraOpen = false
        }
    }

    @Test
    fun whileTheMenuLoadsAMenuShopShowsItsShimmer() {
        answer(menuShop, holdMenu = true)
        val controller = open()
        val activity = controller.get()
        idleUntil { sent.any { it.startsWith("/api/business_orders/refactored_new?") } }
        val loading = activity.supportFragmentManager.findFragmentById(R.id.fragmentContainer) as LoadingFragment
        assertEquals(View.VISIBLE, loading.requireView().findViewById<View>(R.id.shimmerLoading)!!.visibility)
        assertEquals(View.GONE, loading.requireView().findViewById<View>(R.id.loaderView)!!.visibility)
        held.countDown()
        // The menu's (empty) answer is handled before the screen closes.
        idleUntil { activity.supportFragmentManager.findFragmentById(R.id.fragmentContainer) is OrderDetailsFragment }
        controller.pause().stop().destroy()
    }

    @Test
    fun aRefusedMenuLeavesTheWrittenOrder() {
        answer(menuShop, "/api/business_orders/refactored_new" to """{"code":400,"error":"Menu unavailable"}""")
        val controller = open()
        val activity = controller.get()
        idleUntil { activity.supportFragmentManager.findFragmentById(R.id.fragmentContainer) is OrderDetailsFragment }
        controller.pause().stop().destroy()
    }

    @Test
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h740dp")
    fun aBranchShopWithoutMenuTakesAWrittenOrderThatIsPlacedFromItsCheckout() {
        answer(shop(""""isPickupAvailable":1,"isPickupFixed":1,"isDropoffFixed":0,"has_multiple_branches":true,"is_digital_service":false,
            "nearest_location_type":"branch","nearest_branch_lat":24.7,"nearest_branch_long":46.6"""),
            "/api/shops/get_nearby_branches" to """{"code":200,"allow_order":true,"branch_locations":[
                {"branch_id":"b-1","m4b_branch_id":"m-1","title":"Olaya","vAddress":"Olaya St","latitude":24.7,"longitude":46.6,"is_selected":1}]}""",
            "/api/business_orders/refactored_new" to """{"code":200,"data":{"menu_categories":[]}}""",
            "/api/users/u-5/check_discount_options" to """{"code":200,"payment_options":[{"id":1,"name":"Cash","code":"cash","show_option":true},
                {"id":2,"name":"Credit card","code":"credit_card","show_option":true}],"discount_options":[
                {"main_label":"10% off","discount_type":"1","amount":"10","currency":"%","criteria":-1,"coupon_id":"7"}],"bookmarks":{}}""",
            "PredefinedDeliveryRange" to """{"data":{"predefinedDeliveryRange":{"actualOfferVal":12,"actualTotalItemVal":0,
                "actualTotalVal":12,"currency":"SAR","message":"","strikeOfferVal":0,"strikeTotalItemVal":0,"strikeTotalVal":0,
                "walletDiscountAmount":0,"walletMessage":"","bonusAmountVal":null,"newAdvancePaidButlerOrder":false,"verticalType":"non_m4b",
                "advancePaymentMessage":"","banner":null}}}""",
            "OrderPaymentFlow" to """{"data":{"orderPaymentFlow":[{"code":"pay_later","label":"Pay later","optional":true}]}}""",
            "/api/orders" to """{"code":200,"message":"","iOrderId":"o-7"}""")
        val controller = open()
        val activity = controller.get()
        idleUntil { activity.supportFragmentManager.findFragmentById(R.id.fragmentContainer) is NonM4BOrderDetailsFragment }
        assertTrue(sent.toString(), sent.any { it.startsWith("/api/shops/get_nearby_branches?") && "vShopId=s-3" in it })
        assertTrue(sent.toString(), sent.any { it.startsWith("/api/business_orders/refactored_new?") && "business_branch_id=m-1" in it })

        val form = activity.supportFragmentManager.findFragmentById(R.id.fragmentContainer) as NonM4BOrderDetailsFragment
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(300))
        val orderNow = activity.findViewById<View>(R.id.clOrderNowFloating)!!
        // An empty order keeps the order button off; what the user writes turns it on.
        assertFalse(orderNow.findViewById<View>(R.id.btnOrderNow)!!.isClickable)
        // the order box says what goes in it, and a finger reaches it above the order bar
        val box = form.binding.viewOrderComposer.viewExtraNote.detailEdit
        assertEquals(activity.getString(R.string.lbl_order_details), box.hint.toString())
        box.requestRectangleOnScreen(android.graphics.Rect(0, 0, box.width, box.height), true)
        com.prilaria.touchShown(box)
        assertTrue(box.hasFocus())
        box.setText("Two lattes, no sugar")
        // a photo added from the camera spot comes up whole above the order bar as the page is swiped up from the box (with the
        // shop's header collapsed over the page, it already stands there)
        val photo = java.io.File(activity.cacheDir, "order_photo.jpg")
        photo.outputStream().use { android.graphics.Bitmap.createBitmap(40, 30, android.graphics.Bitmap.Config.ARGB_8888).compress(android.graphics.Bitmap.CompressFormat.JPEG, 90, it) }
        pauseBeforeTap()
        com.prilaria.touchShown(form.binding.viewOrderComposer.viewExtraNote.cameraIcon)
        shadowOf(activity).receiveResult(shadowOf(activity).nextStartedActivityForResult.intent, android.app.Activity.RESULT_OK,
            android.content.Intent().putExtra(AppConstants.imagePathKey, photo.path).putExtra("PicType", "Gallery"))
        val photos = form.binding.viewOrderComposer.viewExtraNote.imageList
        idleUntil { photos.childCount > 0 }
        val cell = photos.getChildAt(0)
        val before = shownRect(cell)
        swipeUp(box, 400)
        assertTrue("$before ${shownRect(cell)} ${shownRect(orderNow)}", shownRect(cell).top <= before.top && shownRect(cell).top >= 0 &&
            shownRect(cell).bottom <= shownRect(orderNow).top)
        // taken off again by its corner, the order below goes as text
        pauseBeforeTap()
        com.prilaria.touchShown(cell.findViewById(R.id.ivDelete)!!)
        val orderNowButton = orderNow.findViewById<View>(R.id.btnOrderNow)!!
        assertTrue(orderNowButton.isClickable)

        pauseBeforeTap()
        com.prilaria.touchShown(orderNowButton)
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(SpecialServiceActivity::class.java.name, next?.component?.className)

        // the written order's checkout: the text, the places (the branch picks up), the price
        val checkout = Robolectric.buildActivity(SpecialServiceActivity::class.java, next).setup().get()
        idleUntil { CheckoutScreens.shownTexts(checkout).any { "12" in it && "SAR" in it } }
        val shown = CheckoutScreens.shownTexts(checkout)
        for (word in listOf("Two lattes, no sugar", checkout.getString(R.string.lbl_choose_dropoff_location)))
            assertTrue("$word in $shown", word in shown)
        assertTrue(shown.toString(), shown.any { "12" in it && "SAR" in it })

        CheckoutScreens.tap(checkout, checkout.getString(R.string.lbl_choose_dropoff_location))
        CheckoutScreens.choosePlace(checkout, DeliveryType.DROPOFF, 24.8, 46.7, "Al Malqa, Riyadh")
        CheckoutScreens.tap(checkout, checkout.findViewById<android.widget.TextView>(R.id.tvPaymentMode)!!.text.toString())
        val sheet = checkout.supportFragmentManager.findFragmentByTag("PaymentTypesBottomSheet") as androidx.fragment.app.DialogFragment
        val rows = sheet.requireView().findViewById<RecyclerView>(R.id.rvPaymentModes)!!
        com.prilaria.touchShown((0 until rows.childCount).map { rows.getChildAt(it) }.first { "Cash" in textsOf(it) })
        assertTrue(CheckoutScreens.shownTexts(checkout).toString(), "Al Malqa, Riyadh" in CheckoutScreens.shownTexts(checkout))
        CheckoutScreens.tap(checkout, "10% off")
        CheckoutScreens.tap(checkout, checkout.getString(R.string.lbl_place_order))

        idleUntil { sent.any { it.startsWith("/api/orders ") } }
        val order = java.net.URLDecoder.decode(sent.first { it.startsWith("/api/orders ") }, "UTF-8")
        for (part in listOf("Two lattes, no sugar", "s-3", "b-1", "Olaya St", "24.7", "46.6", "Al Malqa, Riyadh", "24.8", "46.7", "TEXT"))
            assertTrue("$part in $order", order.contains(part))
        assertTrue(order, Regex("""name="discounts\[0]\[source_id]"[^"]*?\r\n\r\n7\r\n""").containsMatchIn(order))
        idleUntil { checkout.isFinishing }
        val orderScreen = shadowOf(checkout).nextStartedActivity ?: shadowOf(app).nextStartedActivity
        assertEquals(com.prilaria.order.buyer.BuyerOrderDetailsActivity::class.java.name, orderScreen?.component?.className)
        shadowOf(activity).receiveResult(next, android.app.Activity.RESULT_OK, shadowOf(checkout).resultIntent)
        assertTrue(activity.isFinishing)
        controller.pause().stop().destroy()
    }
}
