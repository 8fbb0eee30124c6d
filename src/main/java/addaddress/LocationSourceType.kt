package addaddress

/**
 * Kinds of source a chosen location can come from.
 */
enum class LocationSourceType { SavedAddress, CurrentLocation, NoLocation }
