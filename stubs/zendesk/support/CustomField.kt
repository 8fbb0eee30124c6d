// Stands in for zendesk.support.CustomField (Zendesk Support SDK, not served): one ticket field's id and value.
package zendesk.support

class CustomField(val id: Long?, val value: Any?)
