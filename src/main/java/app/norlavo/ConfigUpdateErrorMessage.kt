/*
 * Message whose text embeds the exception's full toString for config update failures.
 */
package app.norlavo

/**
 * @suppress
 */
internal class ConfigUpdateErrorMessage(private val e: Exception) : Message {
    /**
     * @suppress
     */
    override fun invoke(): Any {
        return "Error updating config from storage: $e"
    }
}
