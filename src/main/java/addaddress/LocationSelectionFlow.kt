package addaddress

/**
 * Reasons the location screen opened; the view model checks ORDERING and LOCATION_OFF.
 */
enum class LocationSelectionFlow {
    ORDERING,
    LOCATION_OFF,
    USER_INTENDED,
}
