package com.prilaria.courier

import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import app.binding.CourierPendingOrderBinding
import app.common.AppConstants
import com.google.gson.Gson
import android.content.Intent
import com.prilaria.HomeActivity
import com.prilaria.R
import com.prilaria.SplashActivity
import com.prilaria.touchShownText
import com.prilaria.bean.UserDetail
import com.prilaria.chat.ChatActivity
import com.prilaria.chat.SendOfferBottomSheet
import com.prilaria.idleUntil
import com.prilaria.online
import com.prilaria.onScreen
import com.prilaria.shownWord
import com.prilaria.tapTheShownWord
import com.prilaria.texts
import com.prilaria.touchShown
import android.Manifest
import android.location.LocationManager
import data.repo.ApiServer
import data.repo.OperationAnswers
import data.repo.answer
import data.repo.currentShift
import data.repo.userDetails
import org.junit.After
import androidx.compose.ui.semantics.getOrNull
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import app.common.Utils
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.prilaria.dradelin.ScheduleShiftDetailView
import shiftstate.ShiftManagement

/** The courier's home tab: the pending orders near them, opening an order they offered on, and offering on a new one. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h740dp")
class CourierPendingOrdersFragmentTest {
    @get:Rule
    val api = ApiServer()

    private val orders = """{"code":200,"message":"No orders near you","user_stats":{"is_online":true,"bNotification":true},
        "notifications":[{"id":"n1","order_id":"o1","name":"Burger Hub","message":"2 burgers","offer_submitted":{"label":"Offer sent","value":true}},
        {"id":"n2","order_id":"o2","name":"Pharmacy One","message":"Vitamins","offer_submitted":{"label":"","value":false}}]}"""

    private val hosts = mutableListOf<org.robolectric.android.controller.ActivityController<out AppCompatActivity>>()

    /** A host left resumed would go on hearing the app's broadcasts and state in later tests. */
    @After
    fun signOut() {
        hosts.forEach { it.close() }
        AppConstants.setUserDetail(null)
        ShiftManagement.enabled = false
        sessionstate.PenaltyPopupState.penaltyActive = false
        com.prilaria.coupon.Screens17.prefs { remove("isLogin"); remove("user_auth_token") }
        com.prilaria.coupon.Screens17.forget()
    }

    private fun host() = Robolectric.buildActivity(AppCompatActivity::class.java).also { hosts += it }.create().start().resume().get()

    private fun open(): Pair<AppCompatActivity, CourierPendingOrdersFragment> {
        online()
        // a signed-in courier, as the splash reads the saved profile
        app.common.Utils(RuntimeEnvironment.getApplication()).prefs.saveString("user_id", "u1")
        AppConstants.setUserDetail((Gson().fromJson("""{"user":{"iUserId":"u1","mode":"COURIER","isCourier":true}}""", UserDetail::class.java)).also { Utils(RuntimeEnvironment.getApplication()).prefs.saveObject("user_model", it) })
        com.prilaria.ScreenKit.androidCallbacks()
        val host = host()
        host.setTheme(R.style.Theme_Prilaria)
        online(host)
        val fragment = CourierPendingOrdersFragment.newInstance(true)
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment, "courier")
            .setMaxLifecycle(fragment, androidx.lifecycle.Lifecycle.State.STARTED).commitNow()
        online(fragment.requireContext())
        host.supportFragmentManager.beginTransaction().setMaxLifecycle(fragment, androidx.lifecycle.Lifecycle.State.RESUMED).commitNow()
        return host to fragment
    }

    private fun list(fragment: CourierPendingOrdersFragment) = fragment.requireView().findViewById<RecyclerView>(R.id.rvCoPendingOrder)!!

    @Test
    fun showsThePendingOrdersAndOpensTheChatOfAnOfferedOne() {
        val answers = api.answer(rest = mapOf("courier_notifications_v2" to orders))
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(LocationManager::class.java)).setLocationEnabled(false)
        val (host, fragment) = open()
        hosts.last().visible()
        idleUntil { (list(fragment).adapter?.itemCount ?: 0) == 2 }
        assertTrue(answers.sent("users/u1/courier_notifications_v2").isNotEmpty())
        // location off: its prompt shows where a finger reaches it
        assertTrue(onScreen(fragment.requireView().findViewById<android.view.View>(R.id.btnEnableLocation)!!))
        com.prilaria.idleFor(2)
        list(fragment).measure(1080, 1920); list(fragment).layout(0, 0, 1080, 1920)
        val first = CourierPendingOrderBinding.bind(list(fragment).findViewHolderForAdapterPosition(0)!!.itemView)
        assertEquals("Burger Hub", first.tvShopName.text.toString())

        first.clContainer.performClick()
        val next = shadowOf(host).nextStartedActivity
        assertEquals(ChatActivity::class.java.name, next.component!!.className)
        assertEquals("o1", next.getStringExtra(AppConstants.EXTRA_ORDER_ID))

        // the chat opened with that intent loads the order it names
        val chat = Robolectric.buildActivity(ChatActivity::class.java, next).setup()
        try {
            idleUntil { answers.sent("\"orderId\":\"o1\"").isNotEmpty() }
            assertTrue(answers.asked.toString(), answers.sent("\"orderId\":\"o1\"").isNotEmpty())
        } finally { chat.pause().stop().destroy() }
    }

    private val newOrder = """{"code":200,"message":"","user_stats":{"is_online":true,"bNotification":true,
        "online_screen_labels":{"online_1":"You are online","online_2":"Go online"}},
        "static_labels":{"filtered_all_services":"all services","filtered_orders_count":{"zero":"No orders","one":"One order"}},
        "notifications":[{"id":"n3","order_id":"4711","name":"Pharmacy One","shop_name_en":"Pharmacy One","message":"Vitamins",
        "dist_user_pickup":1.5,"dist_pickup_dropoff":3.2,"offer_submitted":{"label":"","value":false},
        "submit_button_details":{"label":"Offer","label_colors":["#FFFFFF"],"gradient_colors":["#1A73E8","#1A73E8"]}}]}"""

    private val order = """{"code":200,"order_dialog_flags":{"show_waiting_offer_accept_dialog":false,"show_superseded_dialog":false,
        "show_rejected_offer_dialog":false},"min_del_cost":20,"order":{"iOrderId":"4711","iBuyerId":"u17",
        "expiry_time":"2026-12-14 12:00:00","latitude":24.7,"longitude":46.6,"txDescription":"Vitamins from the pharmacy",
        "distance_courier_shop":"1.5","distance_shop_buyer":"3.2","vShopType":"store","vShopName":"Pharmacy One","vShopAddress":"Olaya St",
        "vAddress":"King Fahd Rd","vShopLat":"24.70","vShopLong":"46.60","vShopPic":"","vBuyerPic":"","vBuyerName":"Sara Ali",
        "vCourierPic":"","vExpireIn":"5 min","fBuyerRatings":"4.9"}}"""

    /** The price the server offers the courier, and the label of the send button that shows it. */
    private fun minMax(sendLabel: String) = """{"code":200,"order_status":"pending","biding_values":[22.5,30.0],"predefined_offer_content":{"predefine":
        {"label":"Deliver it for 22.5 SAR","positive_button":{"label":"$sendLabel"},"negative_button":{"label":"Other offer"}}}}"""

    /** A courier with location on taps the row of an order they have not offered on: the offer sheet it opens. */
    private fun offerSheetFromTheRow(sendLabel: String): Triple<AppCompatActivity, SendOfferBottomSheet, OperationAnswers> {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        shadowOf(app.getSystemService(LocationManager::class.java)).setLocationEnabled(true)
        com.prilaria.ScreenKit.forgetLastClick()
        val answers = api.answer(rest = linkedMapOf("issue_offer" to """{"code":200,"message":"Offer sent"}""",
            "get_min_max_offer" to minMax(sendLabel), "orders/4711?" to order, "courier_notifications_v2" to newOrder,
            "courier_notification_preferences" to """{"code":200,"data":{"normal_order":{"show_notification":true},"subscribed_services":[]}}"""))
        val (host, fragment) = open()
        hosts.last().visible() // on the screen, laid out for a finger
        idleUntil { (list(fragment).adapter?.itemCount ?: 0) == 1 }
        com.prilaria.service.idleUntilAnswered { answers.sent("courier_notifications_v2").size >= 1 } // asked as its view is made, not again on resume while that is in flight: bound before a row is touched
        com.prilaria.idleFor(2)
        touchShown(CourierPendingOrderBinding.bind(list(fragment).getChildAt(0)).clContainer)
        idleUntil { ShadowDialog.getShownDialogs().any { it is SendOfferBottomSheet } }
        com.prilaria.idleFor(2)
        return Triple(host, ShadowDialog.getShownDialogs().filterIsInstance<SendOfferBottomSheet>().single(), answers)
    }

    @Test
    fun aNewOrdersRowOpensTheOfferSheetWhoseSendOffersTheShownPrice() {
        val (host, sheet, answers) = offerSheetFromTheRow("Send 22.5 SAR")
        // under the sheet, the list's screen: its title, the courier's state, the count and going offline, and
        // neither the location nor the go-online prompt, with location on and the courier online
        val screen = host.supportFragmentManager.findFragmentByTag("courier")!!.requireView()
        listOf(R.id.tvTitle, R.id.tvOfflineOnline, R.id.tvOrderCount, R.id.mcvOffline, R.id.rvCoPendingOrder)
            .forEach { assertTrue(host.resources.getResourceEntryName(it), onScreen(screen.findViewById<android.view.View>(it)!!)) }
        listOf("Home", "You are online", "One order from all services", "Go offline").forEach { assertTrue(it, shownWord(screen, it) != null) }
        listOf("Enable location settings", "Go online").forEach { assertTrue(it, shownWord(screen, it) == null) }
        val shown = sheet.window!!.decorView
        assertTrue(texts(shown).toString(), texts(shown).containsAll(listOf("Vitamins from the pharmacy", "Deliver it for 22.5 SAR")))

        tapTheShownWord(shown, "Send 22.5 SAR")
        idleUntil { answers.sent("issue_offer").isNotEmpty() && !sheet.isShowing }
        val offer = answers.sent("issue_offer").single()
        assertTrue(offer, offer.startsWith("/api/orders/4711/issue_offer "))
        assertTrue(offer, offer.substringAfter(' ').split('&').containsAll(listOf("iDeliveryCost=22.5", "iOrderId=4711", "iCourierId=u1")))
        assertFalse(sheet.isShowing)
    }

    @Test
    fun anEmptyPriceShowsItsMessageAndSendsNothing() {
        val (host, sheet, answers) = offerSheetFromTheRow("")
        touchShown(sheet.findViewById(R.id.btnSendPreDefined)!!)
        idleUntil { org.robolectric.shadows.ShadowToast.getTextOfLatestToast() != null }
        assertEquals(host.getString(R.string.lbl_dg_alert_enter_cost), org.robolectric.shadows.ShadowToast.getTextOfLatestToast())
        assertTrue(answers.sent("issue_offer").isEmpty())
        assertTrue(sheet.isShowing)
    }

    @Test
    fun aTouchOnTheCurrentShiftsSheetCollapsesIt() {
        ShiftManagement.enabled = true
        api.answer(graphQl = mapOf("DradeLinCurrentInterestShift" to currentShift), rest = mapOf("courier_notifications_v2" to orders))
        val (host, fragment) = open()
        hosts.last().visible()
        val sheet = fragment.requireView().findViewById<ScheduleShiftDetailView>(R.id.shiftDetailView)!!
        val behavior = BottomSheetBehavior.from<android.view.View>(sheet)
        // the sheet's moves follow the clock: the looper runs it on while the server answers on its own thread
        val settled = { state: Int ->
            repeat(3000) { if (behavior.state != state) { shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50)); Thread.sleep(10) } }
            behavior.state
        }
        assertEquals(BottomSheetBehavior.STATE_EXPANDED, settled(BottomSheetBehavior.STATE_EXPANDED))
        val root = sheet.getChildAt(0)
        assertTrue(texts(sheet).toString(), onScreen(root) && shownWord(root, host.getString(R.string.upcoming_shift)) != null)

        touchShown(root)
        assertEquals(BottomSheetBehavior.STATE_COLLAPSED, settled(BottomSheetBehavior.STATE_COLLAPSED))
    }

    /**
     * A courier with shift management opens the app from the launcher: home loads the user, whose shift management node
     * turns the shift parts on; the courier tab, showing from the start, shows the current shift with its countdown and,
     * for the night shift, its length past midnight (21:00 to 02:30 is 330 minutes), and its Start sends the start.
     */
    @Test
    fun aCourierWithShiftManagementOpensTheAppAndSeesTheCurrentShiftOnItsTabAndStartsIt() {
        val app = RuntimeEnvironment.getApplication()
        com.prilaria.coupon.Screens17.signedInOnline("u1")
        // signed in as a courier: the splash keeps the profile a past session saved, whose mode the tabs read, and holds none
        com.prilaria.coupon.Screens17.prefs { saveBoolean("isLogin", true); saveString("user_auth_token", "t1") }
        Utils(app).prefs.saveObject("user_model", Gson().fromJson("""{"user":{"iUserId":"u1","mode":"COURIER","isCourier":true,"bNotification":true}}""", UserDetail::class.java))
        // the Mraseel banner flag on: the banner under the tab, not the takeover card over it that a finger cannot pass
        Utils(app).prefs.saveObject("feature_flags_cache", hashMapOf("mobile.mraseel_banner_type" to "persistent"))
        Utils(app).prefs.saveLong("feature_hub_last_sync_timestamp", System.currentTimeMillis())
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        shadowOf(app.getSystemService(LocationManager::class.java)).setLocationEnabled(true)
        // courier tabs earlier tests left open would take the one-time shift refresh meant for this one
        val refresh = ShiftManagement.INSTANCE.refreshEvents
        @Suppress("UNCHECKED_CAST")
        (androidx.lifecycle.LiveData::class.java.getDeclaredField("mObservers").apply { isAccessible = true }.get(refresh) as Iterable<Map.Entry<Any, Any>>)
            .map { it.key }.forEach { refresh.removeObserver(it as androidx.lifecycle.Observer<in app.graphql.OneTimeEvent<Boolean>>) }
        val answers = api.answer(graphQl = mapOf("GetUserDetails" to userDetails("u1", "Khalid Saleh", "courier", courier = true),
            "DradeLinCurrentInterestShift" to currentShift, "DradeLinStartManually" to """{"dradeLin":{"startShift":{"errors":[]}}}"""), rest = mapOf("courier_notifications_v2" to orders))
        val splash = Robolectric.buildActivity(SplashActivity::class.java, app.packageManager.getLaunchIntentForPackage(app.packageName)).also { hosts += it }.setup().get()
        idleUntil { shadowOf(splash).peekNextStartedActivity() != null }
        val home = Robolectric.buildActivity(HomeActivity::class.java, shadowOf(splash).nextStartedActivity).also { hosts += it }.setup().get()
        val sheet = { home.pagerAdapter.findCourierFragment()?.view?.findViewById<ScheduleShiftDetailView>(R.id.shiftDetailView) }
        // home's user answer turns shift management on (however long the server takes on its thread)
        idleUntil { ShiftManagement.enabled }
        assertTrue(ShiftManagement.enabled)
        // then the tab asks for the shift: the clock runs on while the server answers on its thread
        repeat(600) { if (sheet()?.let { shownWord(it, home.getString(R.string.start)) } == null) { shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100)); Thread.sleep(10) } }
        val shown = texts(sheet()!!)
        val countdown = home.getString(R.string.start_after__x, home.resources.getQuantityString(R.plurals.mins_plurals, 60, 60))
        assertTrue(shown.toString(), shown.containsAll(listOf(home.getString(R.string.upcoming_shift), countdown, "Olaya")))
        assertTrue(shown.toString(), shownWord(sheet()!!, "21:00:00 - 02:30:00") != null && shownWord(sheet()!!, "(330 mins)") != null)
        tapTheShownWord(sheet()!!, home.getString(R.string.start))
        idleUntil { answers.sent("DradeLinStartManually").isNotEmpty() }
        assertTrue(answers.sent("DradeLinStartManually").single().contains("\"id\":\"sh1\""))
    }

    /**
     * A courier touches "Switch to buyer mode" under the tab's banner (the Mraseel banner flag on): the dialog with the
     * served texts, whose Switch asks for buyer mode and restarts the app into the buyer's tabs.
     */
    @Test
    @Config(qualifiers = "w360dp-h740dp")
    fun theBannersSwitchToBuyerModeRestartsTheAppIntoTheBuyersTabs() = switchToBuyerModeFrom(hashMapOf("mobile.mraseel_banner_type" to "persistent"),
        { home -> home.pagerAdapter.findCourierFragment()?.view?.findViewById<android.view.View>(R.id.mraseelBanner)?.takeIf { it.isShown } },
        { banner -> com.prilaria.service.swipeUp(banner, 400) })

    /** With the flag unset the takeover card stands whole over the tabs, and its "Switch to buyer mode" does the same. */
    @Test
    @Config(qualifiers = "w360dp-h740dp")
    fun theTakeoverCardsSwitchToBuyerModeRestartsTheAppIntoTheBuyersTabs() = switchToBuyerModeFrom(hashMapOf(), { home ->
        (home.pagerAdapter.findCourierFragment()?.parentFragmentManager?.findFragmentByTag("MraseelTakOverBannerDialog") as? MraseelTakOverBannerDialog)
            ?.dialog?.takeIf { it.isShowing }?.window?.decorView
    }, { card ->
        // whole in its window: the switch keeps its line above its 18 dp bottom padding
        val switch = com.prilaria.composeNodes(card).first { it.config.getOrNull(androidx.compose.ui.semantics.SemanticsProperties.Text)?.joinToString() == card.context.getString(R.string.switch_to_buyer_mode) }.boundsInWindow
        assertTrue(switch.toString(), switch.height > 18 * card.resources.displayMetrics.density && switch.bottom <= card.height)
    })

    private fun switchToBuyerModeFrom(flags: HashMap<String, String>, card: (HomeActivity) -> android.view.View?, beforeTouch: (android.view.View) -> Unit = {}) {
        com.prilaria.coupon.Screens17.signedInOnline("u1")
        AppConstants.setUserDetail((Gson().fromJson("""{"user":{"iUserId":"u1","mode":"COURIER","isCourier":true}}""", UserDetail::class.java)).also { Utils(RuntimeEnvironment.getApplication()).prefs.saveObject("user_model", it) })
        Utils(RuntimeEnvironment.getApplication()).prefs.saveObject("feature_flags_cache", flags)
        Utils(RuntimeEnvironment.getApplication()).prefs.saveLong("feature_hub_last_sync_timestamp", System.currentTimeMillis())
        val answers = api.answer(rest = mapOf("user_preferences" to """{"code":200,"message":"ok"}""", "static_labels" to
            """{"code":200,"popup_labels":{"buyer_mode":{"title":"Order as a buyer","desc":"Shop near you","positive_button":"Switch","negative_button":"Stay"}}}"""))
        val controller = Robolectric.buildActivity(HomeActivity::class.java, Intent(RuntimeEnvironment.getApplication(), HomeActivity::class.java)).also { hosts += it }.setup()
        val home = controller.get()
        idleUntil { home.popupLabels.buyerModeLabels != null && card(home) != null }
        beforeTouch(card(home)!!)
        touchShownText(card(home)!!, home.getString(R.string.switch_to_buyer_mode))
        assertTrue(com.prilaria.latestDialogTexts().toString(), com.prilaria.latestDialogTexts().containsAll(listOf("Order as a buyer", "Shop near you", "Stay")))
        tapTheShownWord(ShadowDialog.getLatestDialog().window!!.decorView, "Switch")
        idleUntil { shadowOf(home).peekNextStartedActivity() != null }
        assertTrue(answers.asked.toString(), answers.sent("user_preferences?mode=buyer").isNotEmpty())
        val splash = Robolectric.buildActivity(SplashActivity::class.java, shadowOf(home).nextStartedActivity).setup().get()
        com.prilaria.branchAnswers(org.json.JSONObject()) // no link
        idleUntil { shadowOf(splash).peekNextStartedActivity() != null }
        // still signed in, the splash opens home
        val next = shadowOf(splash).nextStartedActivity
        assertEquals(HomeActivity::class.java.name, next?.component?.className)
        val buyerHome = Robolectric.buildActivity(HomeActivity::class.java, next).also { hosts += it }.setup().get()
        idleUntil { buyerHome.pagerAdapter.findStoresFragment() != null }
        assertTrue(buyerHome.pagerAdapter.findStoresFragment() != null && buyerHome.pagerAdapter.findCourierFragment() == null)
    }

    @Test
    fun offlineNothingIsAsked() {
        val answers = api.answer(rest = mapOf("courier_notifications_v2" to orders))
        val host = host()
        host.setTheme(R.style.Theme_Prilaria)
        app.common.Utils(RuntimeEnvironment.getApplication()).prefs.saveString("user_id", "u1")
        val fragment = CourierPendingOrdersFragment.newInstance(true)
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment, "courier").commitNow()
        com.prilaria.idleFor(2)
        assertTrue(answers.sent("courier_notifications_v2").isEmpty())
        assertEquals(0, list(fragment).adapter!!.itemCount)
    }
}
