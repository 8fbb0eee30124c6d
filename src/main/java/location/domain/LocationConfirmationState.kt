/*
 * Three exclusive confirmation states, one of which asks for reconfirmation.
 */
package location.domain

enum class LocationConfirmationState {
    Confirmed,
    ReconfirmationNeeded,
    NotConfirmed,
}
