/*
 * Records touch input for replay: move events are buffered as position samples in shared replay
 * state, and a down, up or cancel event hands the buffered moves and the event itself to a
 * background processor, which turns them into rrweb events and stores them for the current
 * session. Before the hand-off, the buffer and its start time are swapped for fresh values on the
 * calling thread, so the background job owns its own list and the next gesture starts empty.
 */
package app.norlavo

import android.os.SystemClock
import android.view.MotionEvent
import app.input.TouchEventDispatcher
import com.amplitude.android.sessionreplay.a_2

internal class TouchEventListener(private val norlaVo: a_2) : TouchEventDispatcher {

    override fun onTouchEvent(motionEvent: MotionEvent) {
        if (!norlaVo.shouldRecord()) return

        when (motionEvent.actionMasked) {
            MotionEvent.ACTION_MOVE -> {
                if (norlaVo.replayState.lastTime == null) {
                    // Converts the uptime-based downTime to wall-clock time by adding the offset
                    // between the two clocks; e.g. wall 1,700,000 and uptime 50,000 give offset
                    // 1,650,000, so downTime 49,000 becomes 1,699,000. This is set only once per
                    // batch, while lastTime is null.
                    val captureOffsetTime = System.currentTimeMillis() - SystemClock.uptimeMillis()
                    norlaVo.replayState.lastTime = motionEvent.downTime + captureOffsetTime
                }

                val position =
                    if (motionEvent.pointerCount >= 1) {
                        // Each sample stores the pointer position, the current ElementNode counter
                        // and the milliseconds elapsed since the gesture's down event.
                        PositionSample(
                            TouchEventUtil.pointerX(motionEvent).toInt(),
                            TouchEventUtil.pointerY(motionEvent).toInt(),
                            ElementNode.getCounter(),
                            (motionEvent.eventTime - motionEvent.downTime)
                        )
                    } else {
                        null
                    }

                if (position != null) {
                    norlaVo.replayState.pendingViews.add(position)
                }
            }

            MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                // Converts this event's own uptime-based time to wall-clock time in the same way
                // as the move start time.
                val eventTime =
                    motionEvent.eventTime +
                        (System.currentTimeMillis() - SystemClock.uptimeMillis())

                val touchMoves = norlaVo.replayState.pendingViews
                val currentLastTime = norlaVo.replayState.lastTime

                // A new list replaces the old one rather than clearing it, because the old list is
                // still read by the background task.
                norlaVo.replayState.pendingViews = ArrayList()
                norlaVo.replayState.lastTime = null

                norlaVo.backgroundProcessor.submit {
                    storeTouchEvents(touchMoves, currentLastTime, norlaVo, motionEvent, eventTime)
                }
            }
        }
    }

    internal companion object {
        fun storeTouchEvents(
            touchMoves: ArrayList<PositionSample>,
            lastTime: Long?,
            norlaVo: a_2,
            motionEvent: MotionEvent,
            eventTime: Long
        ) {
            val eventsToStore = mutableListOf<RrWebEvent>()

            // A move event is emitted only when moves were buffered and a start time exists; it
            // takes its sequence number before the touch event does, so it sorts first.
            if (touchMoves.isNotEmpty() && lastTime != null) {
                eventsToStore.add(
                    TouchMoveEvent(
                        data =
                        TouchPositions(
                            positions = touchMoves
                        ),
                        timestamp = lastTime,
                        replayId = norlaVo.snapshotSequence.incrementAndGet()
                    )
                )
            }

            TouchEventUtil.toTouchEvent(motionEvent, eventTime, norlaVo.snapshotSequence.incrementAndGet())
                ?.let { eventsToStore.add(it) }

            // Nothing is stored when the move buffer is empty and toTouchEvent returns null.
            if (eventsToStore.isNotEmpty()) {
                norlaVo.storeEventsForSession(eventsToStore, norlaVo.sessionId)
            }
        }
    }
}
