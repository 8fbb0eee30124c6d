package app.rating

import android.graphics.Color
import android.widget.FrameLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.prilaria.R
import com.prilaria.bean.RatingReasonBean
import listeners.ItemClickListener
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ReasonAdapterTest {

    @Test
    fun selectedReasonIsWhiteAndATapReportsItsPosition() {
        val activity = Robolectric.buildActivity(android.app.Activity::class.java).setup().get()
        val clicks = mutableListOf<Int>()
        val reasons = listOf(RatingReasonBean(1, "Late", false), RatingReasonBean(2, "Cold", true))
        val list = RecyclerView(activity).apply {
            layoutManager = LinearLayoutManager(activity)
            adapter = ReasonAdapter(activity, reasons, object : ItemClickListener {
                override fun onItemClick(position: Int) { clicks += position }
            })
        }
        activity.setContentView(FrameLayout(activity).apply { addView(list, 400, 800) })
        list.measure(400, 800)
        list.layout(0, 0, 400, 800)

        val second = list.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<TextView>(R.id.tvReason)!!
        assertEquals("Cold", second.text.toString())
        assertEquals(Color.WHITE, second.currentTextColor)
        second.performClick()
        assertEquals(listOf(1), clicks)
    }
}
