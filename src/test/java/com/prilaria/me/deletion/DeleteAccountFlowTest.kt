package com.prilaria.me.deletion

import android.app.Activity
import com.prilaria.toastsOver
import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.common.AppConstants
import app.common.SessionManager
import com.prilaria.R
import com.prilaria.ScreenKit
import com.prilaria.touchShown
import com.prilaria.auth.LoginWithPhoneActivity
import com.prilaria.bean.UserDetail
import com.prilaria.utils.AppPrefs
import com.prilaria.utils.PrilariaApp
import data.repo.ApiServer
import data.repo.userDetails
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.RecordedRequest
import org.junit.After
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

/** Account deletion, screen by screen, each opened with the intent the screen before it builds. */
@RunWith(RobolectricTestRunner::class)
class DeleteAccountFlowTest {
    @get:Rule
    val api = ApiServer()

    private val app get() = RuntimeEnvironment.getApplication() as PrilariaApp

    @Before
    fun signIn() {
        ScreenKit.forgetLastClick()
        ScreenKit.online()
        ScreenKit.androidCallbacks()
        app.getPrefs().putString("user_id", "u5")
        // Stored as well as cached: the Application's start work reads the user from the store on other threads.
        val detail = UserDetail().apply {
            user = UserDetail.User().apply { iUserId = "u5"; vFullName = "Sara Ali"; createdAt = "2024-03-01" }
        }
        app.getPrefs().saveObject("user_model", detail)
        AppConstants.setUserDetail(detail)
    }

    @After
    fun forgetUser() {
        AppConstants.setUserDetail(null)
        // The sign-in again writes the login type into AppPrefs' kept preferences (those of the JVM's first Application).
        (AppPrefs::class.java.getDeclaredField("prefs").apply { isAccessible = true }.get(null) as SessionManager).saveBoolean("isLogin", false)
    }

    @Test
    fun theExplanationAsksToSignInAgainFirst() {
        val screen = Robolectric.buildActivity(DeleteAccountExplanation::class.java, Intent(app, DeleteAccountExplanation::class.java)).setup().get()
        assertTrue(screen.findViewById<TextView>(R.id.tvShouldKnowText)!!.text.contains("your profile"))
        assertEquals(app.getString(R.string.lbl_delete_account), screen.findViewById<TextView>(R.id.btnDeleteAccount)!!.text.toString())
        ScreenKit.tap(screen.findViewById(R.id.btnDeleteAccount)!!)
        val login = shadowOf(screen).nextStartedActivityForResult.intent
        assertEquals(LoginWithPhoneActivity::class.java.name, login.component!!.className)
        assertEquals("delete_account_flow", login.getStringExtra(AppConstants.fromKey))

        // Signed in again, the login hands back what the explanation looks for, and the explanation closes with it.
        api.server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse = when (request.path) {
                "/api/auth/signin" -> MockResponse().setBody("""{"data":{"iUserId":"u5"}}""")
                "/api/users/u5/verify_code" -> MockResponse().setBody("""{"auth_token":"t5","is_profile_complete":true}""")
                else -> MockResponse().setBody(if ("GetUserDetails" in request.body.readUtf8()) """{"data":${userDetails("u5")}}"""
                    else """{"data":null,"errors":[{"message":"not served"}]}""")
            }
        }
        val again = Robolectric.buildActivity(LoginWithPhoneActivity::class.java, login).setup().get()
        again.findViewById<EditText>(R.id.etPhoneNumber)!!.setText("512345678")
        ScreenKit.tap(again.findViewById(R.id.btnSendCode)!!)
        ScreenKit.awaitMain { again.findViewById<View>(R.id.llCodeStep)!!.takeIf { it.visibility == View.VISIBLE } }
        again.findViewById<EditText>(R.id.etVerificationCode)!!.setText("4321")
        ScreenKit.tap(again.findViewById(R.id.btnVerifyCode)!!)
        ScreenKit.awaitMain { again.takeIf { it.isFinishing } }
        shadowOf(screen).receiveResult(login, shadowOf(again).resultCode, shadowOf(again).resultIntent)
        assertTrue(screen.isFinishing)
    }

    @Test
    fun theUserConfirmsItIsThemAndGoesOnToTheReasons() {
        val screen = Robolectric.buildActivity(DeleteAccountUserConfirmationActivity::class.java,
            Intent(app, DeleteAccountUserConfirmationActivity::class.java)).setup().get()
        assertEquals("Is that you, Sara Ali?", screen.findViewById<TextView>(R.id.tvAccountName)!!.text.toString())
        assertEquals(app.getString(R.string.lbl_yes), screen.findViewById<TextView>(R.id.btnYes)!!.text.toString())
        ScreenKit.tap(screen.findViewById(R.id.btnYes)!!)
        assertEquals(DeleteAccountReasonFormActivity::class.java.name,
            shadowOf(screen).nextStartedActivityForResult.intent.component!!.className)
    }

    @Test
    fun aReasonMustBePickedBeforeGoingOn() {
        val form = Robolectric.buildActivity(DeleteAccountReasonFormActivity::class.java,
            Intent(app, DeleteAccountReasonFormActivity::class.java)).setup().get()
        val delete = form.findViewById<View>(R.id.btnDeleteAccount)!!
        assertFalse(delete.isEnabled)

        touchShown(form.findViewById(R.id.dropdownSelector)!!)
        val sheet = form.supportFragmentManager.fragments.filterIsInstance<DeleteReasonBottomSheet>().single()
        val rows = sheet.requireView().findViewById<RecyclerView>(R.id.rvReasons)!!
        rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY))
        rows.layout(0, 0, 1080, 2000)
        ScreenKit.tap(rows.getChildAt(2))
        ScreenKit.tap(sheet.requireView().findViewById(R.id.btnDone)!!)
        assertEquals("Privacy concerns", form.findViewById<TextView>(R.id.tvReason)!!.text.toString())
        assertFalse(sheet.isAdded)
        assertTrue(delete.isEnabled)

        form.findViewById<EditText>(R.id.etFeedback)!!.setText("Too many messages")
        ScreenKit.tap(delete)
        val next = shadowOf(form).nextStartedActivityForResult.intent
        assertEquals(DeleteAccountConfirmationActivity::class.java.name, next.component!!.className)
        assertEquals("Privacy concerns", next.getStringExtra("user_reason"))
        assertEquals("Too many messages", next.getStringExtra("user_note"))
    }

    @Test
    fun theReasonSheetClosesWhenTheFormIsRebuilt() {
        val form = Robolectric.buildActivity(DeleteAccountReasonFormActivity::class.java,
            Intent(app, DeleteAccountReasonFormActivity::class.java)).setup()
        touchShown(form.get().findViewById(R.id.dropdownSelector)!!)
        form.get().supportFragmentManager.fragments.filterIsInstance<DeleteReasonBottomSheet>().single()
        form.recreate() // as on a rotation: the system rebuilds the sheet without its reasons and listener
        assertTrue(form.get().supportFragmentManager.fragments.none { it is DeleteReasonBottomSheet })
    }

    private fun confirmation() = Robolectric.buildActivity(DeleteAccountConfirmationActivity::class.java,
        DeleteAccountConfirmationActivity.createIntent(app, "Privacy concerns", "Too many messages")).setup().get()

    @Test
    fun typingDeleteAccountAndConfirmingDeletesItAndShowsTheSummary() {
        val screen = confirmation()
        val confirm = screen.findViewById<View>(R.id.btnConfirm)!!
        assertFalse(confirm.isEnabled)
        screen.findViewById<EditText>(R.id.etDelete)!!.setText("delete account ")
        assertTrue(confirm.isEnabled)

        api.rest("""{"code":200,"message":"deleted"}""")
        ScreenKit.tap(confirm)
        val sent = api.server.takeRequest()
        assertEquals("DELETE", sent.method)
        assertEquals("/api/users/u5", sent.path)
        val summary = ScreenKit.awaitMain { shadowOf(screen).nextStartedActivity }
        assertEquals(DeleteAccountSummaryActivity::class.java.name, summary.component!!.className)

        val last = Robolectric.buildActivity(DeleteAccountSummaryActivity::class.java, summary).setup().get()
        assertEquals("We are sorry to see you go, Sara Ali", last.findViewById<TextView>(R.id.tvDetail)!!.text.toString())
        assertEquals(View.GONE, last.findViewById<View>(R.id.ivBack)!!.visibility)
    }

    @Test
    fun aRefusedDeletionSaysWhyAndStays() {
        val screen = confirmation()
        screen.findViewById<EditText>(R.id.etDelete)!!.setText("Delete account")
        api.rest("""{"code":422,"message":"Pay your open orders first"}""")
        val toasts = toastsOver(screen)
        ScreenKit.tap(screen.findViewById(R.id.btnConfirm)!!)
        ScreenKit.awaitMain { toasts.takeIf { "Pay your open orders first" in it } }
        assertEquals(null, shadowOf(screen).nextStartedActivity)
        assertEquals(Activity.RESULT_CANCELED, shadowOf(screen).resultCode)
    }
}
