/*
 * Checks whether a store's distance, given in meters, lies inside its ordering radius in
 * kilometers. The second check also passes whenever delivery areas are enabled.
 */
package listing

import com.prilaria.utils.AppUtils

object DeliveryRangeChecker {
    fun isWithinDeliveryRange(
        matchedGeoLocationDistance: Int?,
        orderingDistance: Double?
    ): Boolean {
        val actualKm = AppUtils.metersToKilometers(matchedGeoLocationDistance ?: 0)
        val maxKm = orderingDistance
        // A null radius, a radius of 0.0 or less, or a NaN radius all pass for any distance,
        // because each comparison is negated. A null distance counts as 0.
        return maxKm == null || !(maxKm > 0.0) || !(actualKm > maxKm)
    }

    fun isWithinDeliveryRangeOrArea(
        matchedGeoLocationDistance: Int?,
        orderingDistance: Double?,
        isDeliverAreaEnabled: Boolean
    ): Boolean {
        val actualKm = AppUtils.metersToKilometers(matchedGeoLocationDistance ?: 0)
        val maxKm = orderingDistance
        return maxKm == null || !(maxKm > 0.0) || !(actualKm > maxKm) || isDeliverAreaEnabled
    }
}
