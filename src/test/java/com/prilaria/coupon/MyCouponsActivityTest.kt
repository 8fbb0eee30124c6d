package com.prilaria.coupon

import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import app.common.AppConstants
import com.prilaria.R
import com.prilaria.coupon.Screens17
import com.prilaria.coupon.Screens17.settle
import com.prilaria.coupon.Screens17.texts
import com.prilaria.idleFor
import com.prilaria.shownWord
import com.prilaria.tapTheShownWord
import com.prilaria.utils.PrilariaApp
import data.repo.ApiServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import java.util.concurrent.TimeUnit

/** The coupons screen as a home banner opens it, and the add-coupon sheet (CouponDialog) it shows. */
@RunWith(RobolectricTestRunner::class)
class MyCouponsActivityTest {
    @get:Rule
    val api = ApiServer()

    @After
    fun forget() = Screens17.forget()

    private val coupons = """{"code":200,"available_coupon":[{"coupon_id":5,"coupon_name":"Ten off","coupon_number":"TEN10",
        |"coupon_value":"10","coupon_currency":"SAR","expiration_date_comment":"Valid until Friday","discount_type":"Delivery",
        |"coupon_comment":["On any order"]},{"coupon_id":7,"coupon_name":"Weekend deal","coupon_number":"WKND","coupon_value":"15",
        |"coupon_currency":"SAR","expiration_date_comment":"Valid on weekends","discount_type":"Order","coupon_comment":["Fridays only"]}]}""".trimMargin()

    @Before
    fun signIn() = Screens17.signedInOnline()

    /** BaseStoreFragment's coupon banner: the code sits in the deep-link bean, the screen is told it comes from home. */
    private fun openFromHome(code: String) = Robolectric.buildActivity(
        MyCouponsActivity::class.java,
        Intent(Screens17.app, MyCouponsActivity::class.java).putExtra(AppConstants.fromKey, AppConstants.homeScreenKey)
    ).also { PrilariaApp.deepLinkBean.couponCode = code }.setup().get()

    private fun take() = api.server.takeRequest(5, TimeUnit.SECONDS)!!

    @Test
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h740dp")
    fun aBannerCouponIsRedeemedAndTheListShowsTheUsersCoupons() {
        Screens17.answer(api.server, "/add_coupon" to """{"code":200,"message":"Coupon added"}""", "/coupon_list" to coupons)
        val screen = openFromHome("TEN10")
        com.prilaria.service.idleUntilAnswered { api.server.requestCount >= 3 } // both coupon_list answers bound, before a card is touched

        val sent = listOf(take(), take(), take()).sortedBy { it.path }
        assertTrue(sent[0].path!!, sent[0].path!!.startsWith("/api/users/u17/add_coupon?"))
        assertEquals("TEN10", sent[0].requestUrl!!.queryParameter("coupon_number"))
        assertTrue(sent[1].path!!.startsWith("/api/users/u17/coupon_list?")) // the list loads, and again once the coupon is in
        val list = screen.findViewById<RecyclerView>(R.id.rvMyCoupons)!!
        com.prilaria.service.idleUntil { list.adapter?.itemCount == 3 }
        assertEquals(3, list.adapter!!.itemCount) // the coupons and the add card
        // each card is as high as its words: a coupon's words are on screen, the next coupon's once the list is scrolled to it
        listOf("Ten off", "Valid until Friday").forEach { assertNotNull(it, shownWord(screen.window.decorView, it)) }
        // one face at a time: a tap turns the card from its name to its code
        assertNull(shownWord(screen.window.decorView, "TEN10"))
        tapTheShownWord(screen.window.decorView, "Ten off")
        assertNotNull(shownWord(screen.window.decorView, "TEN10"))
        assertNull(shownWord(screen.window.decorView, "Ten off"))
        list.scrollToPosition(1)
        idleFor(1)
        listOf("Weekend deal", "Valid on weekends").forEach { assertNotNull(it, shownWord(screen.window.decorView, it)) }

        // the add card (after the coupons) opens the coupon sheet; verifying a typed code asks the server for its details
        list.scrollToPosition(2)
        idleFor(1)
        tapTheShownWord(screen.window.decorView, screen.getString(R.string.lbl_add_coupon))
        val sheet = ShadowDialog.getLatestDialog()
        assertTrue(sheet.isShowing)
        // a sheet over the list, which stays in sight around it (a floating dialog's theme would hide the screen behind its card)
        assertEquals(Color.TRANSPARENT, (sheet.window!!.decorView.background as? ColorDrawable)?.color)
        // the sheet's title, right under its back row, and its code box saying what goes in it
        val title = shownWord(sheet.window!!.decorView, screen.getString(R.string.lbl_add_coupon))
        val back = sheet.findViewById<View>(R.id.llBack)!!
        val top = { v: View -> IntArray(2).also { v.getLocationInWindow(it) }[1] }
        assertTrue(title != null && top(title) - top(back) - back.height < title.height)
        assertEquals(screen.getString(R.string.lbl_coupon), sheet.findViewById<EditText>(R.id.edtCouponNumber)!!.hint.toString())
        sheet.findViewById<EditText>(R.id.edtCouponNumber)!!.setText(" HITTIN12 ")
        Screens17.answer(api.server, "/coupon_details" to """{"code":200,"coupon":{"coupon_id":6,"coupon_name":"Free delivery","coupon_number":"HITTIN12","coupon_value":"5","coupon_currency":"SAR","coupon_comment":["Once per user"]}}""",
            "/add_coupon" to """{"code":200,"message":"Coupon added"}""")
        tapTheShownWord(sheet.window!!.decorView, screen.getString(R.string.lbl_verify))
        val verify = take()
        assertEquals("/api/coupon_details", verify.path)
        assertTrue(verify.body.readUtf8().contains("coupon_number=HITTIN12"))
        com.prilaria.service.idleUntil { "Free delivery" in texts(sheet.window!!.decorView) }
        assertTrue(texts(sheet.window!!.decorView).contains("Free delivery"))
        // the verified coupon is added by the sheet's button, with the code as typed less its spaces
        com.prilaria.touchShown(sheet.findViewById<View>(R.id.btnVerify)!!)
        assertEquals("HITTIN12", take().requestUrl!!.queryParameter("coupon_number"))
    }

    @Test
    fun anUnknownCodeIsShownInTheSheetAndAListErrorInADialog() {
        Screens17.answer(api.server, "/add_coupon" to """{"code":200,"message":"Coupon added"}""",
            "/coupon_list" to """{"code":401,"message":"Please sign in again"}""",
            "/coupon_details" to """{"code":404,"message":"This coupon does not exist"}""")
        val screen = openFromHome("TEN10")
        com.prilaria.service.idleUntilAnswered { api.server.requestCount >= 3 } // both coupon_list answers shown, before the sheet opens
        assertTrue(texts(ShadowDialog.getLatestDialog().window!!.decorView).contains("Please sign in again"))

        val sheet = CouponDialog(screen).apply { show() }
        settle()
        val dialog = CouponDialog::class.java.getDeclaredField("dialog").apply { isAccessible = true }.get(sheet) as android.app.Dialog
        assertTrue(!dialog.findViewById<View>(R.id.btnVerify)!!.isEnabled) // nothing typed yet
        dialog.findViewById<EditText>(R.id.edtCouponNumber)!!.setText("NOPE")
        tapTheShownWord(dialog.window!!.decorView, screen.getString(R.string.lbl_verify))
        com.prilaria.service.idleUntil { shownWord(dialog.window!!.decorView, "This coupon does not exist") != null }
        assertEquals(View.VISIBLE, dialog.findViewById<View>(R.id.tvCouponError)!!.visibility)
        assertNotNull(shownWord(dialog.window!!.decorView, "This coupon does not exist"))
        sheet.dismiss()
    }
    @Test
    fun aCodeWhoseCheckFailsOnTheServerStaysUncheckedAndIsNotUsed() {
        api.server.dispatcher = object : okhttp3.mockwebserver.Dispatcher() {
            override fun dispatch(request: okhttp3.mockwebserver.RecordedRequest) =
                if ("/coupon_details" in request.path!!) okhttp3.mockwebserver.MockResponse().setResponseCode(500)
                else okhttp3.mockwebserver.MockResponse().setBody(coupons)
        }
        val screen = Robolectric.buildActivity(MyCouponsActivity::class.java,
            MyCouponsActivity.createAutoOpenIntent(Screens17.app, true)).setup().get()
        com.prilaria.service.idleUntilAnswered { api.server.requestCount >= 1 }
        take()
        val sheet = ShadowDialog.getLatestDialog()
        val code = sheet.findViewById<EditText>(R.id.edtCouponNumber)!!
        code.setText("HITTIN12")
        tapTheShownWord(sheet.window!!.decorView, screen.getString(R.string.lbl_verify))
        assertEquals("/api/coupon_details", take().path)
        com.prilaria.service.idleUntilAnswered { true }
        assertTrue(code.isShown) // still to be checked: the code box stays
        // the button checks the code again rather than using it
        Screens17.allowTap()
        com.prilaria.touchShown(sheet.findViewById<View>(R.id.btnVerify)!!)
        assertEquals("/api/coupon_details", take().path)
    }
}
