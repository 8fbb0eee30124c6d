/*
 * Lists the map event callbacks. Every method except onInfoWindowClick has an empty default body,
 * so implementers must write only that one.
 */
package gs

interface MapReadyListener {

    fun onMapLoaded() {}

    fun onCameraIdle() {}

    fun onMapClick(latitude: Double, longitude: Double) {}

    fun onMapLongClick() {}

    fun onCameraMove() {}

    fun onInfoWindowClick()

    fun onMarkerClick(tag: Any?) {}

    fun onCameraMoveStarted(reason:Int) {}
}
