/*
 * Holds a list of components that may be null, and any entry in it may also be null.
 */
package app.graphql2

data class PromotionalComponentsResponse(val components: List<Component?>?) {
    data class Component(
        val __typename: String,
        val promotionalComponentFields: PromotionalComponentFields
    )
}
