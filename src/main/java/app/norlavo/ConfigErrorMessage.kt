/*
 * Lazily builds a log message that embeds the exception from a failed remote config update.
 */
package app.norlavo

internal class ConfigErrorMessage(val error: Exception) : () -> String {
    override fun invoke(): String = "Error updating config from remote: $error"
}
