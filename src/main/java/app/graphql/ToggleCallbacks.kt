/*
 * Three optional setters with empty default bodies; implementers override only those they need.
 */
package app.graphql

interface ToggleCallbacks {
    fun setOpen(isOpen: Boolean) {}

    fun setShouldIgnore(shouldIgnore: Boolean) {}

    fun setAddCoupon(addCoupon: Boolean) {}
}
