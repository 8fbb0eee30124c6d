package app.norlavo

import com.google.gson.JsonSyntaxException

/**
 * @constructor
 * @param e Exception instance
 * @suppress
 */
internal class JsonSyntaxErrorMessage(private val e: JsonSyntaxException) : Message {
    /**
     * @suppress
     */
    override fun invoke(): Any {
        // Message logged when a WebView record fails JSON parsing.
        return "[Webview] JSON syntax error in record: ${e.message}"
    }
}
