/*
 * Holds a string resource id and its format arguments, which are empty by default.
 */
package ui.addon

import androidx.annotation.StringRes

data class HeaderDescription(
    @StringRes val resId: Int,
    val args: List<Any> = emptyList()
)
