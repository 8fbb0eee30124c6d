// Stands in for com.zendesk.service.ErrorResponse (Zendesk's SDK core, not served): the failure a ticket
// request reports, which the complaint screens hand to ZendeskHelper for its message.
package com.zendesk.service

interface ErrorResponse
