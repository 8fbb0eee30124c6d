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
import com.prilaria.HomeActivity
import com.prilaria.R
import com.prilaria.ScreenKit
import com.prilaria.utils.AppPrefs
import com.prilaria.utils.PrilariaApp
import data.repo.ApiServer
import data.repo.askedForm
import data.repo.takeRequestIdling
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.RecordedRequest
import org.junit.Assert.assertEquals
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

/** The phone sign-in from the login options: number, then code, then the profile, then home. */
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
        val kept = AppPrefs::class.java.getDeclaredField("prefs").apply { isAccessible = true }.get(null) as SessionManager
        kept.saveBoolean("isLogin", false)
    }

    /** LoginWithPhoneActivity started with the intent MainActivity.startPhoneLogin builds. */
    private fun login(): ActivityController<LoginWithPhoneActivity> = Robolectric.buildActivity(
        LoginWithPhoneActivity::class.java,
        Intent(app, LoginWithPhoneActivity::class.java).putExtra(AppConstants.fromKey, "simple")
    ).setup()

    private fun type(activity: android.app.Activity, id: Int, text: String) =
        activity.findViewById<EditText>(id)!!.setText(text)

    /** Answers the sign-in calls by their path; what else a screen asks (its GraphQL) is not served. */
    private fun serve(verifyCode: MockResponse = MockResponse().setBody("""{"auth_token":"t14","is_profile_complete":false}""")) {
        api.server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse = when (request.path!!.substringBefore('?')) {
                "/api/auth/signin" -> MockResponse().setBody("""{"data":{"iUserId":"u14"}}""")
                "/api/users/u14/verify_code" -> verifyCode
                "/api/users/u14" -> MockResponse().setBody("""{"data":{"iUserId":"u14","vFullName":"Sara Ali"}}""")
                else -> MockResponse().setBody("""{"data":null,"errors":[{"message":"not served"}]}""")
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
