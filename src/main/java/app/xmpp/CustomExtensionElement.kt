/*
 * Holds one XMPP extension element with a name, a namespace and a single text value, and
 * serializes it as one element with escaped text. CustomExtensionProvider builds these while
 * parsing, and XmppTypingStatusSender attaches them when sending.
 */
package app.xmpp

import org.jivesoftware.smack.packet.ExtensionElement
import org.jivesoftware.smack.packet.XmlEnvironment
import org.jivesoftware.smack.util.StringUtils

class CustomExtensionElement(
    private val elementName: String,
    private val namespace: String,
    private val value: String
) : ExtensionElement {

    override fun getElementName(): String = elementName

    override fun getNamespace(): String = namespace

    override fun toXML(): String {
        // Only the value is escaped, so the element name and namespace must already be valid XML.
        return "<$elementName xmlns='$namespace'>${StringUtils.escapeForXmlText(value)}</$elementName>"
    }

    override fun toXML(xmlEnvironment: XmlEnvironment?): CharSequence? = toXML()

    fun getValue(): String = value
}
