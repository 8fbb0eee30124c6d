package app.graphql.input

/**
 * The courier's current position sent with the DradeLin shift operations; LocationInputAdapter2
 * writes both coordinates.
 */
data class CurrentPositionInput(
    val latitude: Double,
    val longitude: Double,
)
