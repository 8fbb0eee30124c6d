package com.prilaria.auth

import android.app.Activity
import android.widget.EditText
import app.common.SessionManager
import com.prilaria.HomeActivity
import com.prilaria.MainActivity
import com.prilaria.R
import com.prilaria.ScreenKit
import com.prilaria.SplashActivity
import com.prilaria.idleUntil
import com.prilaria.idleFor
import com.prilaria.tapTheShownWord
import com.prilaria.touchShown
import com.prilaria.utils.AppPrefs
import com.prilaria.utils.PrilariaApp
import data.repo.ApiServer
import data.repo.userDetails
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.RecordedRequest
import org.junit.After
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
import java.util.Collections

/** What the app's requests carry, from the start to the phone sign-in and home: the signed-in user's token once signed in, on REST and GraphQL calls. */
@RunWith(RobolectricTestRunner::class)
class SignedInRequestsTest {
    @get:Rule
    val api = ApiServer()

    private val app get() = RuntimeEnvironment.getApplication() as PrilariaApp
    private lateinit var kept: SessionManager
    private val fields = SessionManager::class.java.declaredFields.filter { !java.lang.reflect.Modifier.isStatic(it.modifiers) }
        .onEach { it.isAccessible = true }
    private lateinit var keptValues: List<Any?>
    private val sent: MutableList<RecordedRequest> = Collections.synchronizedList(mutableListOf())

    /**
     * AppPrefs, where the sign-in writes the login type, keeps the preferences of the JVM's first Application: they
     * are this Application's while the test runs, as in a process of its own.
     */
    @Before
    fun freshInstall() {
        kept = AppPrefs::class.java.getDeclaredField("prefs").apply { isAccessible = true }.get(null) as SessionManager
        keptValues = fields.map { it.get(kept) }
        fields.forEach { it.set(kept, it.get(app.getPrefs())) }
        ScreenKit.online()
        ScreenKit.androidCallbacks()
        shadowOf(app).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION, android.Manifest.permission.ACCESS_COARSE_LOCATION)
        shadowOf(app.getSystemService(android.location.LocationManager::class.java)).setLocationEnabled(true)
        api.server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                sent += request
                return when (request.path!!.substringBefore('?')) {
                    "/api/auth/signin" -> MockResponse().setBody("""{"data":{"iUserId":"u14"}}""")
                    "/api/users/u14/verify_code" -> MockResponse().setBody("""{"auth_token":"t14","is_profile_complete":true}""")
                    else -> MockResponse().setBody(if ("GetUserDetails" in request.body.clone().readUtf8()) """{"data":${userDetails("u14")}}""" else """{"data":null}""")
                }
            }
        }
    }

    @After
    fun keptPrefsBack() = fields.forEachIndexed { i, field -> field.set(kept, keptValues[i]) }

    private fun next(from: Activity): Activity {
        val intent = ScreenKit.awaitMain { shadowOf(from).nextStartedActivity }
        return Robolectric.buildActivity(Class.forName(intent.component!!.className).asSubclass(Activity::class.java), intent).setup().get()
    }

    private fun sentNow() = synchronized(sent) { sent.toList() }

    @Test
    fun requestsCarryTheSignedInUsersTokenAndNoneBefore() {
        val splash = Robolectric.buildActivity(SplashActivity::class.java, app.packageManager.getLaunchIntentForPackage(app.packageName)).setup().get()
        idleFor(5) // the language choice slides in
        touchShown(splash.findViewById(R.id.btnEnglish)!!)
        tapTheShownWord(splash.window.decorView, "Confirm")
        val main = next(splash)
        assertEquals(MainActivity::class.java, main.javaClass)
        touchShown(main.findViewById(R.id.llMobileNumber)!!)
        val login = next(main)
        login.findViewById<EditText>(R.id.etPhoneNumber)!!.setText("512345678")
        tapTheShownWord(login.window.decorView, login.getString(R.string.lbl_send))
        idleUntil { login.findViewById<android.view.View>(R.id.llCodeStep)!!.isShown }
        login.findViewById<EditText>(R.id.etVerificationCode)!!.setText("4321")
        tapTheShownWord(login.window.decorView, login.getString(R.string.lbl_verify))
        val home = next(login)
        assertEquals(HomeActivity::class.java, home.javaClass)

        val before = sentNow().takeWhile { !it.path!!.startsWith("/api/users/u14/verify_code") }
        assertTrue(before.any { it.path!!.startsWith("/api/auth/signin") })
        assertTrue(before.all { it.getHeader("AuthToken") == null && "current_user_id" !in it.path!! && it.getHeader("Authorization").isNullOrEmpty() })

        val signedIn = { sentNow().dropWhile { !it.path!!.startsWith("/api/users/u14/verify_code") }.drop(1) }
        idleUntil { signedIn().any { it.path!!.startsWith("/api/") } }
        val rest = signedIn().first { it.path!!.startsWith("/api/") }
        assertEquals("t14", rest.getHeader("AuthToken"))
        assertEquals("u14", rest.requestUrl!!.queryParameter("current_user_id"))
        idleUntil { signedIn().any { it.path!!.startsWith("/graphql") } }
        assertEquals("Token u14:t14", signedIn().first { it.path!!.startsWith("/graphql") }.getHeader("Authorization"))
    }
}
