/*
 * Function object that passes each event list straight to the receiver's
 * storeEventsForSessionInBackgroundQueue.
 */
package app.norlavo

import com.amplitude.android.sessionreplay.a_2

internal class BackgroundQueueStoreFunction(private val `receiver`: a_2) : (List<Any?>) -> Unit {
    override fun invoke(p0: List<Any?>) {
        receiver.storeEventsForSessionInBackgroundQueue(p0)
    }
}
