/*
 * Lazily builds a log line saying the wrapped a_2's sessionId is opted out by sample rate.
 */
package app.norlavo

import com.amplitude.android.sessionreplay.a_2

class SampleRateOptOutMessage(
    val session: a_2
) : () -> String {
    override fun invoke(): String =
        "Opting session ${session.sessionId} out of recording due to sample rate."
}
