package app.search4

data class SearchInfo(
    val indexId: Int,
    val queryID: String?,
    val nbPages: Int?,
    val nbHits: Int?,
    val facets: Map<String, List<Pair<String, Int>>>?
) {
    /**
     * Merges the current facets with the given ones.
     *
     * @param item The new instance to merge.
     * @return A new [SearchInfo] instance.
     */
    fun merge(item: SearchInfo?): SearchInfo {
        // Either early return keeps this instance unchanged, including indexId, queryID, nbPages
        // and nbHits.
        if (item == null) return this
        if (item.facets.isNullOrEmpty()) return this

        if (facets.isNullOrEmpty()) {
            // Only facets come from item; every other field stays from this instance.
            return copy(facets = item.facets)
        }

        val mappedFacets = facets.toMutableMap()

        for ((key, value) in item.facets.entries) {
            // copy the items
            val facets = value.toMutableList()
            // get the item which shall be replaced; keys not yet present are added as given
            val mergedFacets = mappedFacets[key]?.toMutableList()?.let { mfItem ->
                // find matches which occur in the given collection and replace them first if possible
                for (indexedItem in mfItem.withIndex()) {
                    val newItem = facets.firstOrNull { it.first == indexedItem.value.first }
                    if (newItem != null) {
                        // Counts of equal values add up, e.g. [red 2] with [red 3, blue 1] gives
                        // [red 5, blue 1].
                        mfItem[indexedItem.index] = indexedItem.value.first to (indexedItem.value.second + newItem.second)
                        // Removed so the match is not appended again by addAll.
                        facets.remove(newItem)
                    }
                }
                mfItem.addAll(facets)
                mfItem
            }
            if (mergedFacets != null) {
                mappedFacets[key] = mergedFacets
            } else {
                mappedFacets[key] = facets
            }
        }

        return copy(facets = mappedFacets)
    }
}
