/*
 * Contract for building a bare JID from a user id and service, throwing on invalid input.
 */
package app.xmpp

import org.jxmpp.jid.EntityBareJid
import org.jxmpp.stringprep.XmppStringprepException

interface XmppJidFactory {
    @Throws(XmppStringprepException::class)
    fun createBareJid(userId: String, service: String): EntityBareJid
}
