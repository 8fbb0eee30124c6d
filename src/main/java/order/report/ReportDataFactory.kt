/*
 * Builds a DropoffLocation from the caller's drop-off data plus device state read from Utils at
 * call time: the current position, location permission, and whether the location was picked by
 * hand on the map.
 */
package order.report

import app.common.Utils
import unnamed.DropoffLocation

class ReportDataFactory {

    fun buildOrderReport(
        utils: Utils,
        screenName: String,
        dropOffLat: String,
        dropOffLng: String,
        dropOffAddress: String,
        isLocationInBookmark: Boolean,
        orderId: String
    ): DropoffLocation {
        return DropoffLocation(
            dropOffLatitude = dropOffLat,
            dropOffLongitude = dropOffLng,
            dropOffAddress = dropOffAddress,
            screenName = screenName,
            isLocationInBookmark = isLocationInBookmark,
            currentLocation = utils.latLng,
            isLocationPermission = Utils.checkLocationPermission(utils.context),
            isManualLocation = utils.locationHelper.isManualPickedOnMap(),
            orderId = orderId
        )
    }
}
