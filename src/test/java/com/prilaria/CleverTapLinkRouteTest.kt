package com.prilaria

import android.content.Intent
import android.os.Looper
import android.widget.TextView
import com.prilaria.categories.BaseCategoryFragment
import com.prilaria.service.ServiceDetailActivity
import data.repo.ApiServer
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.RecordedRequest
import org.junit.Rule
import org.robolectric.android.controller.ActivityController
import androidx.fragment.app.FragmentActivity
import app.common.AppConstants
import com.prilaria.utils.PrilariaApp
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.util.ReflectionHelpers

/**
 * A CleverTap push's link, tapped: the app sends it to CTtriggerNavigator while home is open, else through the splash;
 * either one starts a Branch session, and Branch's answer (the link's data) names the screen, which home opens.
 */
@RunWith(RobolectricTestRunner::class)
class CleverTapLinkRouteTest {
    @get:Rule
    val api = ApiServer()

    private val app get() = RuntimeEnvironment.getApplication() as PrilariaApp

    @Before
    fun cleverTapStarted() {
        Robolectric.buildActivity(FragmentActivity::class.java).setup()
        // CleverTap starts once per process; an earlier test's Application may have started it
        ReflectionHelpers.setStaticField(PrilariaApp::class.java, "clevertap", null)
        app.initClevertapAsync()
    }

    @After
    fun tearDown() {
        AppConstants.isHomeOpened = false
    }

    private fun tap(payload: Map<String, Any>): Intent? {
        PrilariaApp.cleverTapApi!!.ctPushNotificationListener.onNotificationClickedPayloadReceived(HashMap(payload))
        return shadowOf(app).nextStartedActivity
    }

    @Test
    fun withHomeOpenTheLinkGoesToTheTrampoline() {
        AppConstants.isHomeOpened = true
        val next = tap(mapOf("wzrk_dl" to "https://prilaria.test/l/shop9"))!!
        assertEquals(CTtriggerNavigator::class.java.name, next.component!!.className)
        assertEquals("https://prilaria.test/l/shop9", next.getStringExtra("branch"))
        assertTrue(next.flags and Intent.FLAG_ACTIVITY_NEW_TASK != 0)
        assertTrue(PrilariaApp.deepLink.isFromCT)
    }

    @Test
    fun otherwiseItGoesThroughTheSplash() {
        val next = tap(mapOf("wzrk_dl" to "https://prilaria.test/l/shop9"))!!
        assertEquals(SplashActivity::class.java.name, next.component!!.className)
        assertEquals("https://prilaria.test/l/shop9", next.getStringExtra("branch"))
    }

    /** Home as the splash opens it for a signed-in user, with the servers played by [api]. */
    private fun openHome(): ActivityController<HomeActivity> {
        api.server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest) = MockResponse().setBody("""{"data":null}""")
        }
        app.getPrefs().saveBoolean("is_profile_complete", true)
        return Robolectric.buildActivity(HomeActivity::class.java, Intent(app, HomeActivity::class.java)).setup()
    }

    /** The link tapped while home shows: the trampoline starts, Branch answers with [linkData]. */
    private fun linkOpened(linkData: JSONObject): CTtriggerNavigator {
        val trampoline = Robolectric.buildActivity(CTtriggerNavigator::class.java, tap(mapOf("wzrk_dl" to "https://prilaria.test/l/link9"))).setup().get()
        branchAnswers(linkData.put("+clicked_branch_link", true))
        shadowOf(Looper.getMainLooper()).idle()
        return trampoline
    }

    @Test
    fun withHomeOpenAStoreLinkOpensTheStore() {
        val home = openHome()
        val trampoline = linkOpened(JSONObject().put("type", AppConstants.shopKey).put("shopid", "9"))

        assertEquals("9", PrilariaApp.deepLink.shopId)
        assertTrue(trampoline.isFinishing)
        val next = shadowOf(home.get()).nextStartedActivity
        assertEquals(ServiceDetailActivity::class.java.name, next.component!!.className)
        assertEquals("9", next.getStringExtra(AppConstants.shopIdKey))
        home.pause().stop().destroy()
    }

    @Test
    fun withHomeOpenACategoryLinkOpensTheCategoryOverTheTabs() {
        val home = openHome()
        linkOpened(JSONObject().put("is_active", true).put("category_id", "14").put("category_name_en", "Bakeries").put("category_name_ar", "Bakeries"))

        val page = home.get().supportFragmentManager.findFragmentById(R.id.homeOverlay) as BaseCategoryFragment
        assertEquals("Bakeries", page.requireView().findViewById<TextView>(R.id.tvListHeader)!!.text.toString())
        assertNull(shadowOf(home.get()).nextStartedActivity)
        home.pause().stop().destroy()
    }

    @Test
    fun withHomeOpenAPromotionalLinkOpensItsPageAboveTheTabs() {
        val home = openHome()
        linkOpened(JSONObject().put("type", "promotional_component").put("is_active", true).put("tag_id", 77))

        // The component's page, which back closes (the link's tag is what the page lists).
        val manager = home.get().supportFragmentManager
        val page = manager.findFragmentById(R.id.homeOverlay) as BaseCategoryFragment
        assertEquals("77", page.requireArguments().getString(BaseCategoryFragment.promotionalComponentTagIdKey))
        assertEquals(1, manager.backStackEntryCount)
        home.pause().stop().destroy()
    }

    @Test
    fun anInactiveCategoryLinkOpensNoPage() {
        val home = openHome()
        linkOpened(JSONObject().put("is_active", false).put("category_id", "14").put("inactive_error_message_en", "Closed for now").put("inactive_error_message_ar", "Closed for now"))

        assertEquals("Closed for now", PrilariaApp.deepLink.categoryDetails.categoryError)
        assertNull(home.get().supportFragmentManager.findFragmentById(R.id.homeOverlay))
        assertNull(shadowOf(home.get()).nextStartedActivity)
        home.pause().stop().destroy()
    }

    @Test
    fun aPushWithoutALinkOpensNothing() {
        AppConstants.isHomeOpened = true
        assertNull(tap(mapOf("wzrk_pn" to "true")))
    }
}
