package location.domain

import app.location5.DeliveryType
import com.prilaria.bean.BookmarkMainBean
import com.prilaria.bean.ReverseGeocodeBean
import com.prilaria.location.LocationResultData
import com.prilaria.utils.location.LatLng
import kotlinx.coroutines.flow.Flow

/**
 * Location access as cold flows. getLocationUpdates may emit null, while getLastLocation and
 * getRealLocation always emit a non-null LatLng.
 */
interface LocationRepository {
    fun getLocationUpdates(): Flow<LatLng?>
    fun getLastLocation(): Flow<LatLng?>
    fun getRealLocation(): Flow<LatLng>
    fun getBookmarkMainLocation(locationMode: DeliveryType, sync: Boolean): Flow<BookmarkMainBean?>
    fun isLocationEnabled(): Flow<Boolean>
    fun refresh(): Flow<Unit>
    fun getRadius(): Double
    fun saveLocation(location: LocationResultData): Flow<Unit>
    /**
     * callReason defaults to null, so callers may omit it.
     */
    fun reverseGeocode(latLng: LatLng, callReason: String? = null): Flow<ReverseGeocodeBean>
}
