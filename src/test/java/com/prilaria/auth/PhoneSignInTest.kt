package com.prilaria.auth

import android.content.Context
import com.prilaria.toastsOver
import android.content.Intent
import android.telephony.TelephonyManager
import android.view.View
import android.widget.EditText
import android.widget.TextView
import app.common.AppConstants
import app.common.SessionManager
import app.location.inject.LocationModule
import app.util.time.LifecycleHooks
import app.xmpp.XmppChatTest
import app.xmpp.XmppConfigProvider
import com.prilaria.bean.XmppDetails
import com.google.android.material.tabs.TabLayout
import com.prilaria.HomeActivity
import com.prilaria.MainActivity
import com.prilaria.SplashActivity
import com.prilaria.branchAnswers
import com.prilaria.R
import com.prilaria.ScreenKit
import com.prilaria.chat.AdvanceWebviewActivity
import com.prilaria.order.buyer.BuyerOrderDetailsActivity
import com.prilaria.order.buyer.OrderDetailAnswer
import com.prilaria.service.shownRect
import com.prilaria.service.swipeUp
import com.prilaria.courier.CourierPendingOrdersFragment
import com.prilaria.dradelin.DradeLinHomeFragment
import com.prilaria.dradelin.ScheduleShiftDetailView
import com.prilaria.location.PlacesWithoutJava21
import com.prilaria.me.MeFragment
import com.prilaria.notification.NotificationFragment
import com.prilaria.location.SelectLocationActivity
import com.prilaria.location.SelectLocationActivityTest
import com.prilaria.stores.newstores.HomeLocationPopupTest
import com.prilaria.stores.newstores.StoresFragmentNew
import com.prilaria.idleUntil
import com.prilaria.onScreen
import com.prilaria.shownWord
import com.prilaria.stores.Screens
import com.prilaria.tapTheShownWord
import com.prilaria.texts
import com.prilaria.touchShown
import com.prilaria.utils.AppPrefs
import com.prilaria.utils.PrilariaApp
import data.repo.ApiServer
import data.repo.answer
import data.repo.currentShift
import data.repo.userDetails
import data.repo.askedForm
import data.repo.takeRequestIdling
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.RecordedRequest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import sessionstate.PenaltyPopupState
import shiftstate.ShiftManagement

/** The phone sign-in from the login options: number, then code (the signed-in user loaded), then the profile, then home. */
@RunWith(RobolectricTestRunner::class)
class PhoneSignInTest {
    @get:Rule
    val api = ApiServer()

    private val app get() = RuntimeEnvironment.getApplication() as PrilariaApp

    @Before
    fun online() {
        ScreenKit.forgetLastClick()
        ScreenKit.online()
        ScreenKit.androidCallbacks()
        shadowOf(app.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager).setSimCountryIso("sa")
    }

    /**
     * Signs the user out again: AppPrefs keeps the preferences of the first Application of this JVM (a device has
     * one per process), where the login type was written, and later tests read it.
     */
    @After
    fun signOut() {
        homeScreen?.pause()?.stop()?.destroy()
        orderScreen?.pause()?.stop()?.destroy()
        AppConstants.isOrderDetailsOpen = false
        AppConstants.OPENED_ORDERID = ""
        app.messageManager.disconnect()
        chat.close()
        XmppConfigProvider.defaultConfig.run { XmppConfigProvider.updateConfig(XmppDetails(host, domain, "$port")) }
        val kept = AppPrefs::class.java.getDeclaredField("prefs").apply { isAccessible = true }.get(null) as SessionManager
        kept.saveBoolean("isLogin", false)
        AppConstants.setUserDetail(null)
        ShiftManagement.enabled = false
        PenaltyPopupState.penaltyActive = false
        Screens.forgetThePoint("user_select_pick_on_map", "current_manual_lat", "current_manual_long")
        AppConstants.badgeCount = screenWidth
    }

    private val screenWidth = AppConstants.badgeCount

    /** The home a test reached, closed after it. */
    private var homeScreen: ActivityController<HomeActivity>? = null

    /** LoginWithPhoneActivity started with the intent MainActivity.startPhoneLogin builds. */
    private fun login(): ActivityController<LoginWithPhoneActivity> = Robolectric.buildActivity(
        LoginWithPhoneActivity::class.java,
        Intent(app, LoginWithPhoneActivity::class.java).putExtra(AppConstants.fromKey, "simple")
    ).setup()

    private fun type(activity: android.app.Activity, id: Int, text: String) =
        activity.findViewById<EditText>(id)!!.setText(text)

    /** Answers the sign-in calls by their path and the signed-in user; what else a screen asks (its GraphQL) is not served. */
    private fun serve(verifyCode: MockResponse = MockResponse().setBody("""{"auth_token":"t14","is_profile_complete":false}""")) {
        api.server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse = when (request.path!!.substringBefore('?')) {
                "/api/auth/signin" -> MockResponse().setBody("""{"data":{"iUserId":"u14"}}""")
                "/api/users/u14/verify_code" -> verifyCode
                "/api/users/u14" -> MockResponse().setBody("""{"data":{"iUserId":"u14","vFullName":"Sara Ali"}}""")
                else -> MockResponse().setBody(if ("GetUserDetails" in request.body.readUtf8()) """{"data":${userDetails("u14")}}"""
                    else """{"data":null,"errors":[{"message":"not served"}]}""")
            }
        }
    }

    /** The next request the app sent to [path]. */
    private fun sentTo(path: String): RecordedRequest {
        while (true) api.server.takeRequestIdling()!!.let { if (it.path!!.substringBefore('?') == path) return it }
    }

    private fun codeStepShown(activity: android.app.Activity) =
        ScreenKit.awaitMain { activity.findViewById<View>(R.id.llCodeStep)!!.takeIf { it.visibility == View.VISIBLE } }

    @Test
    fun phoneThenCodeThenProfileLeadHome() {
        val loginScreen = login()
        val screen = loginScreen.get()
        assertEquals("+966", screen.findViewById<TextView>(R.id.tvCountryCode)!!.text.toString())

        serve()
        type(screen, R.id.etPhoneNumber, "512345678")
        ScreenKit.tap(screen.findViewById(R.id.btnSendCode)!!)
        val signIn = sentTo("/api/auth/signin")
        assertEquals("POST", signIn.method)
        assertEquals(setOf("vPhone=512345678", "country_code=%2B966"), askedForm(signIn.body.readUtf8()).split("&").toSet())
        codeStepShown(screen)
        assertEquals(View.GONE, screen.findViewById<View>(R.id.llPhoneStep)!!.visibility)

        type(screen, R.id.etVerificationCode, "4321")
        ScreenKit.tap(screen.findViewById(R.id.btnVerifyCode)!!)
        val verify = sentTo("/api/users/u14/verify_code")
        assertEquals("PATCH", verify.method)
        assertEquals("otp_code=4321", askedForm(verify.body.readUtf8()))
        val profileIntent = ScreenKit.awaitMain { shadowOf(screen).nextStartedActivity }
        assertEquals(ProfileActivity::class.java.name, profileIntent.component!!.className)
        assertEquals("u14", app.getPrefs().getString("user_id"))
        assertEquals("t14", app.getPrefs().getString("user_auth_token"))
        assertTrue(AppPrefs.isLoggedIn())
        assertTrue(screen.isFinishing)
        loginScreen.pause().stop().destroy()

        val profileScreen = Robolectric.buildActivity(ProfileActivity::class.java, profileIntent).setup()
        val profile = profileScreen.get()
        assertEquals("Complete your profile", profile.findViewById<TextView>(R.id.tvProfileTitle)!!.text.toString())
        type(profile, R.id.etFullName, "Sara Ali")
        ScreenKit.tap(profile.findViewById(R.id.btnSaveProfile)!!)
        val update = sentTo("/api/users/u14")
        assertEquals("PATCH", update.method)
        assertEquals("vFullName=Sara%20Ali", askedForm(update.body.readUtf8()))
        val home = ScreenKit.awaitMain { shadowOf(profile).nextStartedActivity }
        assertEquals(HomeActivity::class.java.name, home.component!!.className)
        assertTrue(app.getPrefs().getBoolean("is_profile_complete"))
        profileScreen.pause().stop().destroy()
    }

    /** The sign-in's calls for a user whose profile is complete, and what home asks: [graphQl] by operation, [rest] by path. */
    private fun serveCompleteUser(graphQl: Map<String, String>, rest: Map<String, String>) = api.answer(graphQl,
        mapOf("auth/signin" to """{"data":{"iUserId":"u14"}}""", "users/u14/verify_code" to """{"auth_token":"t14","is_profile_complete":true}""") + rest)

    /** The sign-in screen with the number sent by touch and the code typed. */
    private fun codeTyped(): ActivityController<LoginWithPhoneActivity> = login().also {
        val screen = it.get()
        type(screen, R.id.etPhoneNumber, "512345678")
        tapTheShownWord(screen.window.decorView, screen.getString(R.string.lbl_send))
        codeStepShown(screen)
        type(screen, R.id.etVerificationCode, "4321")
    }

    private fun verify(screen: android.app.Activity) = tapTheShownWord(screen.window.decorView, screen.getString(R.string.lbl_verify))

    /** The home the sign-in started, brought up from its intent; the sign-in screen is closed. */
    private fun homeFrom(loginScreen: ActivityController<LoginWithPhoneActivity>): HomeActivity {
        val intent = ScreenKit.awaitMain { shadowOf(loginScreen.get()).nextStartedActivity }
        assertEquals(HomeActivity::class.java.name, intent.component!!.className)
        loginScreen.pause().stop().destroy()
        homeScreen = Robolectric.buildActivity(HomeActivity::class.java, intent).setup()
        return homeScreen!!.get()
    }

    /** Runs the main looper and its clock on (the screen's frames, its countdowns) until [done], while the server answers on its thread. */
    private fun whileTheClockRuns(done: () -> Boolean) =
        repeat(600) { if (!done()) { shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100)); Thread.sleep(10) } }

    /**
     * A courier signs in: home opens on the courier tab among the courier's six, showing the current shift, whose
     * Start sends the start; from the Me tab back to Home, the courier tab (page 0 made again) shows again.
     */
    @Test
    @Config(qualifiers = "w360dp-h740dp")
    fun aCourierSignsInToTheCourierTabAndStartsTheShift() {
        // the Mraseel banner under the tab, not the takeover card over it that a finger cannot pass
        app.getPrefs().saveObject("feature_flags_cache", hashMapOf("mobile.mraseel_banner_type" to "persistent"))
        app.getPrefs().saveLong("feature_hub_last_sync_timestamp", System.currentTimeMillis())
        shadowOf(app).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION, android.Manifest.permission.ACCESS_COARSE_LOCATION)
        shadowOf(app.getSystemService(android.location.LocationManager::class.java)).setLocationEnabled(true)
        val answers = serveCompleteUser(mapOf("GetUserDetails" to userDetails("u14", "Khalid Saleh", "courier", courier = true),
            "DradeLinCurrentInterestShift" to currentShift, "DradeLinStartManually" to """{"dradeLin":{"startShift":{"errors":[]}}}"""),
            mapOf("courier_notifications_v2" to """{"code":200,"message":"","user_stats":{"is_online":true,"bNotification":true},"notifications":[]}"""))
        val loginScreen = codeTyped()
        verify(loginScreen.get())
        val home = homeFrom(loginScreen)

        val tabs = home.findViewById<TabLayout>(R.id.homeTabs)!!
        assertEquals(6, tabs.tabCount)
        assertTrue(home.supportFragmentManager.findFragmentByTag("f0") is CourierPendingOrdersFragment)
        val sheet = { home.pagerAdapter.findCourierFragment()?.view?.findViewById<ScheduleShiftDetailView>(R.id.shiftDetailView) }
        // the tab asks for the shift
        whileTheClockRuns { sheet()?.let { shownWord(it, home.getString(R.string.start)) } != null }
        assertTrue(texts(sheet()!!).toString(), texts(sheet()!!).containsAll(listOf(home.getString(R.string.upcoming_shift), "Olaya")))
        tapTheShownWord(sheet()!!, home.getString(R.string.start))
        idleUntil { answers.sent("DradeLinStartManually").isNotEmpty() }
        assertTrue(answers.sent("DradeLinStartManually").single().contains("\"id\":\"sh1\""))

        val first = home.pagerAdapter.findCourierFragment()
        assertEquals("Me", tabs.getTabAt(4)!!.text)
        touchShown(tabs.getTabAt(4)!!.view)
        idleUntil { home.pagerAdapter.findMeFragment()?.isResumed == true }
        touchShown(tabs.getTabAt(0)!!.view)
        // page 0, made again, is the courier tab showing the shift again
        whileTheClockRuns { home.pagerAdapter.findCourierFragment() !== first && sheet()?.let { shownWord(it, home.getString(R.string.start)) } != null }
        assertTrue(home.supportFragmentManager.findFragmentByTag("f0").let { it is CourierPendingOrdersFragment && it !== first })
        assertTrue(texts(sheet()!!).toString(), "Olaya" in texts(sheet()!!))
    }

    /**
     * The first user load after the code is refused: the error shows and the code step stays; Verify again reaches
     * home, whose banner, touched, opens its page.
     */
    @Test
    @Config(qualifiers = "w360dp-h740dp")
    fun aRefusedUserLoadStaysOnTheCodeAndVerifyAgainLeadsHome() {
        // the screen's width, which the splash records at the app's start (ViewUtils.updateScreenSize) and the banner's height follows
        AppConstants.badgeCount = app.resources.displayMetrics.widthPixels
        Screens.prefs().forEach { it.saveString("current_lat", "24.7136"); it.saveString("current_long", "46.6753") }
        shadowOf(app).grantPermissions(android.Manifest.permission.ACCESS_COARSE_LOCATION, android.Manifest.permission.ACCESS_FINE_LOCATION)
        val banner = """"banners":[{"id":"7","image":"","bannerTargetType":"WEBPAGE","bannerTargetValue":"https://example.com/offer","serviceTypeId":""}]"""
        val answers = serveCompleteUser(mapOf("GetUserDetails" to userDetails("u14"),
            "HomeScreen" to Screens.EMPTY_HOME.replace("\"banners\":[]", banner).removePrefix("{\"data\":").dropLast(1),
            "RecentOrders" to Screens.NO_RECENT_ORDERS.removePrefix("{\"data\":").dropLast(1)), mapOf("/api/" to "{}"))
        // the server fails the user load for now
        api.server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse =
                if ("GetUserDetails" in request.body.clone().readUtf8()) MockResponse().setResponseCode(500) else answers.dispatch(request)
        }
        val loginScreen = codeTyped()
        val screen = loginScreen.get()
        val toasts = toastsOver(screen)
        verify(screen)
        ScreenKit.awaitMain { toasts.firstOrNull() }
        assertNull(shadowOf(screen).nextStartedActivity)
        assertFalse(screen.isFinishing)
        assertTrue(screen.findViewById<View>(R.id.llCodeStep)!!.isShown)

        api.server.dispatcher = answers
        verify(screen)
        val home = homeFrom(loginScreen)
        val next = Screens.touchTheFirstBanner(home)!!
        assertEquals(AdvanceWebviewActivity::class.java.name, next.component?.className)
        assertEquals("https://example.com/offer", next.getStringExtra(AppConstants.urlKey))
    }

    /** A refused user load, the app closed on the code step: started again from the launcher, it shows the login options, not home. */
    @Test
    fun aRefusedUserLoadThenARestartShowsTheLoginOptions() {
        app.getPrefs().saveUniBoolean("is_language_selected", true) // chosen at the first start
        serveCompleteUser(emptyMap(), emptyMap()) // the user load is not served
        val loginScreen = codeTyped()
        val toasts = toastsOver(loginScreen.get())
        verify(loginScreen.get())
        ScreenKit.awaitMain { toasts.firstOrNull() }
        loginScreen.pause().stop().destroy()

        val splash = Robolectric.buildActivity(SplashActivity::class.java, app.packageManager.getLaunchIntentForPackage(app.packageName)).setup().get()
        branchAnswers(org.json.JSONObject()) // no link
        val next = ScreenKit.awaitMain { shadowOf(splash).nextStartedActivity }
        assertEquals(MainActivity::class.java.name, next.component!!.className)
        assertTrue(Robolectric.buildActivity(MainActivity::class.java, next).setup().get().findViewById<View>(R.id.flLoginOptions)!!.isShown)
    }

    /**
     * A courier signed in (the server serving the day's two bookable shifts), then the app started again (a new process)
     * from the launcher: the home the splash opens, whose user load the server answers only once [userLoad] opens, if given.
     */
    private fun aCourierStartsTheAppAgain(userLoad: java.util.concurrent.CountDownLatch? = null): HomeActivity {
        // the Mraseel banner under the tab, not the takeover card over the tabs
        app.getPrefs().saveObject("feature_flags_cache", hashMapOf("mobile.mraseel_banner_type" to "persistent"))
        app.getPrefs().saveLong("feature_hub_last_sync_timestamp", System.currentTimeMillis())
        val today = java.time.LocalDate.now()
        val dradeLin = """"__typename":"DradeLin","flags":{"__typename":"Flags","showShiftPenaltyPopup":false},"currentInterestShift":null,
            "breakInfo":{"__typename":"BreakInfo","courierBreakBudgetSecondsLeft":600,"currentBreakSession":null}"""
        val shift = { id: String -> """{"id":"$id","startsAt":"${today}T08:00:00+0300","endsAt":"${today}T12:00:00+0300","status":"AVAILABLE",
            "startingPoint":{"__typename":"StartingPoint","id":"p1","identifier":"olaya","name":"Olaya","lat":24.7,"lng":46.6,"radius":100.0}}""" }
        val answers = serveCompleteUser(mapOf("GetUserDetails" to userDetails("u14", "Khalid Saleh", "courier", courier = true),
            "DradeLinGetShiftDays" to """{"dradeLin":{$dradeLin,"shiftDays":{"nodes":[{"dateTime":"${today}T00:00:00+0300","status":"ACTIVE"}]}}}""",
            "DradeLinGetBookableShifts" to """{"dradeLin":{$dradeLin,"bookableShifts":{"nodes":[${shift("sh1")},${shift("sh2")}]}}}"""), emptyMap())
        val loginScreen = codeTyped()
        verify(loginScreen.get())
        homeFrom(loginScreen)
        homeScreen!!.pause().stop().destroy()

        // what a new process starts with: no shift management yet, the stored user_model not read yet
        PenaltyPopupState.penaltyActive = false
        ShiftManagement.enabled = false
        AppConstants.userDetail = null
        AppConstants.hasUserModel = false
        val splash = Robolectric.buildActivity(SplashActivity::class.java, app.packageManager.getLaunchIntentForPackage(app.packageName)).setup().get()
        val next = ScreenKit.awaitMain { shadowOf(splash).nextStartedActivity }
        assertEquals(HomeActivity::class.java.name, next.component!!.className)
        if (userLoad != null) api.server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                if ("GetUserDetails" in request.body.clone().readUtf8()) userLoad.await(30, java.util.concurrent.TimeUnit.SECONDS)
                return answers.dispatch(request)
            }
        }
        homeScreen = Robolectric.buildActivity(HomeActivity::class.java, next).setup()
        return homeScreen!!.get()
    }

    /** Schedule, touched among the courier's six tabs, lists the day's two bookable shifts on screen. */
    private fun scheduleListsTheShifts(home: HomeActivity) {
        val tabs = home.findViewById<TabLayout>(R.id.homeTabs)!!
        // home's own user load answers: shift management on, the Schedule tab among the courier's six
        whileTheClockRuns { tabs.tabCount == 6 }
        assertEquals(6, tabs.tabCount)
        assertEquals("Schedule", tabs.getTabAt(2)!!.text)
        touchShown(tabs.getTabAt(2)!!.view)
        val rows = { home.supportFragmentManager.fragments.filterIsInstance<DradeLinHomeFragment>().firstOrNull()?.view
            ?.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.rvScheduleSlots) }
        whileTheClockRuns { rows()?.let { it.adapter?.itemCount == 2 && it.childCount == 2 } == true }
        assertEquals(2, rows()?.adapter?.itemCount)
        assertTrue((0 until 2).all { onScreen(rows()!!.getChildAt(it)) })
    }

    /**
     * A signed-in courier starts the app again (a new process) from the launcher: home, once its user load answers,
     * shows the courier's six tabs with Schedule, whose touch lists the day's bookable shifts.
     */
    @Test
    @Config(qualifiers = "w360dp-h740dp")
    fun aCourierStartingTheAppAgainSeesTheScheduleTabAndItsShifts() {
        scheduleListsTheShifts(aCourierStartsTheAppAgain())
    }

    /** Whether a page of home of class [T] is on screen. */
    private inline fun <reified T : androidx.fragment.app.Fragment> shows(home: HomeActivity) =
        home.supportFragmentManager.fragments.filterIsInstance<T>().any { page -> page.view?.let { onScreen(it) } == true }

    /**
     * A signed-in courier starting the app again touches Me among the five tabs before home's user load answers; once
     * it answers, Me stays shown under its own tab, and each of the six tabs shows its own page when touched: Schedule
     * the shifts, Notifications the notifications (not the Me page made before), Me the Me page.
     */
    @Test
    @Config(qualifiers = "w360dp-h740dp")
    fun aCourierOnMeBeforeTheUserLoadThenGetsEachTabsOwnPage() {
        val userLoad = java.util.concurrent.CountDownLatch(1)
        val home = aCourierStartsTheAppAgain(userLoad)
        val tabs = home.findViewById<TabLayout>(R.id.homeTabs)!!
        assertEquals(5, tabs.tabCount)
        assertEquals("Me", tabs.getTabAt(3)!!.text)
        touchShown(tabs.getTabAt(3)!!.view)
        idleUntil { shows<MeFragment>(home) }
        userLoad.countDown()
        // the Schedule tab comes, and Me stays shown under its own tab
        whileTheClockRuns { tabs.tabCount == 6 }
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1))
        assertEquals("Me", tabs.getTabAt(tabs.selectedTabPosition)!!.text)
        assertTrue(shows<MeFragment>(home) && !shows<NotificationFragment>(home))
        scheduleListsTheShifts(home)
        assertEquals("Notifications", tabs.getTabAt(3)!!.text)
        touchShown(tabs.getTabAt(3)!!.view)
        whileTheClockRuns { shows<NotificationFragment>(home) }
        assertTrue(shows<NotificationFragment>(home) && !shows<MeFragment>(home))
        touchShown(tabs.getTabAt(4)!!.view)
        whileTheClockRuns { shows<MeFragment>(home) }
        assertTrue(shows<MeFragment>(home) && !shows<NotificationFragment>(home))
    }

    /**
     * A buyer signs in on a device whose location updates give a fix (HomeLocationPopupTest.DeviceFix): home's location
     * bar shows that point's area as the server reverse geocodes it; a saved place picked in the picker the bar opens
     * then shows by its name.
     */
    @Test
    @Config(qualifiers = "w360dp-h740dp", shadows = [SelectLocationActivityTest.NoPlayServices::class, SelectLocationActivityTest.HmsDevice::class, PlacesWithoutJava21::class,
        HomeLocationPopupTest.DeviceFix::class, HomeLocationPopupTest.DeviceSettings::class],
        instrumentedPackages = ["com.google.android.gms.common", "com.huawei.hms.api", "com.huawei.hms.location", "com.google.android.libraries.places.api"])
    fun aBuyersHomeBarShowsTheDeviceAreaThenThePickedSavedPlace() {
        shadowOf(app).grantPermissions(android.Manifest.permission.ACCESS_COARSE_LOCATION, android.Manifest.permission.ACCESS_FINE_LOCATION)
        shadowOf(app.getSystemService(android.location.LocationManager::class.java)).setLocationEnabled(true)
        // the location repository is kept for the process, with the server and preferences of the test that made it
        LocationModule::class.java.getDeclaredField("cachedRepository").apply { isAccessible = true }.set(null, null)
        val saved = """{"code":200,"bookmarks":{"pickup":[{"id":"b1","name":"Sara Flat","category":"home","latitude":24.71,"longitude":46.67,"address":"Olaya St","full_address":"Olaya St, Riyadh"}]}}"""
        val answers = serveCompleteUser(mapOf("GetUserDetails" to userDetails("u14"),
            "HomeScreen" to Screens.EMPTY_HOME.removePrefix("{\"data\":").dropLast(1),
            "RecentOrders" to Screens.NO_RECENT_ORDERS.removePrefix("{\"data\":").dropLast(1)),
            mapOf("reverse_geocode" to """{"code":200,"area":"Corniche","short_address":"Corniche Rd","city":"Jeddah"}""",
                "bookmark_locations" to saved, "check_discount_options" to saved, "/api/" to "{}"))
        val loginScreen = codeTyped()
        verify(loginScreen.get())
        val home = homeFrom(loginScreen)
        val tab = home.supportFragmentManager.fragments.filterIsInstance<StoresFragmentNew>().first()
        val bar = { tab.view!!.findViewById<TextView>(R.id.tvLocation)!!.takeIf { it.isShown }?.text?.toString() }
        whileTheClockRuns { bar() == "Corniche" }
        assertEquals("Corniche", bar())
        assertTrue(answers.sent("reverse_geocode").any { "latitude=21.5433" in it })

        touchShown(tab.view!!.findViewById(R.id.cvLocationView)!!)
        val picking = shadowOf(home).nextStartedActivityForResult
        val picker = Robolectric.buildActivity(SelectLocationActivity::class.java, picking.intent).setup().get()
        // the picker's first showing covers it with its search hint
        tapTheShownWord(picker.window.decorView, "OK, got it")
        touchShown(picker.findViewById(R.id.llSavedLocations)!!)
        val sheet = ShadowDialog.getLatestDialog()
        whileTheClockRuns { shownWord(sheet.window!!.decorView, "Sara Flat") != null }
        tapTheShownWord(sheet.window!!.decorView, "Sara Flat")
        touchShown(picker.findViewById(R.id.confirmButton)!!)
        shadowOf(home).receiveResult(picking.intent, shadowOf(picker).resultCode, shadowOf(picker).resultIntent)
        whileTheClockRuns { bar() == "Sara Flat" }
        assertEquals("Sara Flat", bar())
    }

    /** The chat server the app logs in to as u14. */
    private val chat = XmppChatTest.ChatServer("u14")

    /** The chat's order screen a test opened, closed after it. */
    private var orderScreen: ActivityController<BuyerOrderDetailsActivity>? = null

    /** The user signs in by touch, the server answering also [graphQl] and [rest], with the chat server [chat]; home shows. */
    private fun signedInHome(graphQl: Map<String, String> = emptyMap(), rest: Map<String, String> = emptyMap()): HomeActivity {
        // an app of an earlier test disconnects the chat 10 s after it went to the background (see XmppChatTest)
        Thread.sleep(10_000)
        // the account was registered on an earlier run (MessageRepository remembers it)
        app.sessionManager.getPrefs().edit().putBoolean("xmpp_registered", true).commit()
        XmppConfigProvider.updateConfig(XmppDetails("127.0.0.1", "chat.test", chat.socket.localPort.toString()))
        serveCompleteUser(mapOf("GetUserDetails" to userDetails("u14")) + graphQl, rest)
        val loginScreen = codeTyped()
        verify(loginScreen.get())
        return homeFrom(loginScreen)
    }

    /**
     * Home after the sign-in logs the app in to the chat server, with no other nudge (no network change). The connect
     * home's resume starts checks on its own threads that home shows: as on a busy phone, home's resume here finishes
     * only once the chat sees the login (or 5 s on), so the connect finds home shown only if it counts as shown already.
     */
    @Test
    fun homeAfterTheSignInLogsInToTheChat() {
        // the app's own resume callback calls its hooks' onDestroyed right after it starts the connect
        app.lifecycleCallbacks.addListener(object : LifecycleHooks {
            override fun onDestroyed(context: Context) { if (context is HomeActivity) repeat(500) { if (chat.logins.isEmpty()) Thread.sleep(10) } }
        })
        signedInHome()
        whileTheClockRuns { chat.logins.isNotEmpty() }
        assertNotNull("no chat login", chat.logins.peek())
    }

    /**
     * After the sign-in, the user's placed order, opened from the orders tab: a message typed in its chat and sent is
     * saved, then goes over the chat to the courier.
     */
    @Test
    fun aMessageTypedInAPlacedOrdersChatReachesTheCourier() {
        val home = signedInHome(mapOf("BuyerOrderDetail" to OrderDetailAnswer.json().replace("\"u17\"", "\"u14\"").removePrefix("{\"data\":").dropLast(1)),
            mapOf("/my_orders" to """{"code":200,"active":[{"iOrderId":"4711","vShopName":"Burger Hub","vStatus":"in_progress","order_type":"non_m4b"}]}""",
                "save_message" to """{"code":200}"""))
        idleUntil { app.messageManager.isAuthenticated() }
        touchShown(home.findViewById<TabLayout>(R.id.homeTabs)!!.getTabAt(1)!!.view)
        whileTheClockRuns { shownWord(home.window.decorView, "Burger Hub") != null }
        tapTheShownWord(home.window.decorView, "Burger Hub")
        orderScreen = Robolectric.buildActivity(BuyerOrderDetailsActivity::class.java, shadowOf(home).nextStartedActivity).setup()
        val order = orderScreen!!.get().also { OrderDetailAnswer.awaitBound(it) }
        val composer = order.getBinding().orderChatBinding.recordingView
        composer.messageView.setText("Please ring twice")
        // the chat stands below the order's details: the user scrolls down to it
        repeat(20) { if (shownRect(composer.sendView).bottom > order.window.decorView.height) swipeUp(order.getBinding().scrollContainer, 200) }
        touchShown(composer.sendView)
        idleUntil { chat.messages.any { "Please ring twice" in it } }
        val sent = chat.messages.first { "Please ring twice" in it }
        assertTrue(sent, sent.contains("to='c9@chat.test'") && sent.contains("4711"))
    }

    @Test
    fun anEmptyNumberIsAskedForAndAWrongCodeIsTold() {
        val loginScreen = login()
        val screen = loginScreen.get()
        ScreenKit.tap(screen.findViewById(R.id.btnSendCode)!!)
        assertEquals("Please enter your mobile number", screen.findViewById<EditText>(R.id.etPhoneNumber)!!.error.toString())
        assertTrue(generateSequence { api.server.takeRequest(0, java.util.concurrent.TimeUnit.SECONDS) }.none { it.path == "/api/auth/signin" })

        serve(verifyCode = MockResponse().setResponseCode(422).setBody("""{"message":"invalid code"}"""))
        type(screen, R.id.etPhoneNumber, "512345678")
        ScreenKit.tap(screen.findViewById(R.id.btnSendCode)!!)
        codeStepShown(screen)
        type(screen, R.id.etVerificationCode, "0000")
        val toasts = toastsOver(screen)
        ScreenKit.tap(screen.findViewById(R.id.btnVerifyCode)!!)
        ScreenKit.awaitMain { toasts.takeIf { "The code is not valid" in it } }
        assertNull(shadowOf(screen).nextStartedActivity)
        assertEquals(View.VISIBLE, screen.findViewById<View>(R.id.llCodeStep)!!.visibility)
        loginScreen.pause().stop().destroy()
    }

    @Test
    fun theProfileAsksForAName() {
        // as the splash opens it for a signed-in user whose profile is not complete
        val profileScreen = Robolectric.buildActivity(ProfileActivity::class.java,
            Intent(app, ProfileActivity::class.java).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK).putExtra(AppConstants.fromKey, "home")).setup()
        val profile = profileScreen.get()
        ScreenKit.tap(profile.findViewById(R.id.btnSaveProfile)!!)
        assertEquals("Please enter your name", profile.findViewById<EditText>(R.id.etFullName)!!.error.toString())
        ScreenKit.idle()
        assertTrue(generateSequence { api.server.takeRequest(0, java.util.concurrent.TimeUnit.SECONDS) }.none { it.path!!.startsWith("/api/users") })
        assertNull(shadowOf(profile).nextStartedActivity)
        profileScreen.pause().stop().destroy()
    }
}
