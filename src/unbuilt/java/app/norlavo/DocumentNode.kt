/*
 * A document node that holds its child nodes and a compatMode starting as "BackCompat".
 */
package app.norlavo

internal class DocumentNode(
    id: Int,
    @field:ij.c_2("childNodes") private val childNodes: List<IdentifiedNode<*>>
) : IdentifiedNode<Any>(
    id,
    type = NodeType.Document.value
) {

    @field:ij.c_2("compatMode")
    private var compatMode = "BackCompat"
}
