/*
 * Declares submissions tied to a sessionId: one for the session start and one each for an
 * assignment, order or offer id. All of them answer with a Flow of ResultInfo<Unit>.
 */
package app.service

import com.prilaria.ResultInfo
import kotlinx.coroutines.flow.Flow

interface BureauRepository {
    fun submitSessionStart(sessionId: String): Flow<ResultInfo<Unit>>
    fun submitAssignments(
        sessionId: String,
        assignmentId: String
    ): Flow<ResultInfo<Unit>>

    fun submitOrder(
        sessionId: String,
        orderId: String
    ): Flow<ResultInfo<Unit>>

    fun submitOffer(
        sessionId: String,
        offerId: String
    ): Flow<ResultInfo<Unit>>
}
