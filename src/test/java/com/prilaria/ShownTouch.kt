package com.prilaria

import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * Touches the middle of [view] as a finger does, through the window that shows it (an activity's or a dialog's):
 * the view must be shown and have a size, and the touch lands on whatever lies on top there.
 */
fun touchShown(view: View) {
    shadowOf(Looper.getMainLooper()).idle()
    check(view.isShown && view.width > 0 && view.height > 0) { "not shown: $view" }
    ScreenKit.forgetLastClick()
    val at = IntArray(2).also { view.getLocationInWindow(it) }
    // the location is that of the view's own corner as drawn: a mirrored view (scaleX -1) gives its right edge
    val drawn = floatArrayOf(0f, 0f, view.width / 2f, view.height / 2f).also { view.matrix.mapPoints(it) }
    val x = at[0] + drawn[2] - drawn[0]
    val y = at[1] + drawn[3] - drawn[1]
    val time = SystemClock.uptimeMillis()
    listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP).forEach {
        val event = MotionEvent.obtain(time, time + 50, it, x, y, 0)
        view.rootView.dispatchTouchEvent(event)
        event.recycle()
    }
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
}

/**
 * Touches the middle of the Compose text [text] under [root] as a finger does, through the window that shows it: the
 * text must lie whole in that window, and the touch lands on whatever takes it there (the button that holds it).
 */
fun touchShownText(root: View, text: String) {
    shadowOf(Looper.getMainLooper()).idle()
    val at = composeNodes(root).first { it.config.getOrNull(SemanticsProperties.Text)?.joinToString() == text }.boundsInWindow
    val window = root.rootView
    check(at.width > 0 && at.height > 0 && at.left >= 0 && at.top >= 0 && at.right <= window.width && at.bottom <= window.height) { "not shown: $text at $at" }
    ScreenKit.forgetLastClick()
    val time = SystemClock.uptimeMillis()
    listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP).forEach {
        val event = MotionEvent.obtain(time, time + 50, it, at.center.x, at.center.y, 0)
        window.dispatchTouchEvent(event)
        event.recycle()
    }
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
}
