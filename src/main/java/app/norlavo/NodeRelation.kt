package app.norlavo

import com.google.gson.annotations.SerializedName

/**
 * parentId and nextId may be null; JSON keys come from the SerializedName names.
 */
internal class NodeRelation(
    @SerializedName("node") private val node: IdentifiedNode,
    @SerializedName("parentId") private val parentId: Int?,
    @SerializedName("nextId") private val nextId: Int?,
)
