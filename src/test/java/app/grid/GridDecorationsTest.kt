package app.grid

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The item decorations the store grid (StoresFragment) and the shift schedule (ShiftScheduleFragment) use. */
@RunWith(RobolectricTestRunner::class)
class GridDecorationsTest {

    private val context = RuntimeEnvironment.getApplication()

    private fun list(manager: RecyclerView.LayoutManager, decoration: RecyclerView.ItemDecoration) = RecyclerView(context).apply {
        layoutManager = manager
        addItemDecoration(decoration)
        adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            override fun getItemCount() = 10
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
                object : RecyclerView.ViewHolder(View(context).apply { layoutParams = RecyclerView.LayoutParams(-1, 50) }) {}
            override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {}
        }
        measure(View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY))
        layout(0, 0, 300, 400)
    }

    @Test
    fun threeColumnsKeepTheOuterEdgesFlushAndShareTheSpacing() {
        val decoration = GridSpacingDecoration2(12, 3)
        val list = list(GridLayoutManager(context, 3), decoration)

        val offsets = (0 until 6).map { i ->
            Rect().also { decoration.getItemOffsets(it, list.getChildAt(i), list, RecyclerView.State()) }
        }

        assertEquals(listOf(Rect(0, 0, 8, 0), Rect(4, 0, 4, 0), Rect(8, 0, 0, 0)), offsets.take(3))
        assertEquals(listOf(Rect(0, 12, 8, 0), Rect(4, 12, 4, 0), Rect(8, 12, 0, 0)), offsets.drop(3))
    }

    @Test
    fun stickyHeaderShowsTheTopItemsHeaderAndReportsTapsOnIt() {
        val clicks = mutableListOf<Pair<Int, Int>>()
        val bound = mutableListOf<Int>()
        val list = list(LinearLayoutManager(context), StickyHeaderDecoration(object : StickyHeaderHandler {
            override fun getHeaderPositionForItem(itemPosition: Int) = if (itemPosition < 5) 0 else 5
            override fun createHeaderView(parent: ViewGroup) = FrameLayout(context).apply {
                layoutParams = RecyclerView.LayoutParams(-1, -2)
                addView(TextView(context).apply { id = 42 }, FrameLayout.LayoutParams(100, 40))
            }
            override fun bindHeaderView(view: View, position: Int) { bound += position }
            override fun isHeaderPosition(position: Int) = position == 0 || position == 5
            override fun getHeaderViews(headerView: View) = listOf(headerView.findViewById<View>(42)!!)
            override fun onHeaderClick(selectedTabId: Int, headerPosition: Int) { clicks += selectedTabId to headerPosition }
        }))

        repeat(2) { list.draw(Canvas(Bitmap.createBitmap(300, 400, Bitmap.Config.ARGB_8888))) }
        val now = SystemClock.uptimeMillis()
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10f, 10f, 0))
        list.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 10f, 10f, 0))

        assertEquals(0, bound.last())
        assertEquals(listOf(42 to 0), clicks)
    }

    @Test
    fun aTapOnTheStickyHeaderCountsFromItsFirstDraw() {
        val clicks = mutableListOf<Int>()
        val list = list(LinearLayoutManager(context), StickyHeaderDecoration(object : StickyHeaderHandler {
            override fun getHeaderPositionForItem(itemPosition: Int) = 0
            override fun createHeaderView(parent: ViewGroup) = FrameLayout(context).apply {
                layoutParams = RecyclerView.LayoutParams(-1, -2)
                addView(TextView(context).apply { id = 42 }, FrameLayout.LayoutParams(100, 40))
            }
            override fun bindHeaderView(view: View, position: Int) {}
            override fun isHeaderPosition(position: Int) = position == 0
            override fun getHeaderViews(headerView: View) = listOf(headerView.findViewById<View>(42)!!)
            override fun onHeaderClick(selectedTabId: Int, headerPosition: Int) { clicks += selectedTabId }
        }))

        list.draw(Canvas(Bitmap.createBitmap(300, 400, Bitmap.Config.ARGB_8888)))
        val now = SystemClock.uptimeMillis()
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10f, 10f, 0))
        list.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 10f, 10f, 0))

        assertEquals(listOf(42), clicks)
    }
}
