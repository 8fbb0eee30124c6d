package com.prilaria.utils.widgets.refresh

import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import appbar.AppBarState
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class PullToRefreshViewTest {

    @Test
    fun pullingPastTheLimitStartsARefresh() {
        val context = RuntimeEnvironment.getApplication()
        val refreshes = mutableListOf<Boolean>()
        val view = PullToRefreshView(context, null).apply {
            addView(View(context))
            setTotalDragDistance(100)
            setAppBarState(AppBarState.EXPANDED)
            setOnRefreshListener(object : PullToRefreshView.RefreshListener {
                override fun onRefreshingChanged(isRefreshing: Boolean) { refreshes += isRefreshing }
                override fun onOffsetChanged(offset: Int, isRefreshing: Boolean) {}
                override fun canRefresh() = true
            })
            measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY))
            layout(0, 0, 400, 800)
        }

        view.dispatchTouchEvent(event(MotionEvent.ACTION_DOWN, 10f))
        view.dispatchTouchEvent(event(MotionEvent.ACTION_MOVE, 150f))
        view.dispatchTouchEvent(event(MotionEvent.ACTION_MOVE, 400f))
        view.dispatchTouchEvent(event(MotionEvent.ACTION_UP, 400f))

        assertEquals(listOf(true), refreshes)
    }

    private fun event(action: Int, y: Float): MotionEvent {
        val now = SystemClock.uptimeMillis()
        return MotionEvent.obtain(now, now, action, 100f, y, 0)
    }
}
