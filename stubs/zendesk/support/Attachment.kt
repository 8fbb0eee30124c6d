// Stands in for zendesk.support.Attachment (Zendesk Support SDK, not served): a ticket's attachment, which
// ComplaintItem carries through a Parcel as a Serializable.
package zendesk.support

class Attachment : java.io.Serializable
