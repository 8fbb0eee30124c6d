/*
 * Stanza filter that accepts every stanza, whatever its type or content.
 */
package app.xmpp

import org.jivesoftware.smack.filter.StanzaFilter
import org.jivesoftware.smack.packet.Stanza

class AcceptAllStanzaFilter : StanzaFilter {
    override fun accept(stanza: Stanza): Boolean = true
}
