/*
 * Lazily builds a log message that opts out the given session, naming its sessionId.
 */
package app.norlavo

import com.amplitude.android.sessionreplay.a_2

internal class SessionOptOutMessage2(
    private val session: a_2
) : () -> Any {
    override fun invoke(): Any {
        return "Opting session(${session.sessionId}) out of recording due to optOut config."
    }
}
