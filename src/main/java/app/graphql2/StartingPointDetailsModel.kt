/*
 * Holds a starting point's id, identifier, name, coordinates and radius, all as non-null values.
 */
package app.graphql2

public data class StartingPointDetailsModel(
  public val id: String,
  public val identifier: String,
  public val lat: Double,
  public val lng: Double,
  public val name: String,
  public val radius: Double,
)
