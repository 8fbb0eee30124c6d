package app.booking.model

/**
 * Enum for payment status
 */
enum class PaymentStatus(val value: String) {
    /**
     * value is the lowercase string stored in Payment.paymentStatus.
     */
    SUCCESS("success"),
    FAILED("failed")
}
