package data.repo

import com.prilaria.ResultInfo

/**
 * Handles mapping error state
 */
class BookedShiftsErrorHandler {
    /**
     * The failure carries the throwable and its message, which may be null.
     */
    operator fun invoke(e: Throwable) {
        ResultInfo.failure(e, e.message)
    }
}
