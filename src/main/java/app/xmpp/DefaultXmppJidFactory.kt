/*
 * Builds a bare JID by joining user id and service with "@" and parsing the result, throwing
 * XmppStringprepException when that text is not a valid JID.
 */
package app.xmpp

import org.jxmpp.jid.EntityBareJid
import org.jxmpp.jid.impl.JidCreate
import org.jxmpp.stringprep.XmppStringprepException

class DefaultXmppJidFactory : XmppJidFactory {
    @Throws(XmppStringprepException::class)
    override fun createBareJid(userId: String, service: String): EntityBareJid {
        return JidCreate.entityBareFrom("$userId@$service")
    }
}
