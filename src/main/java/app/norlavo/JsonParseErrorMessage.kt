/*
 * Lazily builds a webview JSON parsing error message from the exception's message text.
 */
package app.norlavo

import com.google.gson.JsonParseException

internal class JsonParseErrorMessage(
    private val parseError: JsonParseException
) : () -> Any {
    override fun invoke(): Any {
        return "[Webview] JSON parsing error in record: ${parseError.message}"
    }
}
