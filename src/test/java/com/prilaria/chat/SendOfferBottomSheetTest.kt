package com.prilaria.chat

import android.Manifest
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import app.common.AppConstants
import app.user.UserMode
import com.google.gson.Gson
import com.prilaria.R
import com.prilaria.touchShown
import com.prilaria.bean.ChatInitModel
import com.prilaria.bean.MinMaxBean
import com.prilaria.bean.SendOfferData
import com.prilaria.bean.UserDetail
import com.prilaria.coupon.Screens17
import com.prilaria.coupon.Screens17.settle
import com.prilaria.coupon.Screens17.texts
import data.repo.ApiServer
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
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import app.common.Utils
import org.robolectric.RuntimeEnvironment
import android.content.res.Configuration
import java.util.Locale
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.RecordedRequest

/**
 * The courier's offer sheet as the pending-orders list opens it for an order (CourierPendingOrdersFragment, over its
 * activity; the offer sent from the row is in CourierPendingOrdersFragmentTest): the distance it sends in Arabic, no
 * offer without location permission, an offer refused for registration (the pre-issue modal, whose button opens its
 * link: WeblinkDialogListener) or for face verification (cancel closes).
 */
@RunWith(RobolectricTestRunner::class)
class SendOfferBottomSheetTest {
    @get:Rule
    val api = ApiServer()

    class Host : AppCompatActivity() {
        override fun onCreate(savedInstanceState: Bundle?) { setTheme(R.style.Theme_Prilaria); super.onCreate(savedInstanceState) }
    }

    private val host = Robolectric.buildActivity(Host::class.java).setup()
    private val closed = mutableListOf<String>()
    private var shown: SendOfferBottomSheet? = null

    @Before
    fun signIn() {
        Screens17.signedInOnline("c9")
        AppConstants.setUserDetail((UserDetail().apply { user = UserDetail.User().apply { mode = UserMode.COURIER } }).also { Utils(RuntimeEnvironment.getApplication()).prefs.saveObject("user_model", it) })
        Screens17.allowTap()
    }

    @After
    fun forget() {
        shown?.dismiss()
        host.pause().stop().destroy()
        AppConstants.setUserDetail(null)
        Screens17.forget()
    }

    private fun sheet(): SendOfferBottomSheet {
        val order = Gson().fromJson(
            """{"order":{"iOrderId":"4711","iBuyerId":"u17","expiry_time":"2026-12-14 12:00:00","latitude":24.7,"longitude":46.6,
              |"txDescription":"Two burgers, no onions","distance_courier_shop":"1.5","distance_shop_buyer":"3.2","vShopType":"store","vShopName":"Burger Hub",
              |"vShopAddress":"Olaya St","vAddress":"King Fahd Rd","vShopLat":"24.70","vShopLong":"46.60","vShopPic":"",
              |"vBuyerPic":"","vBuyerName":"Sara Ali","vCourierPic":"","vExpireIn":"5 min","fBuyerRatings":"4.9"}}""".trimMargin(),
            ChatInitModel::class.java
        )
        val minMax = Gson().fromJson(
            """{"code":200,"biding_values":[15.0,20.0],"predefined_offer_content":{"predefine":{"label":"Deliver it for 15 SAR",
              |"positive_button":{"label":"Send 15 SAR"},"negative_button":{"label":"Other offer"}}}}""".trimMargin(),
            MinMaxBean::class.java
        )
        return SendOfferBottomSheet(host.get(), minMax, order, SendOfferData(), object : SendOfferBottomSheet.SendOfferListener {
            override fun onConfirmed() { closed += "confirmed" }
            override fun onClosed() { closed += "closed" }
        }).also { shown = it; it.setCancelable(false); it.show(); settle() }
    }

    @Test
    fun withTheAppInArabicTheOfferSendsItsDistanceInAsciiDigits() {
        shadowOf(Screens17.app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        Screens17.answer(api.server, "issue_offer" to """{"code":200,"message":"Offer sent"}""")
        val before = Locale.getDefault()
        val resources = host.get().resources
        val config = Configuration(resources.configuration)
        try {
            // The app in Arabic, as the pending-orders list that opens this sheet sets it (setAppLocale of the saved language)
            Utils(host.get()).apply { prefs.saveUniString("language", "ar"); setAppLocale("ar") }
            val sheet = sheet()
            touchShown(sheet.findViewById<android.view.View>(R.id.btnSendPreDefined)!!)
            settle()
            val body = api.server.takeRequest().body.readUtf8()
            assertTrue(body, body.contains("dbDistanceFromMe=4.7"))
        } finally {
            Locale.setDefault(before)
            @Suppress("DEPRECATION") resources.updateConfiguration(config, resources.displayMetrics)
        }
    }

    @Test
    fun withoutLocationPermissionNoOfferIsSent() {
        val sheet = sheet()
        touchShown(sheet.findViewById<android.view.View>(R.id.btnSendPreDefined)!!)
        settle()
        assertTrue(texts(ShadowDialog.getLatestDialog().window!!.decorView).contains(Screens17.app.getString(R.string.msg_permission_warning_courier)))
        assertEquals(0, api.server.requestCount)
        assertTrue(closed.isEmpty())
    }

    @Test
    fun anOfferRefusedForRegistrationShowsTheModalWhoseButtonOpensItsLink() {
        shadowOf(Screens17.app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        val link = api.server.url("/register").toString()
        Screens17.answer(api.server, "issue_offer" to """{"code":400,"message":"Register first","show_pre_issue_offer_modal":true,
            |"modal_labels":{"body1":"Couriers register before offering","register_now_btn":"Register now","cancel_btn":"Later",
            |"link_type":"webview","link_address":"$link"}}""".trimMargin())
        val sheet = sheet()
        touchShown(sheet.findViewById<android.view.View>(R.id.btnSendPreDefined)!!)
        com.prilaria.service.idleUntil { ShadowDialog.getShownDialogs().any { "Couriers register before offering" in texts(it.window!!.decorView) } }
        // The modal over the sheet (a screen an earlier test left open may show dialogs of its own meanwhile)
        val modal = ShadowDialog.getShownDialogs().last { "Couriers register before offering" in texts(it.window!!.decorView) }
        assertTrue(texts(modal.window!!.decorView).contains("Register now"))
        modal.findViewById<android.view.View>(R.id.btnPositive)!!.performClick()
        settle()
        val opened = shadowOf(host.get()).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, opened.action)
        assertEquals(link, opened.dataString)
        assertTrue(sheet.isShowing)
    }

    @Test
    fun anOfferRefusedForFaceVerificationAsksForItAndCancelClosesTheSheet() {
        shadowOf(Screens17.app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        Screens17.answer(api.server, "issue_offer" to """{"code":400,"message":"Verify your face before offering","face_verification_required":true,
            |"face_verification_pending_icon":"${api.server.url("/face.png")}"}""".trimMargin())
        val sheet = sheet()
        touchShown(sheet.findViewById<android.view.View>(R.id.btnSendPreDefined)!!)
        com.prilaria.service.idleUntil { ShadowDialog.getShownDialogs().any { "Verify your face before offering" in texts(it.window!!.decorView) } }
        val dialog = ShadowDialog.getShownDialogs().last { "Verify your face before offering" in texts(it.window!!.decorView) }
        dialog.findViewById<android.view.View>(R.id.btnNegative)!!.performClick()
        settle()
        assertFalse(dialog.isShowing)
        assertFalse(sheet.isShowing)
    }

    @Test
    fun anOfferRefusedWithAnErrorStatusShowsTheServersMessage() {
        shadowOf(Screens17.app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        api.server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest) =
                if ("issue_offer" in request.path!!) MockResponse().setResponseCode(422).setBody("""{"message":"Offer too low"}""")
                else MockResponse().setResponseCode(404).setBody("{}")
        }
        val sheet = sheet()
        touchShown(sheet.findViewById<android.view.View>(R.id.btnSendPreDefined)!!)
        val said = { ShadowDialog.getShownDialogs().flatMap { texts(it.window!!.decorView) } }
        com.prilaria.idleUntil { "Offer too low" in said() || Screens17.app.getString(R.string.msg_error_server_issue) in said() }
        assertTrue(said().toString(), "Offer too low" in said())
    }
}
