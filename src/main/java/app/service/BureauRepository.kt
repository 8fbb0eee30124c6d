package app.service

import com.prilaria.ResultInfo
import kotlinx.coroutines.flow.Flow

/**
 * Every call yields Unit, so callers learn only success or failure.
 */
interface BureauRepository {
    fun getSession(sessionId: String): Flow<ResultInfo<Unit>>
    fun getSessionForAssignment(
        sessionId: String,
        assignmentId: String
    ): Flow<ResultInfo<Unit>>

    fun getSessionForOrder(
        sessionId: String,
        orderId: String
    ): Flow<ResultInfo<Unit>>

    fun joinSession(
        sessionId: String,
        offerId: String
    ): Flow<ResultInfo<Unit>>
}
