/*
 * Same wrapping contract as key dispatch, applied to motion events.
 */
package app.input

import android.view.MotionEvent

interface MotionEventDispatcher {
    fun dispatchMotionEvent(motionEvent: MotionEvent, dispatch: (event: MotionEvent) -> KeyDispatchResult): KeyDispatchResult
}
