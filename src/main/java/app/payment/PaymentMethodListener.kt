/*
 * Receives a picked payment option with its list position, and a confirm action.
 */
package app.payment

interface PaymentMethodListener {
    fun onOptionSelected(selected: PaymentOption, position: Int)
    fun onConfirm()
}
