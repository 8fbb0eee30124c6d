package app.norlavo

import json.JsonField

/**
 * parentId and nextId may be null; JSON keys come from the JsonField names.
 */
internal class NodeRelation(
    @JsonField("node") private val node: IdentifiedNode,
    @JsonField("parentId") private val parentId: Int?,
    @JsonField("nextId") private val nextId: Int?,
)
