package gt

import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.prilaria.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The orders filter sheet, built as the old-orders tab builds it: one row a filter, then Close. */
@RunWith(RobolectricTestRunner::class)
class OrderFilterDialogTest {
    private val selected = mutableListOf<OrderFilter>()

    private fun show(current: OrderFilter): Pair<OrderFilterDialog, RecyclerView> {
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get().apply { setTheme(R.style.Theme_Prilaria) }
        val dialog = OrderFilterDialog(host, current).apply { setOnOptionSelected { selected += it } }
        dialog.show()
        val rows = dialog.findViewById<RecyclerView>(R.id.rvFilterList)!!
        rows.measure(1080, 1920); rows.layout(0, 0, 1080, 1920)
        return dialog to rows
    }

    private fun row(rows: RecyclerView, position: Int) = rows.findViewHolderForAdapterPosition(position)!!.itemView

    @Test
    fun showsTheFiltersWithTheCurrentOneCheckedAndReportsThePickedOne() {
        val (dialog, rows) = show(OrderFilter.NormalOrders)
        assertEquals(4, rows.adapter!!.itemCount)
        assertEquals("Digital orders", row(rows, 1).findViewById<TextView>(R.id.tvFilterItem)!!.text.toString())
        assertEquals(View.VISIBLE, row(rows, 2).findViewById<View>(R.id.ivSelected)!!.visibility)
        assertEquals(View.GONE, row(rows, 0).findViewById<View>(R.id.ivSelected)!!.visibility)

        row(rows, 1).performClick()
        assertEquals(listOf(OrderFilter.DigitalOrders), selected)
        assertFalse(dialog.isShowing)
    }

    @Test
    fun closeOnlyDismisses() {
        val (dialog, rows) = show(OrderFilter.AllOrders)
        assertTrue(dialog.isShowing)
        row(rows, 3).performClick()
        assertTrue(selected.isEmpty())
        assertFalse(dialog.isShowing)
    }
}
