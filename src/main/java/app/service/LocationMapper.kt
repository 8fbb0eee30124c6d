package app.service

import app.search4.UserLocation
import com.prilaria.data.repo.models.searchv3.LocationPoint

fun UserLocation.toLocationPoint(): LocationPoint {
    // The source field is named lon while LocationPoint names it lng.
    return LocationPoint(lat = this.lat, lng = this.lon)
}
