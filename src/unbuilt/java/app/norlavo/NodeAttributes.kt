package app.norlavo

/**
 * Serialized as id and attributes; attribute values may be null.
 */
internal class NodeAttributes(@JsonField("id") private val nodeId: Int, @JsonField("attributes") private val attributes: Map<String, Any?>) {
}
