package com.prilaria

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import app.common.AppConstants
import com.prilaria.auth.GplusLoginActivity
import com.prilaria.auth.LoginWithPhoneActivity
import com.prilaria.stores.Screens
import com.prilaria.utils.PrilariaApp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** The login options as the splash opens them: each card shows its option as a word, and each leads on. */
@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    @get:org.junit.Rule
    val api = data.repo.ApiServer()


    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun online() {
        ScreenKit.forgetLastClick()
        ScreenKit.online()
    }

    /** MainActivity started with the intent SplashActivity.openMain builds. */
    private fun open(): MainActivity {
        val intent = Intent(app, MainActivity::class.java)
            .setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
            .putExtra(AppConstants.callFromKey, "Splash")
        return Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
            .also { shadowOf(Looper.getMainLooper()).idle() }
    }

    private fun texts(view: View) = ScreenKit.texts(view)

    /** Guest mode on as FeatureHub leaves it between syncs (its flag cache, synced just now); the cache is put back after. */
    private fun withGuestMode(block: () -> Unit) {
        val store = PrilariaApp.getInstance().sessionManager
        val cache = store.sharedPreferences.getString("feature_flags_cache", null)
        val synced = store.getLong("feature_hub_last_sync_timestamp")
        store.saveObject("feature_flags_cache", hashMapOf("mobile.enable_guest_mode" to "true"))
        store.saveLong("feature_hub_last_sync_timestamp", System.currentTimeMillis())
        try {
            block()
        } finally {
            store.sharedPreferences.edit().putString("feature_flags_cache", cache).putLong("feature_hub_last_sync_timestamp", synced).apply()
            Screens.prefs().forEach { it.remove("is_skip") }
        }
    }

    private fun click(activity: Activity, id: Int) = ScreenKit.tap(activity.findViewById(id)!!)

    @Test
    fun eachOptionShowsAWordAndThePhoneOptionOpensThePhoneLogin() {
        val main = open()
        assertTrue(texts(main.findViewById<android.view.View>(R.id.llMobileNumber)!!).contains("Log in with your mobile number"))
        assertTrue(main.findViewById<TextView>(R.id.tvCountryCode)!!.text.startsWith("+"))
        assertEquals("Log in with social media", main.findViewById<TextView>(R.id.tvLoginWithSocialMedia)!!.text.toString())
        assertEquals(listOf("Continue with Google"), texts(main.findViewById<android.view.View>(R.id.cvGoogle)!!))
        assertEquals(listOf("Continue with Twitter"), texts(main.findViewById<android.view.View>(R.id.cvTwitter)!!))
        assertEquals(View.VISIBLE, main.findViewById<View>(R.id.cvLogin)!!.visibility)

        click(main, R.id.llMobileNumber)
        val next = shadowOf(main).nextStartedActivity
        assertEquals(LoginWithPhoneActivity::class.java.name, next.component!!.className)
        assertEquals("simple", next.getStringExtra(AppConstants.fromKey))
    }

    @Test
    fun googleSignInAnswersCancelledAndTheLoginOptionsStay() {
        val main = open()
        click(main, R.id.tvLoginWithSocialMedia)
        click(main, R.id.cvGoogle)
        val started = shadowOf(main).nextStartedActivityForResult
        assertEquals(GplusLoginActivity::class.java.name, started.intent.component!!.className)
        assertFalse(started.intent.getBooleanExtra("isGPlusLogin", true))

        val google = Robolectric.buildActivity(GplusLoginActivity::class.java, started.intent).setup().get()
        assertTrue(google.isFinishing)
        assertEquals(Activity.RESULT_CANCELED, shadowOf(google).resultCode)
        assertEquals("Google sign-in was cancelled", ShadowToast.getTextOfLatestToast())
        shadowOf(main).receiveResult(started.intent, Activity.RESULT_CANCELED, null)
        ScreenKit.idle()
        assertFalse(main.isFinishing)
        assertEquals(View.VISIBLE, main.findViewById<android.view.View>(R.id.cvLoginSocial)!!.visibility)
    }

    @Test
    fun withoutNetworkThePhoneOptionStaysPut() {
        val main = open()
        ScreenKit.online(false)
        click(main, R.id.llMobileNumber)
        assertNull(shadowOf(main).nextStartedActivity)
    }

    @Test
    fun theSupportButtonSignsInAGuest() {
        // the guest is made on the server, then signed in to Intercom, which does not answer on this host:
        // the screen waits for it behind its loader (SupportActivity would open after)
        api.data("""{"support":{"createGuestUser":{"guestUser":{"id":"g1","authToken":"t1","intercomIdentityHash":"h"}}}}""")
        val main = open()
        assertEquals(View.VISIBLE, main.findViewById<View>(R.id.ivSupport)!!.visibility)
        click(main, R.id.ivSupport)
        assertTrue(api.sent().contains("createGuestUser"))
        val loader = ScreenKit.awaitMain { org.robolectric.shadows.ShadowDialog.getLatestDialog()?.takeIf { it.isShowing } }
        assertTrue(loader.isShowing)
        assertEquals("g1", ScreenKit.awaitMain {
            (app as com.prilaria.utils.PrilariaApp).getPrefs()
                .getObject("pref_support_guest_user_info", com.prilaria.bean.support.GuestUserInfo::class.java, true)?.id
        })
    }

    @Test
    fun skipNowTakesTheGuestHomeAndTheNextStartGoesStraightThere() = withGuestMode {
        val main = open()
        assertEquals(listOf("Skip now"), texts(main.findViewById<View>(R.id.tvSkipNow)!!))
        assertEquals(View.VISIBLE, main.findViewById<View>(R.id.tvSkipNow)!!.visibility)
        click(main, R.id.tvSkipNow)
        val home = shadowOf(main).nextStartedActivity
        assertEquals(HomeActivity::class.java.name, home.component!!.className)
        assertTrue(home.getBooleanExtra(AppConstants.isReloginKey, false))
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK, home.flags)
        assertTrue(main.isFinishing)
        assertTrue((app as PrilariaApp).getPrefs().getBoolean("is_skip"))

        // the next start (AppPrefs reads the store of the JVM's first app, the same store in a real process)
        Screens.prefs().forEach { it.saveBoolean("is_skip", true) }
        val again = open()
        assertEquals(HomeActivity::class.java.name, shadowOf(again).nextStartedActivity.component!!.className)
        assertTrue(again.isFinishing)
    }

    @Test
    fun anOfflineGuestStartIsLeftAndComeBackTo() = withGuestMode {
        // a guest start with no network stays on this screen (it cannot go home); the user leaves it and comes back
        Screens.prefs().forEach { it.saveBoolean("is_skip", true) }
        ScreenKit.online(false)
        val intent = Intent(app, MainActivity::class.java).putExtra(AppConstants.callFromKey, "Splash")
        val controller = Robolectric.buildActivity(MainActivity::class.java, intent).setup()
        controller.pause().stop().restart().resume()
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(controller.get().isFinishing)
        assertEquals(View.GONE, controller.get().findViewById<View>(R.id.ivSupport)!!.visibility)
    }

    @Test
    fun aGuestTheServerRefusesIsToldTheServersMessage() {
        api.error("Guest support is closed")
        val main = open()
        val toasts = toastsOver(main)
        click(main, R.id.ivSupport)
        assertTrue(api.sent().contains("createGuestUser"))
        assertEquals("Guest support is closed", ScreenKit.awaitMain { toasts.lastOrNull() })
    }
}
