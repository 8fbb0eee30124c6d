package supportmapping

import app.graphql.input.ZendeskTicketStatus
import app.graphql2.ComplaintTypeMode
import com.prilaria.support.SupportStatus

/**
 * The id of the conversation or ticket behind a complaint: the Intercom conversation id, else the
 * Zendesk ticket id, else empty.
 */
fun ComplaintTypeMode?.toTypeLabel(): String =
    this?.onIntercomConversation?.conversationId ?: this?.onZendeskTicket?.ticketId ?: ""

/**
 * The ticket status shown on a complaint card. Intercom statuses map by their code; Zendesk
 * statuses by meaning. Anything unknown counts as open.
 */
fun ComplaintTypeMode?.toSupportStatus(): SupportStatus {
    this?.onIntercomConversation?.let { conversation ->
        return SupportStatus.fromCode(conversation.intercomStatus) ?: SupportStatus.Active
    }
    return when (this?.onZendeskTicket?.zendeskStatus) {
        ZendeskTicketStatus.CLOSED, ZendeskTicketStatus.SOLVED -> SupportStatus.CLOSED
        ZendeskTicketStatus.PENDING, ZendeskTicketStatus.HOLD -> SupportStatus.UNDERPROCESSING
        else -> SupportStatus.Active
    }
}
