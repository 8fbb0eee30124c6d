/*
 * Builds a log message from a connection error's string form each time it is invoked.
 */
package app.norlavo

class ConnectionErrorMessage(private val error: Throwable) : () -> String {
    override fun invoke(): String {
        return "Connection Error: $error"
    }
}
