package app.shop.detail

import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.util.time.BulletPointSpan
import com.google.gson.Gson
import com.prilaria.R
import com.prilaria.bean.WorkingHoursBean
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class WorkingHoursAdapterTest {

    @Test
    fun rowShowsDayAndSlotsTwoPerLineWithBulletsAndColouredDashes() {
        val day = Gson().fromJson(
            """{"day":"Sunday","time":"8-10, 12-14, 16-18, 20-22"}""",
            WorkingHoursBean::class.java
        )
        val activity = Robolectric.buildActivity(android.app.Activity::class.java).setup().get()
        val adapter = WorkingHoursAdapter()
        val list = RecyclerView(activity).apply {
            layoutManager = LinearLayoutManager(activity)
            this.adapter = adapter
        }
        activity.setContentView(FrameLayout(activity).apply { addView(list, 400, 800) })
        adapter.submitList(listOf(day))
        ShadowLooper.idleMainLooper()
        list.measure(400, 800)
        list.layout(0, 0, 400, 800)

        val row = list.findViewHolderForAdapterPosition(0)!!.itemView
        // the row keeps the full width its layout asks for
        assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, row.layoutParams.width)
        assertEquals("Sunday", row.findViewById<TextView>(R.id.tvDay)!!.text.toString())
        val time = row.findViewById<TextView>(R.id.tvTime)!!.text
        assertEquals("8-10  ,  12-14\n,  16-18  ,  20-22", time.toString())
        time as Spanned
        assertEquals(3, time.getSpans(0, time.length, BulletPointSpan::class.java).size)
        assertEquals(4, time.getSpans(0, time.length, ForegroundColorSpan::class.java).size)
    }
}
