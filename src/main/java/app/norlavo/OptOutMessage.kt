package app.norlavo

/**
 * log message when a session is opting out of Session Replay due to captureEnabled config
 */
private class OptOutMessage(private val session: com.amplitude.android.sessionreplay.a_2) : () -> String {
    /**
     * sessionId is read when the message is invoked.
     */
    override fun invoke() = "Opting session(${session.sessionId}) out of recording due to captureEnabled config."
}
