package app.norlavo

import json.JsonField

class MutationData(
    @JsonField("adds") private val adds: List<NodeRelation>,
    @JsonField("removes") private val removes: List<ParentLink>,
    @JsonField("attributes") private val attributes: List<NodeAttributes>,
) {
    /**
     * source is always the Mutation value, texts always empty and isAttachIframe always null.
     */
    @JsonField("source") private val source = IncrementalSource.Mutation.value
    @JsonField("texts") private val texts: List<Any> = emptyList()
    @JsonField("isAttachIframe") private val isAttachIframe: Boolean? = null
}
