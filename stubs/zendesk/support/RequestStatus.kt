// Stands in for zendesk.support.RequestStatus (Zendesk Support SDK, not served): a ticket's status, which
// ComplaintItem carries through a Parcel by name. Statuses come only from Zendesk's server, which is not here,
// so there are none.
package zendesk.support

enum class RequestStatus
