package ui.contextmenu

import androidx.compose.ui.graphics.Color

/**
 * A class holding the colors that will be applied to the menu.
 *
 * @param backgroundColor The background color of the menu
 * @param textColor The color for the text of enabled items
 * @param iconColor The color for the icons of enabled items
 * @param disabledTextColor The color for the text of disabled items
 * @param disabledIconColor The color for the icons of disabled items
 */
class ContextMenuColors(
    val backgroundColor: Color,
    val textColor: Color,
    val iconColor: Color,
    val disabledTextColor: Color,
    val disabledIconColor: Color
) {
    /**
     * Two instances holding the same five colors compare equal, so a rebuilt instance matches the
     * previous one.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || other !is ContextMenuColors) return false
        if (backgroundColor != other.backgroundColor) return false
        if (textColor != other.textColor) return false
        if (iconColor != other.iconColor) return false
        if (disabledTextColor != other.disabledTextColor) return false
        if (disabledIconColor != other.disabledIconColor) return false
        return true
    }

    /**
     * Uses the same five fields as equals so equal instances share a hash. Keep both in step when
     * adding a color.
     */
    override fun hashCode(): Int {
        var result = backgroundColor.hashCode()
        result = 31 * result + textColor.hashCode()
        result = 31 * result + iconColor.hashCode()
        result = 31 * result + disabledTextColor.hashCode()
        result = 31 * result + disabledIconColor.hashCode()
        return result
    }

    override fun toString(): String {
        return "ContextMenuColors(backgroundColor=$backgroundColor, textColor=$textColor, iconColor=$iconColor" +
            ", disabledTextColor=$disabledTextColor, disabledIconColor=$disabledIconColor)"
    }
}
