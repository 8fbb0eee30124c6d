package app.search4

/** The point a search is centred on, as the search requests carry it. */
data class UserLocation(
    val lat: Float,
    val lng: Float
)
