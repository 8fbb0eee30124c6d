/*
 * Lazily builds a diagnostics-serialization error message that embeds the throwable's string form.
 */
package app.norlavo

internal class DiagnosticsErrorMessage(
    private val error: Throwable
) : () -> Any {
    override fun invoke(): Any {
        return "Error serializing diagnostics: $error"
    }
}
