package app.graphql2

/**
 * Data class representing page info for pagination
 * @property hasPreviousPage Whether there is a previous page
 * @property hasNextPage Whether there is a next page
 * @property endCursor Optional cursor for the end of the page
 * @property startCursor Optional cursor for the start of the page
 */
data class PageInfoModel(
    val hasPreviousPage: Boolean,
    val hasNextPage: Boolean,
    val endCursor: String?,
    val startCursor: String?
)
