/*
 * Holds an optional Section; when a Section is present, its type name, title and promotional
 * components response are all non-null.
 */
package app.graphql2

public data class PromotionalComponentsHome(
  public val section: Section?,
) {
  public data class Section(
    public val __typename: String,
    public val title: String,
    public val promotionalComponentsResponse: PromotionalComponentsResponse,
  )
}
