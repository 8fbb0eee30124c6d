package app.addon.ui

import androidx.compose.ui.graphics.Color
import theme.PrimaryTextColor
import ui.addon.AddOnHeaderData
import ui.addon.HeaderState

/** Colours of an add-on group's header and its badge, by the header's state. */
data class AddOnHeaderStyle(
    val titleColor: Color,
    val badgeBackground: Color,
    val badgeTextColor: Color,
    val showCheckIcon: Boolean,
)

val AddOnHeaderData.style: AddOnHeaderStyle
    get() = when (state) {
        HeaderState.OPTIONAL_DEFAULT -> AddOnHeaderStyle(PrimaryTextColor, Color(0xFFEEEEEE), Color(0xFF757575), false)
        HeaderState.REQUIRED_DEFAULT -> AddOnHeaderStyle(PrimaryTextColor, Color(0xFFE0E0E0), PrimaryTextColor, false)
        HeaderState.REQUIRED_FAILURE -> AddOnHeaderStyle(Color(0xFFD32F2F), Color(0xFFFDECEA), Color(0xFFD32F2F), false)
        HeaderState.SUCCESS -> AddOnHeaderStyle(PrimaryTextColor, Color(0xFFE6F9F1), Color(0xFF00A35E), true)
    }
