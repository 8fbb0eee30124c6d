/*
 * Builds the icon and label shown for a bookmarked place tag. The Factory table maps known tags to
 * an icon and a localized label. create falls back to a star icon with no label for any other tag,
 * then picks the label.
 */
package app.location2

import android.content.Context
import bookmarks.location.PlaceType
import com.prilaria.R
import com.prilaria.utils.AppPrefs

internal data class BookmarkTagUIModel(
    val tag: PlaceType,
    val icon: Int,
    val label: String
) {
    companion object Factory {
        /**
         * The label resource is nullable so that the fallback pair can carry none.
         */
        private val tagIconMap: Map<PlaceType, Pair<Int, Int?>> = mapOf(
            PlaceType.HOME to (R.drawable.ic_home_icon to R.string.lbl_ready_label_home),
            PlaceType.WORK to (R.drawable.ic_office to R.string.lbl_ready_label_office),
            PlaceType.HOTEL to (R.drawable.ic_hotel to R.string.lbl_hotel),
            PlaceType.PARK to (R.drawable.ic_park to R.string.lbl_park),
            PlaceType.SCHOOL to (R.drawable.ic_school to R.string.lbl_school),
            PlaceType.GYM to (R.drawable.ic_gym to R.string.lbl_gym),
        )

        fun PlaceType.create(context: Context, fallbackLabel: String?, category: String?): BookmarkTagUIModel {
            val (icon, localizedRes) = tagIconMap[this] ?: (R.drawable.ic_bookmark_location_star to null)
            // The localized label is used only for a mapped tag whose bookmark name is empty or
            // equals its category, ignoring case. For example, a WORK bookmark named "work" with
            // category "Work" shows the office string, while one named "Studio" keeps its name.
            val sanitizedName = if (localizedRes != null && (fallbackLabel.isNullOrEmpty() || fallbackLabel.equals(category, ignoreCase = true))) {
                context.getString(localizedRes)
            } else {
                // Reached with a null fallback label only for unmapped tags, where the label
                // is left empty.
                fallbackLabel?.let { PlaceType.getLocalizedName(it, AppPrefs.isArabic) ?: it }.orEmpty()
            }

            return BookmarkTagUIModel(tag = this, icon = icon, label = sanitizedName)
        }

    }

}
