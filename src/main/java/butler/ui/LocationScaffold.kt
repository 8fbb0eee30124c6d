/*
 * Builds a full-screen layout with a location header, a content slot that takes the remaining
 * height, and, when the menu is enabled, an optional voice tooltip and the chat input at the
 * bottom. The outer Box uses imePadding, so everything rises above the on-screen keyboard.
 * Keyboard visibility comes from the IME inset and is passed to the content slot and used for the
 * input's bottom padding. Tooltip visibility comes from the view model's showVoiceTooltip state.
 * While the tooltip shows, a transparent overlay covers the screen and dismisses it through
 * dismissVoiceTooltip on any tap.
 */
package butler.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.ime
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp
import app.butler.ButlerChatViewModel
import com.prilaria.butler.ui.model.MenuActionType

@Composable
fun showLocationScaffold(
    viewModel: ButlerChatViewModel,
    isLocationServiceOn : Boolean = true,
    isMenuEnabled: Boolean = true,
    onCloseClick: () -> Unit,
    onLocationClick: () -> Unit,
    onMenuItemClick: (MenuActionType) -> Unit,
    content: @Composable (
        columnScope: ColumnScope,
        isKeyboardVisible: Boolean
    ) -> Unit
)  {

    // Track keyboard visibility
    val keyboardOffset = WindowInsets.ime
    // Density is needed because getBottom returns the IME inset in pixels.
    val density = LocalDensity.current

    //Check keyboard visible
    val isKeyboardVisible by remember(keyboardOffset, density) {
        // derivedStateOf makes readers recompose only when the boolean flips, not on every pixel
        // of the keyboard animation. For example, an inset of 0 gives false, and 300px while the
        // keyboard opens gives true.
        derivedStateOf {
            keyboardOffset.getBottom(density) > 0
        }
    }

    // The by delegate means showVoiceTooltip is a Boolean state, so reading it here recomposes the
    // scaffold whenever the tooltip is shown or dismissed.
    val showBottomMenu by viewModel.showVoiceTooltip
    // Main container
    Box(
        modifier = Modifier
            .fillMaxSize()
            .imePadding()
    ) {

        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            //Location Header
            val locationState=viewModel.locationState.value
            // Reading locationState.value during composition subscribes this scope, so the header
            // recomposes when the location state changes.
            showLocationHeader(viewModel,locationState, onCloseClick, onLocationClick, onMenuItemClick, isLocationServiceOn)


            // Location Content
            Column(
                modifier = Modifier
                    .weight(1f)
            ) {
                 // The caller gets this weighted Column's scope and the keyboard flag, so it can
                 // use ColumnScope modifiers and adapt its layout.
                 content(this, isKeyboardVisible)
            }
            // When isMenuEnabled is false, neither the tooltip nor ChatInput is composed, and the
            // content fills everything below the header.
            if (isMenuEnabled) {
                // The tooltip only appears when the menu is enabled, and the dismiss overlay below
                // is gated on the same condition.
                if (showBottomMenu) {
                    Box(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(
                                horizontal = 25.dp,
                                vertical = 5.dp
                            ),
                        contentAlignment = Alignment.CenterEnd
                    ) {
                        Tooltip(
                        )
                    }
                }
                // The bottom padding is 57dp with the keyboard hidden and 16dp while it shows.
                // imePadding already lifts the input above the keyboard.
                ChatInput(
                    viewModel,
                    modifier = Modifier
                        .padding(
                            horizontal = 16.dp
                        ).padding(bottom = if(!isKeyboardVisible) 57.dp else 16.dp)
                )
            }
        }
        // The overlay comes after the Column inside the Box, so it draws on top and catches taps
        // anywhere, including over the tooltip, header and input. A null indication suppresses the
        // ripple.
        if (isMenuEnabled && showBottomMenu) {
            // Transparent overlay that dismisses the tooltip when tapped
            var interactionSource = remember { MutableInteractionSource() }
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .background(
                        color = Color.Transparent,
                    )
                    .clickable(
                        interactionSource = interactionSource,
                        indication = null,
                        onClick = {
                            viewModel.dismissVoiceTooltip()
                        }
                    )
            )
        }
    }
}
