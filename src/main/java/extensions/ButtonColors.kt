package extensions

import android.content.res.ColorStateList
import com.google.android.material.button.MaterialButton

/**
 * Colours a button's label and icon with the first of the server's colour strings; a missing or
 * malformed list leaves the default (black).
 */
fun setButtonColors(button: MaterialButton, colors: List<String>?) {
    val color = colors?.firstOrNull().parseColor()
    button.setTextColor(color)
    button.iconTint = ColorStateList.valueOf(color)
}
