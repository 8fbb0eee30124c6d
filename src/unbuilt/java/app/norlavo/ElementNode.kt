/*
 * Gson-serialized element node of a recorded tree, whose tag name, attributes and children go
 * under the named JSON keys. Its node type is fixed to the element type. The optional flags stay
 * null unless set, and Gson omits null fields by default.
 */
package app.norlavo

import com.google.gson.annotations.SerializedName

class ElementNode(
    id: Int,
    @SerializedName("tagName") private var tagName: String,
    @SerializedName("attributes") private var attributes: Map<String, Any?> = emptyMap(),
    @SerializedName("childNodes") private val childNodes: MutableList<IdentifiedNode>,
) : IdentifiedNode(id, NodeType.Element.value) {

    @SerializedName("isSVG") private var isSVG: Boolean? = null
    @SerializedName("needBlock") private var needBlock: Boolean? = null
    @SerializedName("isCustom") private var isCustom: Boolean? = null

    companion object {
        var counter: Int = 0
        var version: Int = 2
    }
}
