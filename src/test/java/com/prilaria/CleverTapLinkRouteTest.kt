package com.prilaria

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.common.AppConstants
import com.prilaria.utils.PrilariaApp
import io.branch.referral.Branch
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
 * either one starts a Branch session, and Branch's answer (the link's data) names the screen.
 */
@RunWith(RobolectricTestRunner::class)
class CleverTapLinkRouteTest {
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

    /** Branch's answer to the session the screen started: the link's data, handed to the screen's callback as Branch does. */
    private fun branchAnswers(linkData: JSONObject) {
        val queue = ReflectionHelpers.getField<Any>(Branch.getInstance(), "requestQueue_")
        val session = ReflectionHelpers.callInstanceMethod<Any>(queue, "getSelfInitRequest")
        ReflectionHelpers.getField<Branch.BranchReferralInitListener>(session, "callback_").onInitFinished(linkData, null)
    }

    @Test
    fun withHomeOpenTheTrampolineHandsTheLinksStoreToHome() {
        AppConstants.isHomeOpened = true
        val announced = mutableListOf<String?>()
        LocalBroadcastManager.getInstance(app).registerReceiver(object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) { announced += intent.action }
        }, IntentFilter("broadcast_manage_custom_deeplink"))
        val trampoline = Robolectric.buildActivity(CTtriggerNavigator::class.java, tap(mapOf("wzrk_dl" to "https://prilaria.test/l/shop9"))).setup().get()

        branchAnswers(JSONObject().put("+clicked_branch_link", true).put("type", AppConstants.shopKey).put("shopid", "9"))
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals("9", PrilariaApp.deepLink.shopId)
        assertEquals(AppConstants.shopKey, PrilariaApp.deepLink.type)
        assertEquals(listOf<String?>("broadcast_manage_custom_deeplink"), announced)
        assertTrue(trampoline.isFinishing)
    }

    @Test
    fun aPushWithoutALinkOpensNothing() {
        AppConstants.isHomeOpened = true
        assertNull(tap(mapOf("wzrk_pn" to "true")))
    }
}
