package com.prilaria.zendesk.tickets

import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import com.prilaria.R
import com.prilaria.ScreenKit
import com.prilaria.bean.zendesk.ComplaintItem
import com.prilaria.zendesk.bean.ComplaintSection
import com.prilaria.zendesk.bean.ComplaintType
import com.zendesk.service.ErrorResponse
import com.zendesk.service.ZendeskCallback
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import zendesk.support.CreateRequest
import zendesk.support.Request
import zendesk.support.RequestStatus
import zendesk.support.Support
import zendesk.support.request.RequestActivity

/** The support centre's ticket lists (MyTicketsActivity, opened with MyTicketsActivity.createIntent). */
@RunWith(RobolectricTestRunner::class)
class MyTicketsActivityTest {

    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        ScreenKit.forgetLastClick()
    }

    private fun open(type: ComplaintType, section: ComplaintSection, items: ArrayList<ComplaintItem>?): ActivityController<MyTicketsActivity> =
        Robolectric.buildActivity(MyTicketsActivity::class.java, MyTicketsActivity.createIntent(app, type, section, items)).setup()

    private fun rows(screen: MyTicketsActivity): RecyclerView = screen.findViewById<RecyclerView>(R.id.rvTickets)!!.apply {
        measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY))
        layout(0, 0, 1080, 2000)
    }

    @Test
    fun givenTicketsShowAndOpenTheirPage() {
        val items = arrayListOf(
            ComplaintItem(id = "7", subject = "Card charged twice", status = RequestStatus.Open, statusLabel = "Open"),
            ComplaintItem(id = "8", subject = "App language", status = RequestStatus.Solved, statusLabel = "Solved"),
        )
        val controller = open(ComplaintType.GENERAL, ComplaintSection.INQUIRIES, items)
        val screen = controller.get()
        ScreenKit.idle()
        assertEquals("My inquiries", screen.findViewById<Toolbar>(R.id.toolbar)!!.title.toString())
        val list = rows(screen)
        val shown = ScreenKit.texts(list)
        assertTrue(shown.toString(), shown.containsAll(listOf("Card charged twice", "Open", "App language", "Solved")))

        ScreenKit.tap(list.getChildAt(0))
        val next = shadowOf(screen).nextStartedActivity
        assertEquals(RequestActivity::class.java.name, next.component!!.className)
        assertEquals("7", next.getStringExtra(RequestActivity.EXTRA_REQUEST_ID))
        controller.pause().stop().destroy()
    }

    @Test
    fun withoutTicketsTheUsersRequestsAreLoaded() {
        val created = CreateRequest().apply { subject = "Where is my refund"; description = "Ordered last week" }
        Support.INSTANCE.provider()!!.requestProvider().createRequest(created, object : ZendeskCallback<Request>() {
            override fun onSuccess(result: Request) {}
            override fun onError(error: ErrorResponse) {}
        })
        ScreenKit.idle()
        val controller = open(ComplaintType.GENERAL, ComplaintSection.INQUIRIES, null)
        val screen = controller.get()
        ScreenKit.idle()
        assertTrue(ScreenKit.texts(rows(screen)).contains("Where is my refund"))
        assertEquals(View.GONE, screen.findViewById<TextView>(R.id.tvTicketsEmpty)!!.visibility)
        controller.pause().stop().destroy()
    }

    @Test
    fun anEmptySectionSaysSo() {
        val controller = open(ComplaintType.ORDER, ComplaintSection.COMPLAINTS_PENDING, null)
        val screen = controller.get()
        ScreenKit.idle()
        assertEquals("Pending tickets", screen.findViewById<Toolbar>(R.id.toolbar)!!.title.toString())
        assertEquals(View.VISIBLE, screen.findViewById<TextView>(R.id.tvTicketsEmpty)!!.visibility)
        assertEquals(View.GONE, screen.findViewById<RecyclerView>(R.id.rvTickets)!!.visibility)
        controller.pause().stop().destroy()
    }
}
