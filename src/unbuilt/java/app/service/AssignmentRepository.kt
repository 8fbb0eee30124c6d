package app.service

import app.graphql.AcceptCourierAssignmentMutation
import app.graphql.input.RejectReason
import app.graphql2.AcceptBundledAssignmentsApiModel
import app.graphql2.BundledAssignments
import com.prilaria.ResultInfo
import kotlinx.coroutines.flow.Flow

/**
 * Every operation reports its outcome as a Flow of ResultInfo; a nullable payload means a success
 * may still carry no data.
 */
interface AssignmentRepository {

    fun getAssignment(assignmentId: String): Flow<ResultInfo<BundledAssignments?>>

    fun startAssignment(assignmentId: String): Flow<ResultInfo<Unit>>

    /**
     * offerAmount is nullable, so an offer can be submitted without an amount.
     */
    fun submitOffer(
        assignmentId: String,
        offerAmount: Double?
    ): Flow<ResultInfo<AcceptCourierAssignmentMutation.AcceptCourierAssignment?>>

    fun getAssignmentStatus(assignmentId: String): Flow<ResultInfo<AcceptBundledAssignmentsApiModel?>>

    fun cancelAssignment(assignmentId: String, reason: RejectReason): Flow<ResultInfo<Unit>>

    fun completeAssignment(assignmentId: String): Flow<ResultInfo<BundledAssignments?>>
}
