package app.norlavo

/**
 * Text node of a snapshot
 */
class TextSnapshotNode(
    @field:ij.c("textContent")
    private var textContent: String,
    id: Int
) : IdentifiedNode(id, NodeType.Text.value) {
    /**
     * Every text node starts with isStyle true, and nothing here changes it.
     */
    @field:ij.c("isStyle")
    private var isStyle: Boolean? = true
}
