/*
 * One selectable payment choice with ids, display and analytics labels, and a mutable selection
 * flag.
 */
package app.payment

interface PaymentOption {
    val uniqueId: String?
    val displayName: String
    val payMethod: PaymentMethod?
    val buyerPaymentOptionId: Int
    var isUserSelected: Boolean
    val analyticsCode: String
    val analyticsName: String
}
