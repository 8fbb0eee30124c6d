package com.prilaria.auth

import android.content.Intent
import android.view.View
import app.common.AppConstants
import app.common.SessionManager
import app.graphql.input.CourierStatuses
import app.graphql2.AbsherAuthenticationFrag
import app.graphql2.NafathAuthModel
import com.prilaria.GetUserDetailsQuery
import com.prilaria.R
import com.prilaria.ScreenKit
import com.prilaria.bean.UserDetail
import com.prilaria.me.TermsOfServiceActivity
import data.repo.ApiServer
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
import java.time.OffsetDateTime

/** The courier's Absher and Nafath account checks, opened as the courier's pending-orders tab opens them. */
@RunWith(RobolectricTestRunner::class)
class AccountChecksTest {
    @get:Rule
    val api = ApiServer()

    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() = ScreenKit.forgetLastClick()

    @After
    fun forgetUser() = AppConstants.setUserDetail(null)

    private fun courier(nationalIdValid: Boolean = true) {
        val absher = AbsherAuthenticationFrag(true, null, null, null, null, 3, true, 3, AbsherAuthenticationFrag.Preconditions(nationalIdValid))
        val nafath = NafathAuthModel(null, true, true, null, 3, null, null, null, 60, 5, NafathAuthModel.Preconditions(nationalIdValid))
        // Stored as well as cached: the Application's start work reads the user from the store (getUserDetail) on
        // other threads, and a read that began before this line would otherwise put the stored (absent) user back.
        val detail = UserDetail().apply {
            user = UserDetail.User().apply {
                iUserId = "77"
                nationalId = "1012345678"
                courierStatus = GetUserDetailsQuery.CourierStatus(
                    0.0, 0.0, CourierStatuses.ACTIVE, null,
                    GetUserDetailsQuery.AbsherAuthentication("AbsherAuthentication", absher),
                    GetUserDetailsQuery.NafathAuthentication("NafathAuthentication", nafath),
                )
            }
        }
        SessionManager(app).saveObject("user_model", detail)
        AppConstants.setUserDetail(detail)
    }

    private fun absherFrag(verifyAttempts: Int, confirmed: Boolean = false) =
        """{"applicable":true,"blockedToRequestOtpUntil":null,"confirmedAt":${if (confirmed) "\"2026-01-01T00:00:00Z\"" else "null"},
           "otpValidTill":null,"permanentlyBlockedAt":null,"requestAttemptsLeft":2,"required":true,
           "verifyAttemptsLeft":$verifyAttempts,"preconditions":{"nationalIdValid":true}}"""

    @Test
    fun absherSendsACodeForTheNationalIdAndChecksIt() {
        courier()
        val screen = Robolectric.buildActivity(AbsherAccountAuthActivity::class.java, AbsherAccountAuthActivity.createIntent(app)).setup().get()
        assertEquals("1012345678", ScreenKit.awaitMain {
            screen.findViewById<android.widget.EditText>(R.id.absherID)!!.text.toString().takeIf { it.isNotEmpty() }
        })
        assertEquals(View.VISIBLE, screen.findViewById<View>(R.id.absherNationalIdContainer)!!.visibility)

        api.data("""{"absherRequestOtp":{"absherAuthentication":{"__typename":"AbsherAuthentication",${absherFrag(3).trim().removePrefix("{")},"errors":null}}""")
        ScreenKit.tap(screen.findViewById<android.view.View>(R.id.absherSubmit)!!)
        ScreenKit.awaitMain { screen.findViewById<View>(R.id.absherOTPContainer)!!.takeIf { it.visibility == View.VISIBLE } }
        assertTrue(api.sent().contains("absherRequestOtp"))

        api.data("""{"absherVerifyOtp":{"absherAuthentication":{"__typename":"AbsherAuthentication",${absherFrag(2, confirmed = true).trim().removePrefix("{")},"errors":null}}""")
        screen.findViewById<com.prilaria.customeview.Pinview>(R.id.absherOtp)!!.value = "1234"
        ScreenKit.tap(screen.findViewById<android.view.View>(R.id.absherSubmit)!!)
        ScreenKit.awaitMain { screen.findViewById<View>(R.id.absherStatusContainer)!!.takeIf { it.visibility == View.VISIBLE } }
        assertTrue(api.sent().contains("\"otpCode\":\"1234\""))
        assertTrue(ScreenKit.texts(screen).contains(app.getString(R.string.lbl_authentication_successfully_completed)))
    }

    @Test
    fun nafathShowsTheCodeTheServerGives() {
        courier()
        val screen = Robolectric.buildActivity(NafathAccountAuthActivity::class.java, NafathAccountAuthActivity.createIntent(app)).setup().get()
        assertEquals("1012345678", ScreenKit.awaitMain {
            screen.findViewById<android.widget.EditText>(R.id.absherID)!!.text.toString().takeIf { it.isNotEmpty() }
        })

        val validTill = OffsetDateTime.now().plusMinutes(5)
        api.data("""{"nafathRequestCode":{"nafathAuthentication":{"__typename":"NafathAuthentication","code":"42","applicable":true,
            "required":true,"confirmedAt":null,"attemptsLeft":2,"blockedToRequestCodeUntil":null,"permanentlyBlockedAt":null,
            "codeValidTill":"$validTill","timeoutInSecond":300,"intervalToPollInSeconds":600,"preconditions":{"nationalIdValid":true}},"errors":null}}""")
        ScreenKit.tap(screen.findViewById<android.view.View>(R.id.absherSubmit)!!)
        ScreenKit.awaitMain { screen.findViewById<View>(R.id.nafathCodeContainer)!!.takeIf { it.visibility == View.VISIBLE } }
        assertTrue(api.sent().contains("nafathRequestCode"))
        assertEquals("42", screen.findViewById<android.widget.TextView>(R.id.nafathNumber)!!.text.toString())
    }

    @Test
    fun anInvalidNationalIdOpensTheIdChangeFormInsteadOfSending() {
        courier(nationalIdValid = false)
        val screen = Robolectric.buildActivity(AbsherAccountAuthActivity::class.java, AbsherAccountAuthActivity.createIntent(app)).setup().get()
        val message = app.getString(R.string.lbl_absher_invalid_national_id_message)
        assertEquals(message, ScreenKit.awaitMain {
            screen.findViewById<android.widget.TextView>(R.id.absherOverviewMes)!!.text.toString().takeIf { it == message }
        })
        ScreenKit.tap(screen.findViewById<android.view.View>(R.id.absherSubmit)!!)
        val next: Intent = shadowOf(screen).nextStartedActivity
        assertEquals(TermsOfServiceActivity::class.java.name, next.component!!.className)
        assertTrue(next.getStringExtra(AppConstants.urlKey)!!.contains("auth_token=77:"))
        assertEquals(0, api.server.requestCount)
    }
}
