package com.prilaria.me

import android.content.Intent
import android.util.Base64
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import app.binding.BottomsheetChangeOrderReceivingModeBinding
import app.binding.BtabMeRevisedBinding
import app.common.AppConstants
import app.common.Utils
import app.graphql.input.OrderReceivingMode
import com.prilaria.HomeActivity
import com.prilaria.MainActivity
import com.prilaria.R
import com.prilaria.ScreenKit
import com.prilaria.bean.UserDetail
import com.prilaria.coupon.Screens17
import com.prilaria.me.meemcard.MeemCashbackActivity
import com.prilaria.support.SupportActivity
import com.prilaria.SplashActivity
import com.prilaria.courier.CourierWalkThroughActivity
import com.prilaria.branchAnswers
import com.prilaria.idleUntil
import org.json.JSONObject
import com.prilaria.latestDialogTexts
import com.prilaria.tapShownWord
import com.prilaria.tapTheShownWord
import com.prilaria.utils.AppPrefs
import android.widget.Button
import data.repo.ApiServer
import data.repo.askedPath
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.RecordedRequest
import okio.Buffer
import org.junit.After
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
import org.robolectric.shadows.ShadowDialog
import java.util.concurrent.CopyOnWriteArrayList

/** The Me tab as the home's tab bar opens it: the user of the server's answer, its rows, logout. */
@RunWith(RobolectricTestRunner::class)
class MeFragmentTest {
    @get:Rule
    val api = ApiServer()

    private val heard = CopyOnWriteArrayList<RecordedRequest>()

    /** Homes a test opened: one left resumed would go on taking the app's shared state (the shift refresh) in later tests. */
    private val homes = mutableListOf<org.robolectric.android.controller.ActivityController<HomeActivity>>()

    @After
    fun forget() {
        homes.forEach { it.close() }
        Screens17.prefs { remove("courier_mode_walkthrough_shown") }
        Screens17.forget()
        AppConstants.setUserDetail(null)
    }

    /** GetUserDetails' answer for a user in [mode] (a registered courier with [courier]), as UserRepositoryImp reads it. */
    private fun user(pic: String, courier: Boolean, mode: String) = (listOf("addressesCount" to 2, "totalOrdersPlaced" to 7, "serviceReviewsCount" to 3,
        "feedbacksCount" to 5, "totalOrdersDelivered" to 0, "totalDelivered" to 0, "activeOrdersCount" to 0,
        "activeDeliveryCount" to 0, "couponCount" to 0, "associatedUsersCount" to 0).joinToString(",") { "\"${it.first}\":${it.second}" } +
        listOf("finalAccountBalance", "totalDeliveryRevenue", "totalBillsPaid", "averageRating", "averageRatingBuyer",
            "averageRatingCourier", "totalAmountPaidToPrilaria", "subscriptionTotalSaving").joinToString(",", ",") { "\"$it\":12.5" } +
        listOf("isCourier", "isFullTimeCourier", "canChooseOrderReceivingMode", "receiveNotifications", "receiveAnnouncements",
            "receiveNearbyOrderNotifications", "showOrderWaitingTab", "isVerified", "emailVerified", "isBlocked",
            "showMyLastOrders", "showCourierBadge", "hasSavedCard", "foreignNumber", "showDeleteAccount", "showMeemCardsSection",
            "showApplyForMeemCardButton", "showPaymentMethods", "isSubscriber").joinToString(",", ",") { "\"$it\":${it == "isCourier" && courier}" })
            .let { fields ->
                """{"data":{"links":{"meemRegistration":"m"},"dradeLin":null,"me":{"id":"u17","fullName":"Sara Ali",
                |"profilePic":"$pic","mode":"$mode","currency":"SAR","subscriptionStatus":"none","phone":"500000000",
                |"createdAt":"2026-01-01","intercomIdentityHash":"h","vatDetails":{"label":"VAT","showVatDetails":false,
                |"vatCertificatePath":""},"socialPageIds":{"facebook":"f","twitter":"t","instagram":"i"},$fields}}}""".trimMargin()
            }

    /** A one-pixel PNG, the user's picture. */
    private val png = Base64.decode("iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8z8DwHwAFBQIAX8jx0gAAAABJRU5ErkJggg==", Base64.DEFAULT)

    /** The server: the user, the picture, the logout, the [rest] calls named; other calls get a 404. */
    private fun serve(courier: Boolean, rest: Map<String, String>) {
        val pic = api.server.url("/pics/sara.png").toString()
        api.server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                heard += request
                return when {
                    request.path!!.startsWith("/pics/") -> MockResponse().setBody(Buffer().write(png)).setHeader("Content-Type", "image/png")
                    // the user's mode is courier once a switch to it was asked (a restarted home asks for the user again)
                    "GetUserDetails" in request.body.clone().readUtf8() ->
                        MockResponse().setBody(user(pic, courier, if (heard.any { it.askedPath == "/api/user_preferences?mode=courier" }) "courier" else "buyer"))
                    rest.keys.any { it in request.path!! } -> MockResponse().setBody(rest.entries.first { it.key in request.path!! }.value)
                    request.path!!.endsWith("/logout") || "/logout?" in request.path!! -> MockResponse().setBody("""{"code":200,"message":"Bye"}""")
                    else -> MockResponse().setResponseCode(404).setBody("{}")
                }
            }
        }
    }

    private fun openMeTab(courier: Boolean = false, rest: Map<String, String> = emptyMap()): HomeActivity {
        Screens17.signedInOnline()
        Screens17.prefs { saveBoolean("isLogin", true); saveString("user_auth_token", "t1"); saveBoolean("is_courier", courier) }
        serve(courier, rest)
        val home = Robolectric.buildActivity(HomeActivity::class.java, Intent(Screens17.app, HomeActivity::class.java)).also { homes += it }.setup().get()
        ScreenKit.awaitMain { com.prilaria.shownWord(home.window.decorView, "Me") }
        tapShownWord(home, "Me")
        return home
    }

    private fun opened(home: HomeActivity): Intent = ScreenKit.awaitMain { shadowOf(home).nextStartedActivity }

    @Test
    fun theTabShowsTheUserOfTheAnswerAndItsRowsOpenTheirScreens() {
        val home = openMeTab()
        val me = ScreenKit.awaitMain { home.pagerAdapter.findMeFragment()?.view }
        val rows = BtabMeRevisedBinding.bind(me)
        ScreenKit.awaitMain { rows.textMeName.text.toString().takeIf { it == "Sara Ali" } }
        ScreenKit.awaitMain { rows.picImage.drawable }
        assertTrue(heard.map { it.path }.toString(), heard.any { it.path!!.startsWith("/pics/sara.png") })
        assertEquals(listOf("7", "2", "3", "5"), listOf(rows.textMeOrdersCount, rows.myAddressCount, rows.myReviewsCount, rows.customerFeedbackCount).map { it.text.toString() })
        // a buyer gets no courier settings
        assertFalse(rows.assignmentPreLayout.isShown)

        tapShownWord(home, "Edit profile")
        assertEquals(EditProfileActivity::class.java.name, opened(home).component!!.className)
        tapShownWord(home, "Saved addresses")
        assertEquals(SavedAddressesActivity::class.java.name, opened(home).component!!.className)
        tapShownWord(home, "Customer feedback")
        val feedback = opened(home)
        assertEquals(UserFeedbackActivity::class.java.name, feedback.component!!.className)
        assertEquals("u17", feedback.getStringExtra("userId"))
        tapShownWord(home, "Support")
        assertEquals(SupportActivity::class.java.name, opened(home).component!!.className)
        tapShownWord(home, "Meem cashback card")
        assertEquals(MeemCashbackActivity::class.java.name, opened(home).component!!.className)
    }

    @Test
    fun logoutTellsTheServerAndShowsTheLoginOptions() {
        val home = openMeTab()
        ScreenKit.awaitMain { home.pagerAdapter.findMeFragment()?.view }
        tapShownWord(home, "Logout")

        val login = opened(home)
        assertEquals(MainActivity::class.java.name, login.component!!.className)
        val logout = heard.single { "/logout" in it.path!! }
        assertEquals("PATCH", logout.method)
        assertTrue(logout.path!!, logout.path!!.startsWith("/api/users/u17/logout"))
        assertFalse(AppPrefs.isLoggedIn())
        val main = Robolectric.buildActivity(MainActivity::class.java, login).setup().get()
        assertEquals(View.VISIBLE, main.findViewById<View>(R.id.flLoginOptions)!!.visibility)
    }

    /**
     * A registered courier using the app as a buyer touches the user-mode row: the walkthrough first, with Back allowed;
     * once seen, the dialog with the served texts, whose Switch restarts the app into the courier's tabs, still signed in.
     */
    @Test
    fun theUserModeRowSwitchesToCourierModeAndTheAppRestartsIntoTheCouriersTabs() {
        val home = openMeTab(courier = true, rest = mapOf("user_preferences" to """{"code":200,"message":"ok"}""", "static_labels" to
            """{"code":200,"popup_labels":{"courier_mode":{"title":"Deliver with us","desc":"Earn on your way","positive_button":"Switch","negative_button":"Not now"}}}"""))
        ScreenKit.awaitMain { home.popupLabels.courierModeLabels }
        ScreenKit.awaitMain { home.pagerAdapter.findMeFragment()?.view?.let { BtabMeRevisedBinding.bind(it).userModeLayout.takeIf { row -> row.isShown } } }
        tapShownWord(home, "Customer mode")
        val walkthrough = opened(home)
        assertEquals(CourierWalkThroughActivity::class.java.name, walkthrough.component!!.className)
        assertTrue(walkthrough.getBooleanExtra("is_back", false))

        Screens17.prefs { saveBoolean("courier_mode_walkthrough_shown", true) } // its Next marks it seen
        tapShownWord(home, "User mode")
        val dialog = ShadowDialog.getLatestDialog().window!!.decorView
        assertTrue(latestDialogTexts().toString(), latestDialogTexts().containsAll(listOf("Deliver with us", "Earn on your way", "Not now")))
        tapTheShownWord(dialog, "Switch")
        val restart = opened(home)
        assertTrue(heard.map { it.path }.toString(), heard.any { it.askedPath == "/api/user_preferences?mode=courier" })
        val splash = Robolectric.buildActivity(SplashActivity::class.java, restart).setup().get()
        branchAnswers(JSONObject()) // no link
        idleUntil { shadowOf(splash).peekNextStartedActivity() != null }
        // still signed in, the splash opens home
        val next = shadowOf(splash).nextStartedActivity
        assertEquals(HomeActivity::class.java.name, next?.component?.className)
        val courierHome = Robolectric.buildActivity(HomeActivity::class.java, next).also { homes += it }.setup().get()
        ScreenKit.awaitMain { courierHome.pagerAdapter.findCourierFragment() }
    }

    /** A switch the server refuses without a warning shows the server's words, and only them. */
    @Test
    fun aRefusedSwitchShowsTheServersMessage() {
        val home = openMeTab(courier = true, rest = mapOf("user_preferences" to """{"code":400,"message":"Mode change is paused today"}""", "static_labels" to
            """{"code":200,"popup_labels":{"courier_mode":{"title":"Deliver with us","desc":"Earn on your way","positive_button":"Switch","negative_button":"Not now"}}}"""))
        Screens17.prefs { saveBoolean("courier_mode_walkthrough_shown", true) }
        ScreenKit.awaitMain { home.popupLabels.courierModeLabels }
        ScreenKit.awaitMain { home.pagerAdapter.findMeFragment()?.view?.let { BtabMeRevisedBinding.bind(it).userModeLayout.takeIf { row -> row.isShown } } }
        tapShownWord(home, "User mode")
        val toasts = com.prilaria.toastsOver(home)
        tapTheShownWord(ShadowDialog.getLatestDialog().window!!.decorView, "Switch")
        idleUntil { heard.any { it.askedPath == "/api/user_preferences?mode=courier" } && toasts.isNotEmpty() }
        com.prilaria.idleFor(2)
        assertEquals(listOf("Mode change is paused today"), toasts.toList())
        assertTrue(shadowOf(home).peekNextStartedActivity() == null)
    }

    @Test
    fun theReceivingModeRowSwitchesACourierToAssigningAndFetchesTheUserAgain() {
        ScreenKit.online()
        // Stored as well as cached: the Application's start work reads the user from the store on other threads.
        val detail = UserDetail().apply { user = UserDetail.User().apply { iUserId = "u5"; isCourier = true; orderReceivingMode = OrderReceivingMode.BIDDING } }
        Utils(RuntimeEnvironment.getApplication()).prefs.saveObject("user_model", detail)
        AppConstants.setUserDetail(detail)
        val sent = CopyOnWriteArrayList<String>()
        api.server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                val body = request.body.readUtf8().also { sent += it }
                return MockResponse().setBody(if ("UpdateOrderReceivingMode" in body) """{"data":{"updateOrderReceivingMode":{"clientMutationId":null}}}""" else """{"data":null}""")
            }
        }
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java)
        try {
            controller.get().setTheme(R.style.Theme_Prilaria)
            val me = MeFragment()
            controller.setup().get().supportFragmentManager.beginTransaction().add(android.R.id.content, me).commitNow()
            ScreenKit.idle()
            ScreenKit.tap(BtabMeRevisedBinding.bind(me.requireView()).assigningModeLayout)
            ScreenKit.idle()
            val sheet = BottomsheetChangeOrderReceivingModeBinding.bind(me.childFragmentManager.fragments.single().requireView())
            assertEquals("Change mode", sheet.btnConfirm.text.toString())
            Screens17.allowTap()
            ScreenKit.tap(sheet.btnConfirm)
            ShadowDialog.getLatestDialog().findViewById<Button>(R.id.btnPositive)!!.performClick()

            val switched = ScreenKit.awaitMain { sent.indexOfFirst { "UpdateOrderReceivingMode" in it }.takeIf { it >= 0 } }
            assertTrue(sent[switched], "\"orderReceivingMode\":\"ASSIGNING\"" in sent[switched])
            // the user is asked for again after the switch
            ScreenKit.awaitMain { sent.drop(switched + 1).firstOrNull { "query GetUserDetails" in it } }
            // a switch that went through counts toward the limit after which the sheet is skipped
            assertEquals(1, Utils(RuntimeEnvironment.getApplication()).prefs.getInt("assigning_mode_change_count"))
        } finally {
            controller.pause().stop().destroy()
        }
    }
}
