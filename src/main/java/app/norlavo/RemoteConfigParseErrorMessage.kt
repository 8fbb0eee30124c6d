/*
 * Message reporting a JSON syntax failure while parsing stored remote config, including only the
 * exception's message and not its type.
 */
package app.norlavo

import com.google.gson.JsonSyntaxException

/**
 * @suppress
 */
internal class RemoteConfigParseErrorMessage(private val e: JsonSyntaxException) : Message {
    /**
     * @suppress
     */
    override fun invoke(): Any {
        return "Error parsing remote config from storage: ${e.message}"
    }
}
