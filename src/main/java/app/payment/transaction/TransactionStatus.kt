package app.payment.transaction

/**
 * Enum for transaction status from api
 */
enum class TransactionStatus(val apiName: String) {
    PROCESSING("PROCESSING"),
    REJECTED("REJECTED"),
    REVERSED("REVERSED"),
    /**
     * The API spells this value with a hyphen, so the constant name differs from apiName.
     */
    PRE_AUTHORIZED("PRE-AUTHORIZED"),
    PAID("PAID"),
    ABORTED("ABORTED"),
    ;
}
