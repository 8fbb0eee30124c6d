package butler.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.prilaria.R

/**
 * Extracted content composable functions for dropdown menu items
 */
object DropdownMenuItems {

    /**
     * Switch to services menu item
     */
    val switchToServicesItem: @Composable RowScope.() -> Unit = {
        Text(stringResource(R.string.switch_to_prilaria_services))
    }

    /**
     * Start New Chat menu item
     */
    val startNewChatItem: @Composable RowScope.() -> Unit = {
        Text(stringResource(R.string.start_a_new_chat))
    }
}
