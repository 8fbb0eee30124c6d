package mapcore

/**
 * Map styles a MapProvider can show.
 */
enum class MapType {
    NORMAL,
    HYBRID,
    SATELLITE,
}
