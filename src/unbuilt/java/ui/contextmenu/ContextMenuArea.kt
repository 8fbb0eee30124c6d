package ui.contextmenu

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.round

/**
 * Shows the context menu popup at the offset where [state] was opened; shows nothing while closed.
 */
@Composable
fun ContextMenu(
    state: ContextMenuState,
    onDismissRequest: () -> Unit,
    modifier: Modifier = Modifier,
    items: ContextMenuScope.() -> Unit
) {
    val status = state.status

    // Nothing is composed while the menu is closed, so the popup leaves composition as soon as the
    // state closes.
    if (status !is ContextMenuState.Status.Open) return

    // Keyed on status, the position provider is rebuilt only when the open status, and with it the
    // offset, changes.
    val popupPositionProvider = remember(status) {
        // round() snaps the float offset to whole pixels. For example, (10.6, 3.2) becomes (11,
        // 3).
        ContextMenuPopupPositionProvider(status.offset.round())
    }

    ContextMenuPopup(
        popupPositionProvider,
        onDismissRequest,
        modifier,
        items
    )
}

/**
 * A Composable area that displays a context menu popup driven by [state].
 *
 * @param state Manages the status of the popup.
 * @param onDismissRequest Called when the menu asks to be dismissed.
 * @param items The items contained in the menu.
 * @param enabled When false, the context menu input handling is not applied to the area.
 * @param content The content to be displayed inside the area.
 */
@Composable
fun ContextMenuArea(
    state: ContextMenuState,
    onDismissRequest: () -> Unit,
    items: ContextMenuScope.() -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    content: @Composable () -> Unit
) {
    // propagateMinConstraints passes the area's minimum size on to the content.
    Box(
        modifier = when {
            // When disabled, no pointer input is attached. A state that is already open still
            // shows the menu.
            enabled -> contextMenuPointerInput(
                modifier = modifier,
                contextMenuState = state
            )
            else -> modifier
        },
        propagateMinConstraints = true
    ) {
        content()

        ContextMenu(
            state = state,
            onDismissRequest = onDismissRequest,
            items = items
        )
    }
}
