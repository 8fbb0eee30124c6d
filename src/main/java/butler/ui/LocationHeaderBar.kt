/*
 * Renders the chat screen's header: a "delivering to" label, and under it a row with a close icon,
 * a bordered location pill and an overflow menu. The composable keeps one piece of local state,
 * whether the dropdown is open. It also reads the view model's sending flow to lock the pill while
 * a message is being sent. Clicks are not handled here but passed to the caller's callbacks, and
 * menu picks close the menu first and then report a MenuActionType.
 */
package butler.ui

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.DropdownMenu
import androidx.compose.material.DropdownMenuItem
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.butler.ButlerChatViewModel
import app.modifier.safeClickable
import app.ui3.background1
import app.ui3.info
import app.ui3.metallicSilver
import app.ui3.mountainMeadow
import app.ui3.platinum
import com.prilaria.R
import com.prilaria.butler.ui.model.Location
import com.prilaria.butler.ui.model.MenuActionType

/**
 * Location header: a "delivering to" label above a row with the close button,
 * the location pill (pin, title, dropdown arrow) and the overflow menu.
 */
@Composable
fun showLocationHeader(
    viewModel: ButlerChatViewModel,
    currentLocation: Location,
    onCloseClick: () -> Unit = {},
    onLocationClick: () -> Unit = {},
    onMenuAction: (MenuActionType) -> Unit = {},
    menuEnabled: Boolean = true
) {
    // remember keeps this flag across recompositions only, not across a configuration change, so
    // after recreation the menu starts closed.
    var isMenuOpen by remember { mutableStateOf(false) }
    // With initialValue = true, the first frame before the flow emits treats a send as in
    // progress: the pill is green, has no arrow and cannot be tapped.
    val sendingState by viewModel.sending.collectAsStateWithLifecycle(initialValue = true)

    // The top padding is the status bar inset plus 10.dp, so the label never sits under the system
    // bar; with a 24.dp inset the label starts 34.dp from the top.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = WindowInsets.statusBars.asPaddingValues().calculateTopPadding() + 10.dp)
            .padding(horizontal = 16.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            text = stringResource(R.string.delivering_to),
            style = TextStyle(
                color = MaterialTheme.colors.info,
                fontSize = 10.sp,
                fontWeight = FontWeight.Light
            )
        )
        Spacer(modifier = Modifier.height(2.dp))
        Row(modifier = Modifier.wrapContentWidth()) {
            // Close button at start
            Icon(
                painter = painterResource(id = R.drawable.ic_close_butler),
                contentDescription = stringResource(id = R.string.lbl_close),
                modifier = Modifier
                    .size(24.dp)
                    .safeClickable(onClick = onCloseClick),
                tint = Color.Unspecified
            )
            Spacer(modifier = Modifier.width(8.dp))

            // Location pill, clickable only while no message is being sent
            Box(
                modifier = Modifier.weight(1f),
                contentAlignment = Alignment.Center
            ) {
                // The pill fills the Box's leftover width only as far as its content needs,
                // centered. Because padding comes before safeClickable, the click area covers only
                // the content inside the 8.dp and 4.dp padding. Within the fixed 24.dp height that
                // leaves 16.dp for the content.
                Row(
                    modifier = Modifier
                        .height(24.dp)
                        .clip(RoundedCornerShape(12.dp))
                        .border(1.dp, MaterialTheme.colors.background1, RoundedCornerShape(12.dp))
                        .padding(horizontal = 8.dp, vertical = 4.dp)
                        .safeClickable(enabled = !sendingState, onClick = onLocationClick),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // The pin and the title share one rule: both are mountainMeadow while sending.
                    // When idle, the pin keeps its drawable colors through Color.Unspecified, and
                    // the title turns metallicSilver.
                    Icon(
                        painter = painterResource(id = R.drawable.ic_butler_location),
                        contentDescription = stringResource(id = R.string.title_pic_location),
                        modifier = Modifier.size(10.dp),
                        tint = if (sendingState) MaterialTheme.colors.mountainMeadow else Color.Unspecified
                    )
                    Spacer(modifier = Modifier.width(4.dp))
                    // The title wins over the address. When both are null the pill shows empty
                    // text but keeps its pin and border, and long text is cut to one line with an
                    // ellipsis.
                    Text(
                        text = currentLocation.title ?: currentLocation.address ?: "",
                        color = if (sendingState) {
                            MaterialTheme.colors.mountainMeadow
                        } else {
                            MaterialTheme.colors.metallicSilver
                        },
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = TextStyle(fontSize = 10.sp, fontWeight = FontWeight.Bold)
                    )
                    // The dropdown arrow appears exactly when the pill is clickable, that is when
                    // sendingState is false and a tap calls onLocationClick.
                    if (!sendingState) {
                        Spacer(modifier = Modifier.width(4.dp))
                        Icon(
                            painter = painterResource(R.drawable.ic_butler_down_arrow),
                            contentDescription = stringResource(id = R.string.title_pic_location),
                            modifier = Modifier.size(12.dp),
                            tint = Color.Unspecified
                        )
                    }
                }
            }
            Spacer(modifier = Modifier.width(2.dp))

            // Menu icon at end
            Box {
                // menuEnabled both gates the click and greys the icon to platinum. Disabling it
                // stops the menu from opening, but a menu already open stays open until dismissed.
                Icon(
                    painter = painterResource(id = R.drawable.ic_menu_vertical_black),
                    contentDescription = stringResource(id = R.string.lbl_menu),
                    modifier = Modifier
                        .size(24.dp)
                        .safeClickable(enabled = menuEnabled) { isMenuOpen = true },
                    tint = if (menuEnabled) Color.Black else MaterialTheme.colors.platinum
                )

                // The menu anchors to the enclosing Box, so it opens at the icon. Its dismiss
                // request, such as a tap outside, resets the flag.
                DropdownMenu(
                    expanded = isMenuOpen,
                    onDismissRequest = { isMenuOpen = false }
                ) {
                    // Each item clears isMenuOpen before calling onMenuAction, so the menu is
                    // already collapsed when the caller handles the action. The row content comes
                    // from DropdownMenuItems, which gets the item's RowScope as this.
                    DropdownMenuItem(onClick = {
                        isMenuOpen = false
                        onMenuAction(MenuActionType.START_NEW_CHAT)
                    }) {
                        DropdownMenuItems.startNewChatItem(this)
                    }
                    DropdownMenuItem(onClick = {
                        isMenuOpen = false
                        onMenuAction(MenuActionType.SWITCH_TO_PRILARIA_SERVICE)
                    }) {
                        DropdownMenuItems.switchToServicesItem(this)
                    }
                }
            }
        }
    }
}
