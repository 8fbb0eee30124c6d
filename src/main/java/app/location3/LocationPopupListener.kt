/*
 * Receives LocationPopup's confirm and cancel taps, each with the popup's action string.
 */
package app.location3

interface LocationPopupListener {
    fun onConfirm(action: String?)
    fun onCancel(action: String?)
}
