package com.prilaria.maps.navigation

import android.Manifest
import android.app.AlertDialog
import android.content.DialogInterface
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.common.AppConstants
import app.graphql.BaseActivity
import app.graphql.CaltaVanDetailsQuery
import com.google.android.libraries.mapsplatform.turnbyturn.model.StepInfo
import com.google.android.libraries.navigation.SupportNavigationFragment
import com.google.android.material.button.MaterialButton
import com.google.gson.Gson
import com.prilaria.R
import com.prilaria.bean.UserDetail
import com.prilaria.newBean.WayPoint
import com.prilaria.stores.Screens
import data.repo.ApiServer
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.RecordedRequest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import com.prilaria.touchShown
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog
import java.util.concurrent.CopyOnWriteArrayList
import app.common.Utils

/**
 * The courier's in-app navigation to an order's drop-off, hosted as its code expects (an activity that hears its
 * errors and closing; nothing built opens it yet): once the navigation terms are accepted, the navigation view shows
 * with the order sheet below it (the order, the buyer, the amount, the next action), the route's arrival time goes to
 * the server, the next step of the navigation updates shows on top, and the sheet's action closes the navigation;
 * declined terms reach the host as an error and start nothing.
 */
@RunWith(RobolectricTestRunner::class)
class InAppNavigationFragmentTest {
    @get:Rule
    val api = ApiServer()

    private val bodies = CopyOnWriteArrayList<String>()
    private var controller: ActivityController<Host>? = null

    /** The screen the navigation runs in. */
    class Host : BaseActivity(), InAppNavigationFragment.InAppNavListener {
        val errors = mutableListOf<Int>()
        var closed = 0
        override fun onNavError(errorCode: Int, destinationLat: Double?, destinationLng: Double?) { errors += errorCode }
        override fun onFullScreenChanged(isFull: Boolean) {}
        override fun onNavigationClosed() { closed++ }
    }

    private val order = """{"labels":{"order":{"orderDetails":{"orderNumber":"Order #","paymentActionsTitle":"To collect",
        "paymentActionsDescription":"","nextAction":{"description":"","label":"Arrived"}}}},
        "order":{"orderId":"o1","status":"DELIVERING","details":{"buyer":{"id":"b1","fullName":"Sara Ali","averageRating":4.5},
        "nextAction":"arrived","nextActionEnabled":true,"m4b":false,"pickupToDropoffDistance":3.2,
        "paymentInfo":{"amount":25.0,"payAmountColor":"PRIMARY","payDescriptionColor":"SECONDARY"}}}}"""

    private var callOptions = """{"data":{"order":{"callOptions":[{"label":"Call the buyer","phoneNumber":"+966500000001"},{"label":"Call the store","phoneNumber":"+966500000002"}]}}}"""

    private fun open(): Pair<Host, InAppNavigationFragment> {
        Screens.prefs().forEach {
            it.saveBoolean("isLogin", true)
            it.saveString("user_auth_token", "t1")
            it.saveString("user_id", "u42")
        }
        AppConstants.setUserDetail((Gson().fromJson("""{"user":{"iUserId":"u42","currency":"SAR"}}""", UserDetail::class.java)).also { Utils(RuntimeEnvironment.getApplication()).prefs.saveObject("user_model", it) })
        Screens.online()
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        api.server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                val body = request.body.readUtf8()
                bodies += body
                return MockResponse().setBody(
                    if ("CallOptionsDetails" in body) callOptions
                    else """{"data":{"saveEta":{"clientMutationId":null}}}"""
                )
            }
        }
        controller = Robolectric.buildActivity(Host::class.java).setup()
        val host = controller!!.get()
        val data = Gson().fromJson(order, CaltaVanDetailsQuery.Data2::class.java)
        val fragment = InAppNavigationFragment.createInstance(24.80, 46.70, WayPoint.WayPointType.DROP_OFF, data)
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        shadowOf(Looper.getMainLooper()).idle()
        return host to fragment
    }

    private fun answerTerms(button: Int) {
        val terms = ShadowAlertDialog.getLatestAlertDialog() as AlertDialog
        assertTrue(terms.isShowing)
        terms.getButton(button).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    @After
    fun close() {
        NavInfoReceivingService.getNavInfoData().value = null
        AppConstants.setUserDetail(null)
        controller?.pause()?.stop()?.destroy()
    }

    @Test
    fun acceptedTermsShowTheNavigationWithTheOrderAndSendTheArrivalTime() {
        val (host, fragment) = open()
        answerTerms(DialogInterface.BUTTON_POSITIVE)
        val view = fragment.requireView()

        // The navigation view, and the order sheet below it.
        assertTrue(fragment.childFragmentManager.fragments.any { it is SupportNavigationFragment })
        assertEquals("Order #o1", view.findViewById<TextView>(R.id.tvOrderId)!!.text.toString())
        assertEquals("Sara Ali", view.findViewById<TextView>(R.id.tvName)!!.text.toString())
        assertEquals("To collect :", view.findViewById<TextView>(R.id.tvPayLabel)!!.text.toString())
        // A bill exists once the amount is not zero, so it shows.
        assertEquals("25.0", view.findViewById<TextView>(R.id.tvAmount)!!.text.toString())
        assertEquals("SAR", view.findViewById<TextView>(R.id.tvCurrency)!!.text.toString())
        val action = view.findViewById<MaterialButton>(R.id.btnQuickAction)!!
        assertEquals("Arrived", action.text.toString())

        // The route's arrival time goes to the server for the order's drop-off.
        Screens.waitFor { bodies.any { "SaveIxriVio" in it } }
        val eta = bodies.first { "SaveIxriVio" in it }
        assertTrue(eta, "\"orderId\":\"o1\"" in eta && "drop_off" in eta)

        // The next step of the navigation updates shows on top.
        NavInfoReceivingService.getNavInfoData().value = StepInfo("Turn right onto Olaya St", 2)
        shadowOf(Looper.getMainLooper()).idle()
        val layers = (0 until (view as ViewGroup).childCount).map { view.getChildAt(it) }
        val banner = layers.filterIsInstance<TextView>().first { it.text.toString() == "Turn right onto Olaya St" }
        assertEquals(View.VISIBLE, banner.visibility)

        action.performClick()
        assertEquals(1, host.closed)
        assertTrue(host.errors.isEmpty())
    }

    @Test
    fun theSheetsCallButtonOffersTheOrdersCallOptions() {
        val (host, fragment) = open()
        answerTerms(DialogInterface.BUTTON_POSITIVE)
        touchShown(fragment.requireView().findViewById<View>(R.id.llCall)!!)
        Screens.waitFor { ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.llCallMultiple) != null }
        assertTrue(bodies.any { "CallOptionsDetails" in it && "o1" in it })
        val options = ShadowDialog.getLatestDialog().findViewById<ViewGroup>(R.id.llCallMultiple)!!
        assertEquals(listOf("Call the buyer", "Call the store"), texts(options))
        // A picked number is called once the phone permission is asked for.
        options.getChildAt(0).performClick()
        assertEquals(Manifest.permission.CALL_PHONE, shadowOf(host).lastRequestedPermission.requestedPermissions[0])
        ShadowDialog.getLatestDialog().dismiss()
    }

    @Test
    fun anErrorAnswerToTheCallIsShown() {
        callOptions = """{"data":null,"errors":[{"message":"No phone number"}]}"""
        val (_, fragment) = open()
        answerTerms(DialogInterface.BUTTON_POSITIVE)
        touchShown(fragment.requireView().findViewById<View>(R.id.llCall)!!)
        Screens.waitFor { ShadowDialog.getLatestDialog()?.let { "No phone number" in texts(it.window!!.decorView) } == true }
        assertTrue(texts(ShadowDialog.getLatestDialog().window!!.decorView).contains("No phone number"))
        ShadowDialog.getLatestDialog().dismiss()
    }

    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun declinedTermsReachTheHostAndStartNothing() {
        val (host, _) = open()
        answerTerms(DialogInterface.BUTTON_NEGATIVE)
        assertEquals(listOf(2), host.errors)
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(bodies.any { "SaveIxriVio" in it })
    }
}
