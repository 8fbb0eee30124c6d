/*
 * Carries the optional click listener and the indicator flag that BannerCarousel reads once while
 * it is being built.
 */
package app.banner

import app.banner.BannerCarousel.BannerClickListener

data class BannerCarousalUiState(
    val listener: BannerClickListener?,
    val showIndicater: Boolean
)
