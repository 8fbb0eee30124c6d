/*
 * Extension predicates that sort Smack messages by type and by whether body or subject has text,
 * treating null and empty text alike.
 */
package app.xmpp

import org.jivesoftware.smack.packet.Message

object MessageFilters{

    fun Message.isChatWithBody(): Boolean {
        return this.type == Message.Type.chat && !this.body.isNullOrEmpty()
    }

    fun Message.isNormalWithoutSubject(): Boolean {
        return this.type == Message.Type.normal && this.subject.isNullOrEmpty()
    }

    fun Message.isSeen(): Boolean {
        // A null subject becomes empty, so it never matches; "seen" matches in any letter case.
        return this.type == Message.Type.normal && this.subject.orEmpty().equals("seen", ignoreCase = true)
    }

    fun Message.hasNoBodyOrSubject(): Boolean {
       return  this.body.isNullOrEmpty() && this.subject.isNullOrEmpty()
    }
    
}
