/*
 * Builds a low-memory opt-out log message naming the session's sessionId when invoked.
 */
package app.norlavo

import com.amplitude.android.sessionreplay.a_2

class SessionOptOutMessage(
    private val session: a_2,
) : () -> String {
    override fun invoke(): String {
        return "Opting session(${session.sessionId}) out of recording due to low memory"
    }
}
