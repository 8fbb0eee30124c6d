package app.service

import app.search4.UserLocation
import com.prilaria.data.repo.models.searchv3.LocationPoint

fun UserLocation.toLocationPoint(): LocationPoint {
    return LocationPoint(latitude = this.lat, longitude = this.lng)
}
