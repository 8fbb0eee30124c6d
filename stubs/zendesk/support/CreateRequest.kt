// Stands in for zendesk.support.CreateRequest (the Zendesk Support SDK, only in Zendesk's own repository): the
// ticket the complaint screens fill in (form, subject, description, custom fields) before handing it to the SDK.
package zendesk.support

class CreateRequest {
    var ticketFormId: Long? = null
    var subject: String? = null
    var description: String? = null
    var customFields: List<CustomField>? = null
}
