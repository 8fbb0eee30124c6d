package app.graphql2

import ha.b_2
import ha.d_2
import ha.m_2
import ha.q_2
import la.f_2
import la.g_2

/**
 * Reads a complaint mode that is either an Intercom conversation or a Zendesk ticket, chosen by
 * __typename.
 */
object ConversationOrTicketAdapter : b_2<ComplaintTypeMode> {
    private val FIELD_NAMES = listOf("__typename")

    override fun a(reader: f_2, customScalarAdapters: q_2): ComplaintTypeMode {
        var typename: String? = null
        var onIntercomConversation: ComplaintTypeMode.OnIntercomConversation? = null
        var onZendeskTicket: ComplaintTypeMode.OnZendeskTicket? = null
        while (reader.a3(FIELD_NAMES) == 0) {
            typename = d_2.a.a(reader, customScalarAdapters)
        }
        // The type check below needs the typename, so its absence is an error rather than a null
        // result.
        if (typename == null) {
            throw IllegalStateException("__typename was not found")
        }
        // Each matching branch rewinds and reads the whole object again with its own adapter; a
        // non-matching branch stays null.
        if (m_2.a(m_2.c("IntercomConversation"), customScalarAdapters.e().c(), typename, customScalarAdapters.e(), null)) {
            reader.L()
            onIntercomConversation = ConversationStatusAdapter.a(reader, customScalarAdapters)
        }
        if (m_2.a(m_2.c("ZendeskTicket"), customScalarAdapters.e().c(), typename, customScalarAdapters.e(), null)) {
            reader.L()
            onZendeskTicket = TicketStatusAdapter.a(reader, customScalarAdapters)
        }
        return ComplaintTypeMode(typename!!, onIntercomConversation, onZendeskTicket)
    }

    override fun b(writer: g_2, customScalarAdapters: q_2, value: ComplaintTypeMode) {
        writer.Y("__typename")
        d_2.a.b(writer, customScalarAdapters, value.typename)
        // Only the present variant's fields are written; both null leaves just __typename.
        if (value.onIntercomConversation != null) {
            ConversationStatusAdapter.b(writer, customScalarAdapters, value.onIntercomConversation!!)
        }
        if (value.onZendeskTicket != null) {
            TicketStatusAdapter.b(writer, customScalarAdapters, value.onZendeskTicket!!)
        }
    }
}
