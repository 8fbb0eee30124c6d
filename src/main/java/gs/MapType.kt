/*
 * Lists the map display styles that can be passed to MapProvider.setMapType.
 */
package gs

enum class MapType {
    NORMAL,
    HYBRID,
    SATELLITE,
}
