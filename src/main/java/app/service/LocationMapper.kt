package app.service

import app.search4.UserLocation
import com.prilaria.data.repo.models.searchv3.LocationPoint

fun UserLocation.toLocationPoint(): LocationPoint {
    return LocationPoint(lat = this.lat, lng = this.lng)
}
