package app.search.filter

/** A key/value filter on the search index's item fields (names as MenuResult reads them). */
data class SearchFilter(val key: String, val value: String)

object SearchFilterFactory {
    fun default(isOnline: Boolean) = SearchFilter("is_online", isOnline.toString())

    fun byBranch(branchId: Int) = SearchFilter("branch_id", branchId.toString())

    fun byCategory(categoryId: Int) = SearchFilter("category_id", categoryId.toString())
}
