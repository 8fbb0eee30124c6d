package app.norlavo

import json.JsonField

/**
 * Node type is always Element; tag name, attributes and children come from the caller.
 */
class ElementNode(
    id: Int,
    @JsonField("tagName") private var tagName: String,
    @JsonField("attributes") private var attributes: Map<String, Any?> = emptyMap(),
    @JsonField("childNodes") private val childNodes: MutableList<IdentifiedNode>,
) : IdentifiedNode(id, NodeType.Element.value) {

    @JsonField("isSVG") private var isSVG: Boolean? = null
    @JsonField("needBlock") private var needBlock: Boolean? = null
    @JsonField("isCustom") private var isCustom: Boolean? = null

    /**
     * counter and version are mutable and shared by every instance, not held per node.
     */
    companion object {
        var counter: Int = 0
        var version: Int = 2
    }
}
