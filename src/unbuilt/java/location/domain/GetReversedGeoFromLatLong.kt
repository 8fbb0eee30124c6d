package location.domain

import bookmarks.location.MapArea
import com.prilaria.bean.ReverseGeocodeBean
import com.prilaria.utils.location.LatLng
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * GetReversedGeoFromLatLong
 *
 * A use-case to request ReverseGeocode api and get `MapArea.NonBookmarkedArea` object as response.
 *
 * @param repo repository used for the reverse geocode request
 */
class GetReversedGeoFromLatLong(private val repo: LocationRepository) {

    /**
     * Callers that pass no reason send "home" as the call reason to the repository.
     */
    fun reverseGeocode(
        latLng: LatLng,
        callReason: String = "home",
    ): Flow<ReverseGeocodeBean> = repo.reverseGeocode(latLng, callReason)

    /**
     * The input coordinates are kept with each geocode result, so the area holds the requested
     * point rather than any point the response may carry.
     */
    internal operator fun invoke(latLng: LatLng): Flow<MapArea.NonBookmarkedArea> = reverseGeocode(latLng)
        .map { reverseGeocodeBean -> MapArea.NonBookmarkedArea(latLng, reverseGeocodeBean) }
}
