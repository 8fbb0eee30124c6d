/*
 * Smack provider that parses a custom extension into a CustomExtensionElement by collecting all
 * text inside it. parse records the name and namespace at the start tag. It then pulls events
 * until the closing tag at the starting depth, appending text and logging other events. Parser and
 * I/O errors are logged with the element's name and namespace, then rethrown.
 */
package app.xmpp

import app.common.Logger
import org.jivesoftware.smack.packet.XmlEnvironment
import org.jivesoftware.smack.provider.ExtensionElementProvider
import org.jivesoftware.smack.xml.XmlPullParser
import org.jivesoftware.smack.xml.XmlPullParserException
import java.io.IOException

class CustomExtensionProvider : ExtensionElementProvider<CustomExtensionElement>() {

    private val logPrefix = "XMPP CustomExtensionProvider: "

    private fun buildExtension(elementName: String, namespace: String, valueBuilder: StringBuilder): CustomExtensionElement {
        // Trimming means surrounding whitespace in the XML does not change the value; " 2 "
        // becomes "2".
        val value = valueBuilder.toString().trim()
        return CustomExtensionElement(elementName, namespace, value)
    }

    private fun logParseError(e: Exception, elementName: String, namespace: String) {
        Logger.error("${logPrefix}Error parsing XML for element: $elementName in namespace: $namespace and Exception: ${e.message}")
    }

    private fun logIgnoredEvent(parser: XmlPullParser) {
        Logger.error("${logPrefix}Ignored event at depth ${parser.depth}")
    }

    override fun parse(parser: XmlPullParser, initialDepth: Int, xmlEnvironment: XmlEnvironment?): CustomExtensionElement {
        val elementName = parser.name
        val namespace = parser.namespace
        val valueBuilder = StringBuilder()

        try {
            // The loop tests the current event before advancing, so it stops once the document has
            // ended.
            while (parser.eventType != XmlPullParser.Event.END_DOCUMENT) {
                when (parser.next()) {
                    XmlPullParser.Event.TEXT_CHARACTERS -> valueBuilder.append(parser.text)
                    XmlPullParser.Event.END_ELEMENT -> {
                        // Closing tags of nested children sit deeper than initialDepth and are
                        // skipped, though their text has already been appended; only the element's
                        // own closing tag finishes parsing.
                        if (parser.depth == initialDepth) {
                            return buildExtension(elementName, namespace, valueBuilder)
                        }
                    }
                    else -> logIgnoredEvent(parser)
                }
            }
        } catch (e: XmlPullParserException) {
            logParseError(e, elementName, namespace)
            // Rethrowing after logging lets Smack still see the failure.
            throw e
        } catch (e: IOException) {
            logParseError(e, elementName, namespace)
            throw e
        }

        // Reached only if the document ends before the closing tag; the text gathered so far is
        // returned.
        return buildExtension(elementName, namespace, valueBuilder)
    }
}
