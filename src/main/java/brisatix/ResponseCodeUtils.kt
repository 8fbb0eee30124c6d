package brisatix

/**
 * Checks if the given status code represents a successful response.
 * @param code The status code to check
 * @return true if the code indicates success, false otherwise
 */
fun isSuccessCode(code: Int?): Boolean {
    // Delegates to the private extension so the null rule lives in one place.
    return code.isSuccessfulStatus()
}

/**
 * Checks if this status code represents a successful response; a missing code counts as success.
 */
private fun Int?.isSuccessfulStatus(): Boolean {
    // A null code counts as success, so a body without a code is treated as a successful order.
    return this == null || this in 200..299
}
