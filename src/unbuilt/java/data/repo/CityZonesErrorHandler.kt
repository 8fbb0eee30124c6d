package data.repo

import com.prilaria.ResultInfo

/**
 * Handles mapping error state
 */
class CityZonesErrorHandler {
    /**
     * The failure keeps the throwable, with its message possibly null.
     */
    operator fun <T : Any> invoke(e: Throwable): ResultInfo<T> {
        return ResultInfo.failure(e, e.message)
    }
}
