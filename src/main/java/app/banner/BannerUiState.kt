/*
 * Holds one banner page: its id and the image reference the holder loads.
 */
package app.banner

data class BannerUiState(
    val id: Int,
    val image: String
)
