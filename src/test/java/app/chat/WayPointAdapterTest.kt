package app.chat

import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.prilaria.R
import com.prilaria.newBean.WayPoint
import listeners.ItemClickListener
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class WayPointAdapterTest {

    @Test
    fun rowsShowPickupThenDropOffAndTheNavigationButtonReportsTheRow() {
        val activity = Robolectric.buildActivity(android.app.Activity::class.java).setup().get()
        val clicks = mutableListOf<Int>()
        val points = arrayListOf(
            WayPoint(WayPoint.WayPointType.PICK_UP, "Shop street 1", "1.2"),
            WayPoint(WayPoint.WayPointType.DROP_OFF, "Home road 9", "3.4"),
        )
        val list = RecyclerView(activity).apply {
            layoutManager = LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false)
            adapter = WayPointAdapter(points, activity, object : ItemClickListener {
                override fun onItemClick(position: Int) { clicks += position }
            })
        }
        activity.setContentView(FrameLayout(activity).apply { addView(list, 800, 400) })
        list.measure(800, 400)
        list.layout(0, 0, 800, 400)

        val first = list.findViewHolderForAdapterPosition(0)!!.itemView
        val last = list.findViewHolderForAdapterPosition(1)!!.itemView
        assertEquals(activity.getString(R.string.lbl_pickup_location), first.findViewById<TextView>(R.id.tvTitle)!!.text.toString())
        assertEquals("Home road 9", last.findViewById<TextView>(R.id.tvAddress)!!.text.toString())
        assertEquals(View.INVISIBLE, first.findViewById<View>(R.id.ivLeftDot)!!.visibility)
        assertEquals(View.INVISIBLE, last.findViewById<View>(R.id.ivRightDot)!!.visibility)
        last.findViewById<View>(R.id.flDirection)!!.performClick()
        assertEquals(listOf(1), clicks)
    }
}
