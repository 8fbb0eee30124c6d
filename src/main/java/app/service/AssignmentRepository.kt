/*
 * Declares the calls for one assignment, each keyed by assignmentId and returned as a Flow of
 * ResultInfo: fetch, start, offer, status, cancel and complete. The offer amount and the cancel
 * reason may be null, and the status and offer payloads are nullable too.
 */
package app.service

import app.graphql.AcceptCourierAssignmentMutation
import app.graphql.input.RejectReason
import app.graphql2.AcceptBundledAssignmentsAPIModel
import app.graphql2.BundledAssignmentsAPIModel
import com.prilaria.ResultInfo
import kotlinx.coroutines.flow.Flow

interface AssignmentRepository {

    fun getAssignment(assignmentId: String): Flow<ResultInfo<BundledAssignmentsAPIModel>>

    fun startAssignment(assignmentId: String): Flow<ResultInfo<Unit>>

    fun submitOffer(
        assignmentId: String,
        offerAmount: Double?
    ): Flow<ResultInfo<AcceptCourierAssignmentMutation.AcceptCourierAssignment?>>

    fun getAssignmentStatus(assignmentId: String): Flow<ResultInfo<AcceptBundledAssignmentsAPIModel?>>

    fun cancelAssignment(assignmentId: String, reason: RejectReason?): Flow<ResultInfo<Unit>>

    fun completeAssignment(assignmentId: String): Flow<ResultInfo<BundledAssignmentsAPIModel>>
}
