/*
 * A function object that turns an RREvent into a string through the receiver's eventToJson.
 */
package app.norlavo

import com.amplitude.android.sessionreplay.a_2

internal class EventToJsonReference(
    private val receiver: a_2
) : (RREvent) -> String {
    override fun invoke(p0: RREvent): String {
        return receiver.eventToJson(p0)
    }
}
