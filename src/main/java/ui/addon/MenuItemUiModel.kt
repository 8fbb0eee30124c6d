/*
 * Holds a menu item's display text and image URL, each empty by default.
 */
package ui.addon

data class MenuItemUiModel(
    val title: String = "",
    val description: String = "",
    val imgUrl: String = "",
    val calories: String = ""
)
