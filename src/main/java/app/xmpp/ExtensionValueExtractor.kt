package app.xmpp

import org.jivesoftware.smack.packet.Message

/**
 * Returns the text of the first matching extension, or null if none matches.
 */
interface ExtensionValueExtractor {
    fun findExtensionValue(message: Message, namespace: String, elementName: String): String?
} // Interface responsible for extracting values from XMPP message extensions
