package app.payment.platform

/**
 * Callback interface for payment results.
 */
interface PaymentCallback {
    /**
     * Receives the id passed to launchCardPayment, not one issued by the card sheet.
     */
    fun onSuccess(transactionId: String)
    fun onError(errorMessage: String)
    /**
     * Called apart from onError, so closing the UI is not reported as a failure.
     */
    fun onCancel()
}
