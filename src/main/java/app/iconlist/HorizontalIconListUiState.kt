/*
 * Row settings: the title text and the listener for selected items.
 */
package app.iconlist

data class HorizontalIconListUiState(
    val title: String,
    val listener: HorizontalIconListView.HorizontalIconListItemListener
)
