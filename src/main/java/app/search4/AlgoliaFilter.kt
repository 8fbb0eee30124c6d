package app.search4

import listing.TagSeparator

/**
 * Container class to represent an Algolia filter.
 */
data class AlgoliaFilter(val filter: String, val separator: TagSeparator = TagSeparator.AND)
