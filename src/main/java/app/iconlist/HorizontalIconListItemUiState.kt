/*
 * One icon-list entry: an id for diffing, an optional label and an image source.
 */
package app.iconlist

data class HorizontalIconListItemUiState(val id: Int, val name: String? = null, val image: String)
