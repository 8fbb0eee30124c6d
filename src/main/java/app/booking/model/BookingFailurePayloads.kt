/*
 * Builds a failed completion payload: ids are "unknown", amount is 0.0 SAR, status is
 * PaymentStatus.FAILED's value, and a null errorMessage gets a generic message.
 */
package app.booking.model

fun failedPayload(errorMessage: String?): BookingCompletionPayload =
    BookingCompletionPayload(
        type = "unknown",
        orderRefId = "unknown",
        uuid = "unknown",
        payment = Payment(
            name = "",
            icon = "",
            accountNumber = "",
            paymentStatus = PaymentStatus.FAILED.value,
            currency = "SAR",
            amount = 0.0,
            message = errorMessage ?: "An error occurred"
        )
    )
