/*
 * Holds two optional page numbers, both null unless given.
 */
package search.paging

data class ListingKey(val defaultPage: Int? = null, val otherPage: Int? = null)
