package location.domain

import app.common.Logger
import app.location5.DeliveryType
import com.prilaria.bean.BookmarkPlaceBean
import com.prilaria.utils.AppUtils
import com.prilaria.utils.location.LatLng
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach

class GetClosestBookmarkedLocation(
    private val getBookmarkedLocations: GetBookmarkMainByLocationMode,
    private val locationRepository: LocationRepository,
    private val dispatcher: CoroutineDispatcher
) {
    private val tag = "GetClosestBookmarkedLocation"

    /**
     * Emits null whenever no bookmark lies within the radius, once per bookmark list from the
     * source.
     */
    operator fun invoke(
        location: LatLng,
        shouldSync: Boolean = false
    ): Flow<BookmarkPlaceBean?> {
        Logger.debug(
            "$tag: Getting closest bookmark for location - " +
                "lat=${location.latitude}, lng=${location.longitude}, shouldSync=$shouldSync"
        )
        // Bookmarks are requested for DROPOFF but only the pickup list is searched; a null pickup
        // list is treated as empty.
        return getBookmarkedLocations(
            locationMode = DeliveryType.DROPOFF,
            shouldSync = shouldSync
        )
            .onEach { bookmarks ->
                val pickupBookmarks = bookmarks?.pickup.orEmpty()
                Logger.debug("$tag: Retrieved ${pickupBookmarks.size} bookmarks from saved bookmarks")
            }
            .map {
                // The radius is read on every emission, so a changed radius applies to the next
                // bookmark list.
                val maxDistanceFromBookmark = locationRepository.getRadius()
                Logger.debug("$tag: Max distance from bookmark: $maxDistanceFromBookmark meters")
                val pickupBookmarks = it?.pickup.orEmpty()
                val closestBookmark = findClosestBookmark(
                    location,
                    maxDistanceFromBookmark,
                    pickupBookmarks
                )
                if (closestBookmark != null) {
                    Logger.debug(
                        "$tag: Closest bookmark found - " +
                            "name: ${closestBookmark.name}, " +
                            "id: ${closestBookmark.id}, " +
                            "lat: ${closestBookmark.latitude}, " +
                            "lng: ${closestBookmark.longitude}"
                    )
                } else {
                    Logger.debug("$tag: No bookmark found within radius")
                }
                closestBookmark
            }
            .flowOn(dispatcher)
    }

    private fun findClosestBookmark(
        location: LatLng,
        maxDistanceFromBookmark: Double,
        bookmarks: List<BookmarkPlaceBean>
    ): BookmarkPlaceBean? {
        // Only the nearest bookmark is tested against the radius, so farther ones are never
        // returned; ties go to the first in list order. An empty list returns null.
        val closestBookmark = bookmarks.minByOrNull { bookmark ->
            AppUtils.distanceInMeters(
                location.latitude,
                location.longitude,
                bookmark.latitude.toDouble(),
                bookmark.longitude.toDouble()
            )
        } ?: return null
        // Recomputes the winner's distance because minByOrNull returns the element, not its key.
        val distance = AppUtils.distanceInMeters(
            location.latitude,
            location.longitude,
            closestBookmark.latitude.toDouble(),
            closestBookmark.longitude.toDouble()
        )
        // The radius check is inclusive, so a bookmark exactly maxDistanceFromBookmark metres away
        // still counts; with a radius of 100, a bookmark 100.0 m away is returned.
        return if (distance <= maxDistanceFromBookmark) {
            closestBookmark
        } else {
            null
        }
    }
}
