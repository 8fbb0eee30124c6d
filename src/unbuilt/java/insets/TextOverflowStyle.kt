/*
 * Fixed overflow styles built through a private constructor, so only the companion's instances
 * exist. Each passes its OverflowType to TextOverflow and leaves both collapse thresholds at 0 and
 * both content getters null.
 */
package insets

import androidx.compose.runtime.Composable

class TextOverflowStyle private constructor(
	type: OverflowType,
	minLinesToShowCollapse: Int = 0,
	minCrossAxisSizeToShowCollapse: Int = 0,
	seeMoreGetter: ((TextLayoutState) -> @Composable (() -> Unit)?)? = null,
	collapseGetter: ((TextLayoutState) -> @Composable (() -> Unit)?)? = null
) : TextOverflow(
	type,
	minLinesToShowCollapse,
	minCrossAxisSizeToShowCollapse,
	seeMoreGetter,
	collapseGetter
) {
	companion object {
		/**
		 * Overflow is visible.
		 */
		private val visibleStyle: TextOverflowStyle = TextOverflowStyle(OverflowType.Visible)

		/**
		 * Overflow is clipped.
		 */
		val clipStyle: TextOverflowStyle = TextOverflowStyle(OverflowType.Clip)
	}
}
