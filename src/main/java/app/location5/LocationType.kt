/*
 * Immutable selectable location category: drawable icon, display name and category id.
 */
package app.location5

import androidx.annotation.DrawableRes

data class LocationType(
    @DrawableRes val image: Int,
    val name: String,
    val categoryId: String
)
