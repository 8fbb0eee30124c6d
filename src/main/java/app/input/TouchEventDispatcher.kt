/*
 * Lets a listener observe every motion event: onTouchEvent runs first, then the event goes
 * downstream and its result is returned unchanged.
 */
package app.input

import android.view.MotionEvent

interface TouchEventDispatcher : MotionEventDispatcher {
    fun onTouchEvent(motionEvent: MotionEvent)

    override fun dispatchMotionEvent(
        motionEvent: MotionEvent,
        dispatch: (event: MotionEvent) -> KeyDispatchResult): KeyDispatchResult {

        onTouchEvent(motionEvent)
        return dispatch(motionEvent)
    }
}
