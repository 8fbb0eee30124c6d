package app.xmpp

import app.xmpp.MessageFilters.hasNoBodyOrSubject
import app.xmpp.MessageFilters.isChatWithBody
import app.xmpp.MessageFilters.isNormalWithoutSubject
import app.xmpp.MessageFilters.isSeen
import com.prilaria.bean.XmppDetails
import org.jivesoftware.smack.packet.Message
import org.jivesoftware.smack.packet.StanzaBuilder
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class XmppMessageRulesTest {

    private fun message(type: Message.Type, body: String? = null, subject: String? = null): Message =
        StanzaBuilder.buildMessage().ofType(type).apply {
            body?.let { setBody(it) }
            subject?.let { setSubject(it) }
        }.build()

    @Test
    fun stanzaKindsAreToldApart() {
        assertTrue(message(Message.Type.chat, body = "{}").isChatWithBody())
        assertFalse(message(Message.Type.chat).isChatWithBody())
        assertTrue(message(Message.Type.normal, body = "id-1").isNormalWithoutSubject())
        assertTrue(message(Message.Type.normal, subject = "SEEN").isSeen())
        assertTrue(message(Message.Type.chat).hasNoBodyOrSubject())
    }

    @Test
    fun extensionValueIsReadByNameAndNamespace() {
        val msg = StanzaBuilder.buildMessage()
            .addExtension(CustomExtensionElement("status", "other:namespace", "9"))
            .addExtension(CustomExtensionElement("status", "status:namespace", "2"))
            .build()
        val extractor = DefaultExtensionValueExtractor()
        assertEquals("2", extractor.findExtensionValue(msg, "status:namespace", "status"))
        assertNull(extractor.findExtensionValue(msg, "orderID:namespace", "orderID"))
    }

    @Test
    fun serverDetailsFallBackToDefaultsPerField() {
        XmppConfigProvider.updateConfig(XmppDetails(host = "", domain = "chat.test", port = "abc", isTls = true))
        val config = XmppConfigProvider.currentConfig
        assertEquals(XmppConfigProvider.defaultConfig.host, config.host)
        assertEquals("chat.test", config.domain)
        assertEquals(5222, config.port)
        assertTrue(config.isTls)
    }
}
