/*
 * Holds the selection rows plus loading and dismissal flags for rendering.
 */
package app.location.selection

data class DropOffLocationOptionsUIModel(
    val selections: List<LocationSelectionItem>,
    val showLoading: Boolean,
    val canDismiss: Boolean
)
