package com.prilaria.shop

import android.Manifest
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.location.LocationManager
import android.view.View
import android.widget.TextView
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.RecyclerView
import app.binding.CourierPendingOrderBinding
import app.common.AppConstants
import com.google.gson.Gson
import com.prilaria.R
import com.prilaria.ScreenKit
import com.prilaria.bean.PendingOrderListBean
import com.prilaria.bean.SendOfferData
import com.prilaria.chat.ChatActivity
import com.prilaria.idleUntil
import com.prilaria.utils.PrilariaApp
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/**
 * The pending orders screen (nothing built opens it: opened with the extras its code reads), which lists the
 * pending orders the app holds, asks for them afresh, and opens the chat of a tapped one.
 */
@RunWith(RobolectricTestRunner::class)
class PendingOrdersActivityTest {
    private val app get() = RuntimeEnvironment.getApplication() as PrilariaApp
    private var controller: ActivityController<PendingOrdersActivity>? = null
    private val broadcasts = mutableListOf<String>()
    private val receiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) { broadcasts += intent.action!! }
    }

    @After
    fun close() {
        controller?.pause()?.stop()?.destroy()
        LocalBroadcastManager.getInstance(app).unregisterReceiver(receiver)
        app.pendingOrdersBean = PendingOrderListBean()
    }

    private fun open(list: String): PendingOrdersActivity {
        app.pendingOrdersBean = Gson().fromJson(list, PendingOrderListBean::class.java)
        LocalBroadcastManager.getInstance(app).registerReceiver(receiver, IntentFilter("refresh_pending_order"))
        val intent = Intent(app, PendingOrdersActivity::class.java).putExtra(AppConstants.EXTRA_TITLE, "Waiting orders")
        return Robolectric.buildActivity(PendingOrdersActivity::class.java, intent).setup().also { controller = it }.get()
    }

    @Test
    fun showsThePendingOrdersAndATappedOneOpensItsChat() {
        ScreenKit.online()
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)
        shadowOf(app.getSystemService(Context.LOCATION_SERVICE) as LocationManager).setLocationEnabled(true)
        val activity = open("""{"code":200,"notifications":[{"id":"n1","order_id":"o1","name":"Burger Hub","message":"2 burgers","dist_user_pickup":1.5,"dist_pickup_dropoff":3.0,
            "pickup_point_details":{"icon":"A"},"dropoff_point_details":{"icon":"B"}}]}""")
        ScreenKit.idle()

        assertEquals("Waiting orders", activity.findViewById<TextView>(R.id.tvTitle)!!.text.toString())
        assertEquals(listOf("refresh_pending_order"), broadcasts)
        val list = activity.findViewById<RecyclerView>(R.id.rvPendingOrder)!!
        assertEquals(View.VISIBLE, list.visibility)
        assertEquals(View.GONE, activity.findViewById<View>(R.id.layNDF)!!.visibility)
        idleUntil { list.measure(1080, 1920); list.layout(0, 0, 1080, 1920); list.findViewHolderForAdapterPosition(0) != null }
        val row = CourierPendingOrderBinding.bind(list.findViewHolderForAdapterPosition(0)!!.itemView)
        assertEquals("Burger Hub", row.tvShopName.text.toString())

        row.clContainer.performClick()
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(ChatActivity::class.java.name, next.component!!.className)
        assertEquals("o1", next.getStringExtra(AppConstants.EXTRA_ORDER_ID))
        val offer = next.getParcelableExtra<SendOfferData>(AppConstants.EXTRA_SEND_OFFER_DATA)!!
        assertEquals("A" to "B", offer.pickupIcon to offer.dropOffIcon)
    }

    @Test
    fun withoutOrdersItShowsTheServersMessage() {
        val activity = open("""{"code":200,"message":"No orders near you","notifications":[]}""")
        ScreenKit.idle()

        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.layNDF)!!.visibility)
        assertEquals(View.GONE, activity.findViewById<View>(R.id.rvPendingOrder)!!.visibility)
        assertEquals("No orders near you", activity.findViewById<TextView>(R.id.txtNDF)!!.text.toString())
    }
}
