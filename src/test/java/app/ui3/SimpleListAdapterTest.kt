package app.ui3

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class SimpleListAdapterTest {

    class Row(view: TextView) : BaseViewHolder<String>(view) {
        override fun bind(model: String) {
            (itemView as TextView).text = model
            itemView.setOnClickListener(clickListener)
        }
    }

    @Test
    fun rowsShowTheirItemsAndReportClicksWithPositionAndItem() {
        val context = RuntimeEnvironment.getApplication()
        val clicks = mutableListOf<Pair<Int, String>>()
        val adapter = SimpleListAdapter<String> { _, _ -> Row(TextView(context)) }
            .withItems(listOf("tea", "coffee"))
            .withOnItemClicked { _: View, position, item -> clicks += position to item }

        val list = RecyclerView(context).apply { layoutManager = LinearLayoutManager(context) }
        list.adapter = adapter
        list.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 400, 400)

        assertEquals(2, list.childCount)
        val second = list.getChildAt(1) as TextView
        assertEquals("coffee", second.text.toString())
        second.performClick()
        assertEquals(listOf(1 to "coffee"), clicks)
    }
}
