/*
 * Converts Android MotionEvent touches into recorded mouse-interaction events with screen
 * coordinates. toTouchEvent maps the action to a touch type and reads the first pointer's raw
 * position. It then wraps the result with the caller's timestamp and sequence id.
 */
package app.norlavo

import android.os.Build
import android.view.MotionEvent

internal object TouchEventUtil {

    /**
     * From API 29 the pointer index is passed explicitly. Index 0 and the older rawX both refer to
     * the first pointer.
     */
    private fun MotionEvent.rawX(): Float {
        return if (Build.VERSION.SDK_INT >= 29) {
            getRawX(0)
        } else {
            rawX
        }
    }

    private fun MotionEvent.rawY(): Float {
        return if (Build.VERSION.SDK_INT >= 29) {
            getRawY(0)
        } else {
            rawY
        }
    }

    /**
     * Only down, up and cancel map to a type; moves and secondary-pointer actions return null. Raw
     * coordinates are truncated, so 120.9f gives 120.
     */
    fun toTouchEvent(motionEvent: MotionEvent, timestamp: Long, seqId: Long): IncrementalSnapshotEvent? {
        val eventType = when (motionEvent.actionMasked) {
            // start
            MotionEvent.ACTION_DOWN -> {
                DropoffGuide.TouchStart.value
            }
            // end
            MotionEvent.ACTION_UP -> {
                DropoffGuide.TouchEnd.value
            }
            MotionEvent.ACTION_CANCEL -> {
                DropoffGuide.TouchCancel.value
            }
            else -> {
                return null
            }
        }
        // This check ensures pointer 0 exists before raw coordinates are read.
        if (motionEvent.pointerCount < 1) {
            return null
        }
        val touchEvent = MouseInteractionEvent(
            id = ElementNode.getNextId(),
            type = eventType,
            x = motionEvent.rawX().toInt(),
            y = motionEvent.rawY().toInt()
        )

        return IncrementalSnapshotEvent(
            data = touchEvent,
            timestamp = timestamp,
            sequenceId = seqId
        )
    }
}
