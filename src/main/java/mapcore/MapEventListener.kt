package mapcore

/**
 * Map events a MapProvider forwards from the underlying map.
 */
interface MapEventListener {
    fun onMapReady()

    fun onMapLoaded()

    fun onCameraIdle()

    fun onCameraMoveStarted(reason: Int)

    fun onMapClick(latitude: Double, longitude: Double)

    fun onMarkerClick(tag: Any?)

    fun onMyLocationButtonClick()
}
