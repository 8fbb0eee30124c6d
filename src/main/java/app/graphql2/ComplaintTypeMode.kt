/*
 * Holds a complaint's type as either an Intercom conversation or a Zendesk ticket. Both shapes are
 * nullable, so callers check which one is set, and __typename carries the raw type name.
 */
package app.graphql2

import app.graphql.input.IntercomConversationStatus
import app.graphql.input.ZendeskTicketStatus

data class ComplaintTypeMode(
    val __typename: String,
    val onIntercomConversation: OnIntercomConversation?,
    val onZendeskTicket: OnZendeskTicket?
) {
  data class OnIntercomConversation(
      val conversationId: String,
      val intercomStatus: IntercomConversationStatus?
  )

 data class OnZendeskTicket(
      val ticketId: String,
      val zendeskStatus: ZendeskTicketStatus?
  )
}
