package data.repo

import com.prilaria.ResultInfo

/**
 * Handles mapping error state
 */
class BookedShiftsErrorHandler {
    /**
     * The failure carries the throwable and its message, which may be null.
     */
    operator fun <T : Any> invoke(e: Throwable): ResultInfo<T> {
        return ResultInfo.failure(e, e.message)
    }
}
