/*
 * Builds a log message on invocation that embeds the string form of the stored Throwable from
 * lifecycle callback registration.
 */
package app.norlavo

class LifecycleRegistrationErrorMessage(
    val error: Throwable,
) : () -> String {
    override fun invoke(): String {
        return "Error registering activity lifecycle callbacks: $error"
    }
}
