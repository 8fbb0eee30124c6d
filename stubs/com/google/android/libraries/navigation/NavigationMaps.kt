// Stand-in for the Google Navigation SDK's additions to GoogleMap (not served): the SDK's own copy of the Maps SDK gives
// GoogleMap a followMyLocation(GoogleMap.CameraPerspective); here GoogleMap is play-services-maps', which lacks both, so
// the perspective stands here and following the user shows the map's my-location layer.
package com.google.android.libraries.navigation

import android.annotation.SuppressLint
import com.google.android.gms.maps.GoogleMap

object CameraPerspective {
    const val TILTED = 0
}

@SuppressLint("MissingPermission")
fun GoogleMap.followMyLocation(perspective: Int) {
    isMyLocationEnabled = true
}
