/*
 * Builds request parameter maps and makes two remote calls, a reverse geocode and a bookmark
 * lookup, each wrapped in a flow moved to ioDispatcher. Both paths add the session's user code and
 * language through addCommonParams and execute the request directly inside the flow block. A
 * missing body, or a response code above 300, becomes an IllegalStateException thrown from inside
 * that block.
 */
package app.location.data

import app.extensions.UserSessionStore
import app.broadcast.callbackFlow
import app.network.api.MainApi
import app.network.api.ReverseGeocodeApi
import com.prilaria.bean.BookmarkMainBean
import com.prilaria.bean.ReverseGeocodeBean
import com.prilaria.utils.location.LatLng
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn

class LocationsRemoteDataSource(
    private val apiService: MainApi,
    private val geocoderAPI: ReverseGeocodeApi,
    private val userSessionStore: UserSessionStore,
    private val ioDispatcher: CoroutineDispatcher = Dispatchers.IO
) {
    /**
     * Writes the two session values into the caller's map and overwrites any existing
     * current_user_id or language entry; null values are allowed by the map type.
     */
    private fun addCommonParams(data: MutableMap<String, String?>) {
        data["current_user_id"] = userSessionStore.getCode()
        data["language"] = userSessionStore.getLanguage()
    }

    fun getAddressFromLatLong(
        latLng: LatLng,
        callReason: String
    ): Flow<ReverseGeocodeBean> = callbackFlow {
        val data = mutableMapOf<String, String?>()
        addCommonParams(data)
        data["latitude"] = latLng.latitude.toString()
        data["longitude"] = latLng.longitude.toString()
        data["call_reason"] = callReason

        val response = geocoderAPI.getReverseGeocode(data).execute()
        // A null body throws; a body with code 301 or higher also throws, while 300 and below, for
        // example 200, pass through and become the block's result.
        val reverseGeocode = response.body() ?: error("Network error")
        if (reverseGeocode.code > 300) error("API error with code ${reverseGeocode.code}")
        reverseGeocode
    }.flowOn(ioDispatcher) // Network call runs on ioDispatcher

    fun getBookmarkedLocations(orderType: String): Flow<BookmarkMainBean> = callbackFlow {
        val request = mutableMapOf<String, String?>("order_type" to orderType)
        addCommonParams(request)
        // The user code is sent twice here: as the first argument and again as current_user_id
        // inside the map.
        val response = apiService
            .getBookmarkLocations(userSessionStore.getCode(), request)
            .execute()
        val responseBody = response.body() ?: error("Network error")

        if (responseBody.code > 300) error("API error with code ${responseBody.code}")

        responseBody.bookmarks
    }.flowOn(ioDispatcher)
}
