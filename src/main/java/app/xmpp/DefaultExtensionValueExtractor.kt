/*
 * Returns the text of the first CustomExtensionElement in a message that matches both element name
 * and namespace, or null when there is none.
 */
package app.xmpp

import org.jivesoftware.smack.packet.Message

class DefaultExtensionValueExtractor : ExtensionValueExtractor {
    override fun findExtensionValue(
        message: Message,
        namespace: String,
        elementName: String
    ): String? {
        // Extensions of other classes are skipped even when their name and namespace match.
        return message.extensions
            .firstNotNullOfOrNull { extension ->
                if (extension is CustomExtensionElement
                    && extension.getElementName() == elementName
                    && extension.getNamespace() == namespace
                ) {
                    extension.getValue()
                } else {
                    null
                }
            }
    }
}
