package com.prilaria.payment

import android.widget.TextView
import app.graphql.BaseActivity
import com.prilaria.R
import com.prilaria.ScreenKit
import com.prilaria.coupon.Screens17
import com.prilaria.customeview.Pinview
import data.repo.ApiServer
import okhttp3.mockwebserver.MockResponse
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import java.util.concurrent.TimeUnit

/**
 * The corporate subscription's e-mail check (`newInstance(email)`), shown over a screen: the code typed is sent with
 * the e-mail. Nothing built opens it yet, so the test shows it as its own code reads.
 */
@RunWith(RobolectricTestRunner::class)
class EmailVerificationBottomSheetTest {
    @get:Rule
    val api = ApiServer()

    private val host by lazy {
        Screens17.signedInOnline()
        Robolectric.buildActivity(BaseActivity::class.java).apply { get().setTheme(R.style.Theme_Prilaria) }.setup()
    }
    private var sheet: EmailVerificationBottomSheet? = null

    @After
    fun close() {
        sheet?.dismissAllowingStateLoss()
        host.pause().stop().destroy()
        Screens17.forget()
    }

    private fun show(): EmailVerificationBottomSheet =
        EmailVerificationBottomSheet.newInstance("me@work.example").also {
            sheet = it
            it.show(host.get().supportFragmentManager, "email")
            ScreenKit.idle()
        }

    private fun sent(): String = api.server.takeRequest(20, TimeUnit.SECONDS)!!.body.readUtf8()

    @Test
    fun theCodeTypedIsSentWithTheEmailAndItsAnswerVerifies() {
        api.data("""{"verifyCorporateSubscriptionOtp":{"clientMutationId":null,"success":true}}""")
        val sheet = show()
        val root = sheet.requireView()
        assertEquals("me@work.example", root.findViewById<TextView>(R.id.tvEmail)!!.text.toString())
        val resend = root.findViewById<TextView>(R.id.tvResend)!!
        assertTrue(resend.text.toString(), resend.text.matches(Regex("Resend code in 0[23]:\\d\\d")) && !resend.isEnabled)

        var verified = 0
        sheet.setListener(object : EmailVerificationBottomSheet.Listener {
            override fun onEmailVerified() { verified++ }
            override fun onCloseClicked(emailId: String) {}
        })
        root.findViewById<Pinview>(R.id.otpPinView)!!.value = "1234"
        val body = sent()
        assertTrue(body, body.contains("VerifyCorporateSubscriptionOtp") && body.contains("\"otpCode\":\"1234\"") &&
            body.contains("\"emailAddress\":\"me@work.example\""))
        ScreenKit.awaitMain { verified.takeIf { it == 1 } }
    }

    @Test
    fun aWrongCodeShowsTheServersMessageAndClearsTheBoxes() {
        api.server.enqueue(MockResponse().setBody(
            """{"data":null,"errors":[{"message":"The code is wrong","extensions":{"code":"INVALID_OTP"}}]}"""))
        val root = show().requireView()
        val pin = root.findViewById<Pinview>(R.id.otpPinView)!!
        pin.value = "9999"
        assertTrue(sent().contains("\"otpCode\":\"9999\""))
        ScreenKit.awaitMain { root.findViewById<TextView>(R.id.tvLearnMore)!!.text.toString().takeIf { it == "The code is wrong" } }
        assertEquals("", pin.value)
    }
}
