/*
 * Holds the icon, label and tint resources for the displayed location row.
 */
package app.location2

import androidx.annotation.ColorRes
import com.prilaria.R

internal data class DisplayedLocationUIModel(
    val icon: Int,
    val label: String,
    @ColorRes val tint: Int = R.color.jungle_green_ronchi_gradient_from,
)
