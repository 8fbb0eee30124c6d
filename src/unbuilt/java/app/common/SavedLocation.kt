package app.common

import com.prilaria.bean.BookmarkPlaceBean
import com.prilaria.utils.location.LatLng

/** A location the user saved (picked by hand): its bookmark if it was one, its title and point. */
class SavedLocation(
    private val bookmark: BookmarkPlaceBean?,
    private val title: String,
    private val latLng: LatLng,
) {
    fun bookmarkPlaceBean(): BookmarkPlaceBean? = bookmark

    fun title(): String = title

    fun latLng(): LatLng = latLng
}
