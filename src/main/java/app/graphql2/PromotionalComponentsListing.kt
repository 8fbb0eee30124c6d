/*
 * Holds an optional section carrying its typename, title and promotional components response.
 */
package app.graphql2

data class PromotionalComponentsListing(
    val section: Section?
) {
    data class Section(
        val __typename: String,
        val title: String,
        val promotionalComponentsResponse: PromotionalComponentsResponse
    )
}
