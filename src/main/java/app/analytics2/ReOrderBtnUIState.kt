/*
 * Reorder button state: two visibility flags, a message and an icon URL.
 */
package app.analytics2

data class ReOrderBtnUIState(
    val isReorderButtonVisible: Boolean = false,
    val isReorderUnavailableVisible: Boolean = false,
    val reorderMessage:String? = "",
    val iconUrl:String? = ""
)
