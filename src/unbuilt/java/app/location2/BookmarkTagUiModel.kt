package app.location2

import android.content.Context
import androidx.annotation.DrawableRes
import bookmarks.location.PlaceType
import com.prilaria.R
import com.prilaria.utils.AppPrefs

/**
 * The icon and title a saved-address row shows: the icon of its place type, and its own name, or
 * when it has none the place type's name in the app language, or else its category.
 */
internal data class BookmarkTagUiModel(
    @DrawableRes val icon: Int,
    val label: String
) {
    companion object {

        val factory get() = this

        fun create(
            placeType: PlaceType,
            context: Context,
            tagName: String?,
            tagType: String?
        ): BookmarkTagUiModel {
            val label = tagName?.takeIf { it.isNotEmpty() }
                ?: PlaceType.getLocalizedName(tagType.orEmpty(), AppPrefs.isArabic)
                ?: tagType.orEmpty()
            return BookmarkTagUiModel(iconOf(placeType), label)
        }

        @DrawableRes
        private fun iconOf(placeType: PlaceType): Int = when (placeType) {
            PlaceType.HOME -> R.drawable.ic_home_black
            PlaceType.WORK -> R.drawable.ic_work
            PlaceType.PARK -> R.drawable.ic_park
            PlaceType.HOTEL -> R.drawable.ic_hotel
            PlaceType.SCHOOL -> R.drawable.ic_school
            PlaceType.GYM -> R.drawable.ic_gym
            PlaceType.OTHER -> R.drawable.ic_dropoff_location_map_pin
        }
    }
}
