/*
 * Memoizes reverse-geocode results in a ConcurrentHashMap that getAddress and putAddress share;
 * entries are never removed, so the map only grows.
 */
package app.location.data

import com.prilaria.bean.ReverseGeocodeBean
import com.prilaria.utils.location.LatLng
import java.util.concurrent.ConcurrentHashMap

class ReverseGeocodeCache {
    private var cache = ConcurrentHashMap<String, ReverseGeocodeBean>()

    private fun cacheKey(latLng: LatLng): String {
        // Uses the exact Double text, so 24.7 and 24.70001 map to different keys and miss each
        // other.
        return "${latLng.latitude},${latLng.longitude}"
    }

    fun getAddress(latLng: LatLng): ReverseGeocodeBean? {
        return cache[cacheKey(latLng)]
    }

    fun putAddress(latLng: LatLng, reverseGeocode: ReverseGeocodeBean) {
        cache[cacheKey(latLng)] = reverseGeocode
    }
}
