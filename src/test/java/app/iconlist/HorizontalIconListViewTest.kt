package app.iconlist

import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import app.common.Utils
import com.prilaria.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class HorizontalIconListViewTest {

    @Test
    fun showsTheTitleAndItemsAndReportsTheTappedOne() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).apply { get().setTheme(R.style.Theme_Prilaria) }.setup().get()
        val container = activity.layoutInflater.inflate(R.layout.icon_list, null)
        activity.setContentView(container)
        val picked = mutableListOf<Int>()
        val view = HorizontalIconListView(Utils(activity), container, HorizontalIconListUiState("Our partners",
            object : HorizontalIconListView.HorizontalIconListItemListener {
                override fun onItemSelected(item: HorizontalIconListItemUiState) { picked += item.id }
            }))

        view.setItems(listOf(HorizontalIconListItemUiState(1, "Alpha", "https://localhost/a.png"),
            HorizontalIconListItemUiState(2, null, "https://localhost/b.png")))
        container.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.AT_MOST))
        container.layout(0, 0, 1080, container.measuredHeight)

        assertEquals("Our partners", container.findViewById<TextView>(R.id.tvTitle)!!.text.toString())
        val list = container.findViewById<RecyclerView>(R.id.rvIconList)!!
        assertEquals(2, list.childCount)
        assertEquals("Alpha", list.getChildAt(0).findViewById<TextView>(R.id.tvName)!!.text.toString())
        list.getChildAt(1).findViewById<View>(R.id.ivLogo)!!.performClick()
        assertEquals(listOf(2), picked)
    }
}
