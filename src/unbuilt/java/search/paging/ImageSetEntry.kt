package search.paging

/**
 * Paging key of the category item search: the next page of the first (default) listing and the
 * page of the fallback listing that follows it; null when that listing has no further page.
 */
data class ImageSetEntry(val first: Int?, val second: Int?) {
    fun nextPage(): Int? = first

    fun endPage(): Int? = second
}
