package com.prilaria.zendesk.complaint

import android.app.Activity
import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import app.common.AppConstants
import com.prilaria.R
import com.prilaria.ScreenKit
import com.prilaria.bean.zendesk.ComplaintOrderListItem
import com.prilaria.utils.PrilariaApp
import com.zendesk.service.ErrorResponse
import com.zendesk.service.ZendeskCallback
import data.repo.ApiServer
import data.repo.askedPath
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
import org.robolectric.shadows.ShadowDialog
import zendesk.support.Request
import zendesk.support.Support

/**
 * An order complaint, as the help centre's order-complaint article starts it: the orders the user may
 * complain about (OrderListComplaintActivity), then the complaint about the picked one
 * (CreateOrderComplaintActivity), sent as a Zendesk request.
 */
@RunWith(RobolectricTestRunner::class)
class OrderComplaintTest {
    @get:Rule
    val api = ApiServer()

    private val app get() = RuntimeEnvironment.getApplication() as PrilariaApp

    @Before
    fun setUp() {
        ScreenKit.forgetLastClick()
        ScreenKit.online()
        ScreenKit.androidCallbacks()
        app.getPrefs().saveString("user_id", "u14")
    }

    private fun openList() = Robolectric.buildActivity(
        OrderListComplaintActivity::class.java,
        OrderListComplaintActivity.createIntent(app, true, ",7,", "late", "Late delivery", false, arrayListOf("late_order")),
    ).setup()

    private fun requests(): List<Request> {
        var all: List<Request> = emptyList()
        Support.INSTANCE.provider()!!.requestProvider().getAllRequests(object : ZendeskCallback<List<Request>>() {
            override fun onSuccess(result: List<Request>) { all = result }
            override fun onError(error: ErrorResponse) {}
        })
        ScreenKit.idle()
        return all
    }

    @Test
    fun aPickedOrderGetsItsComplaintSent() {
        api.rest(
            """{"code":200,"data":[
              {"id":"101","created_at":"2026-12-01","status":{"label":"Delivered","color":"#2E7D32","icon":""},
               "total_paid":"45 SAR","description":"Two shawarma","user_name":"Omar","shop":{"vName":"Shawarma House"}},
              {"id":"102","created_at":"2026-12-02","status":{"label":"Cancelled","color":"#C62828"},"shop":{"vName":"Juice Bar"}}
            ]}"""
        )
        val list = openList()
        val screen = list.get()
        val rows = screen.findViewById<RecyclerView>(R.id.recyclerView)!!
        ScreenKit.awaitMain { rows.adapter?.itemCount?.takeIf { it == 2 } }
        rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY))
        rows.layout(0, 0, 1080, 2000)
        val sent = api.server.takeRequest()
        assertEquals("/api/users/u14/complaint_orders?is_buyer=true&order_ids=%2C7%2C&label_names%5B%5D=late_order", sent.askedPath)
        val texts = ScreenKit.texts(screen)
        assertTrue(texts.containsAll(listOf("#101", "Shawarma House", "Delivered", "#102", "Juice Bar")))
        assertEquals(View.VISIBLE, screen.findViewById<View>(R.id.tvSelectOrderLabel)!!.visibility)
        assertEquals(View.GONE, screen.findViewById<View>(R.id.tvNoOrdersFound)!!.visibility)

        ScreenKit.tap(rows.getChildAt(0))
        val started = shadowOf(screen).nextStartedActivityForResult
        assertEquals(CreateOrderComplaintActivity::class.java.name, started.intent.component!!.className)

        val form = Robolectric.buildActivity(CreateOrderComplaintActivity::class.java, started.intent).setup()
        val complaint = form.get()
        assertTrue(ScreenKit.texts(complaint).containsAll(listOf("#101", "Shawarma House", "Delivered", "Two shawarma", "45 SAR", "Omar")))
        val submit = complaint.findViewById<View>(R.id.btnSubmit)!!
        assertFalse(submit.isEnabled)
        complaint.findViewById<EditText>(R.id.etNote)!!.setText("  It came an hour late.  ")
        assertTrue(submit.isEnabled)
        ScreenKit.tap(submit)
        ScreenKit.idle()

        val ticket = requests().last()
        assertEquals("Late delivery", ticket.subject)
        assertEquals("It came an hour late.", ticket.description)
        assertTrue(ticket.customFields.any { it.value == "101" })
        assertTrue(complaint.isFinishing)
        val result = shadowOf(complaint).resultIntent
        assertEquals(Activity.RESULT_OK, shadowOf(complaint).resultCode)
        assertEquals("101", result.getStringExtra(AppConstants.EXTRAS_ZENDESK_ORDER_ID))
        form.pause().stop().destroy()

        // the list hands the complaint's answer back to the help centre and closes
        shadowOf(screen).receiveResult(started.intent, Activity.RESULT_OK, result)
        assertTrue(screen.isFinishing)
        assertEquals("101", shadowOf(screen).resultIntent.getStringExtra(AppConstants.EXTRAS_ZENDESK_ORDER_ID))
        list.pause().stop().destroy()
    }

    @Test
    fun anOrderWhoseStatusHasNoColourOpensItsComplaint() {
        api.rest("""{"code":200,"data":[{"id":"103","created_at":"2026-12-03","status":{"label":"Delivered"},"shop":{"vName":"Bakery"}}]}""")
        val list = openList()
        val rows = list.get().findViewById<RecyclerView>(R.id.recyclerView)!!
        ScreenKit.awaitMain { rows.adapter?.itemCount?.takeIf { it == 1 } }
        rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY))
        rows.layout(0, 0, 1080, 2000)
        ScreenKit.tap(rows.getChildAt(0))
        val started = shadowOf(list.get()).nextStartedActivityForResult
        val form = Robolectric.buildActivity(CreateOrderComplaintActivity::class.java, started.intent).setup()
        assertTrue(ScreenKit.texts(form.get()).containsAll(listOf("#103", "Bakery", "Delivered")))
        form.pause().stop().destroy()
        list.pause().stop().destroy()
    }

    @Test
    fun theComplaintCanChangeItsOrder() {
        val order = ComplaintOrderListItem(id = "101", status = com.prilaria.bean.StatusBean("Delivered", "#2E7D32", null))
        val form = Robolectric.buildActivity(
            CreateOrderComplaintActivity::class.java,
            CreateOrderComplaintActivity.createIntent(app, "Late delivery", order, "late", true, ",7,"),
        ).setup()
        val complaint = form.get()
        ScreenKit.tap(complaint.findViewById(R.id.tvChangeOrder)!!)
        val picker = shadowOf(complaint).nextStartedActivityForResult
        assertEquals(OrderListComplaintActivity::class.java.name, picker.intent.component!!.className)
        assertTrue(picker.intent.getBooleanExtra("is_change_request", false))

        // the list answers a change request with the picked order, which the form then shows
        val other = ComplaintOrderListItem(id = "102", status = com.prilaria.bean.StatusBean("Cancelled", "#C62828", null))
        shadowOf(complaint).receiveResult(
            picker.intent, Activity.RESULT_OK, CreateOrderComplaintActivity.createResultIntent(other)
        )
        assertTrue(ScreenKit.texts(complaint).containsAll(listOf("#102", "Cancelled")))
        form.pause().stop().destroy()
    }

    @Test
    fun aRefusedListSaysSoAndShowsNoOrders() {
        api.rest("""{"code":422,"message":"Orders are not available"}""")
        val list = openList()
        val screen = list.get()
        val dialog = ScreenKit.awaitMain { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing } }
        assertTrue(ScreenKit.texts(dialog.window!!.decorView).contains("Orders are not available"))
        assertEquals(View.VISIBLE, screen.findViewById<View>(R.id.tvNoOrdersFound)!!.visibility)
        assertEquals(View.INVISIBLE, screen.findViewById<View>(R.id.progressBar)!!.visibility)
        dialog.dismiss()
        list.pause().stop().destroy()
    }
}
