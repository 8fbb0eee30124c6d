/*
 * Gson payload for one mutation record, listing added nodes, removed links and attribute changes.
 * The source is always the mutation value, texts is always empty, and Gson omits the null iframe
 * flag by default.
 */
package app.norlavo

import com.google.gson.annotations.SerializedName

class MutationData(
    @SerializedName("adds") private val adds: List<NodeRelation>,
    @SerializedName("removes") private val removes: List<ParentLink>,
    @SerializedName("attributes") private val attributes: List<NodeAttributes>,
) {
    @SerializedName("source") private val source = IncrementalSource.Mutation.value
    @SerializedName("texts") private val texts: List<Any> = emptyList()
    @SerializedName("isAttachIframe") private val isAttachIframe: Boolean? = null
}
