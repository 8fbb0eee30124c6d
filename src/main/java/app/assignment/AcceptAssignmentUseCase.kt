/*
 * Turns an assignment request into a flow of Unit results, sending direct offers to
 * repo.submitOffer and bundled ones to repo.getAssignmentStatus. Each branch updates
 * AppConstants.orderCountH from its own results. A shared step then broadcasts a refresh and
 * tracks analytics on each success.
 */
package app.assignment

import android.content.Intent
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.common.AppConstants
import app.analytics.Analytics
import app.service.AssignmentRepository
import com.prilaria.ResultInfo
import com.prilaria.utils.PrilariaApp
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach

class AcceptAssignmentUseCase(
    private val repo: AssignmentRepository,
    private val app: PrilariaApp
) {
    /**
     * Nothing runs until the returned flow is collected, and each collection repeats the
     * repository call and every side effect.
     */
    operator fun invoke(assignment: AssignmentRequest): Flow<ResultInfo<Unit>> {
        val results = when (assignment) {
            is AssignmentRequest.Assignment -> {
                repo.submitOffer(assignment.assignmentId, assignment.offerAmount)
                    .onEach { result ->
                        if (result.isSuccess) {
                            AppConstants.orderCountH++
                        }
                    }
            }

            is AssignmentRequest.BundledAssignment -> {
                repo.getAssignmentStatus(
                    assignment.assignmentId
                )
                    .onEach { res ->
                        // Take the courier's active delivery count from the response
                        res.value?.bundledAssignment?.courier?.let {
                            // This overwrites rather than increments, and it runs even when the
                            // result is not a success; a missing bundledAssignment or courier
                            // leaves the count untouched.
                            AppConstants.orderCountH = it.activeDeliveryCount
                        }
                    }
            }
        }

        // This runs after the branch's own onEach for the same emission, and the map then hides
        // the repository payload behind ResultInfo<Unit>.
        return results.onEach { result ->
            if (result.isSuccess) {
                LocalBroadcastManager.getInstance(app)
                    .sendBroadcast(Intent("refresh_myDelivery"))
                Analytics.getInstance().trackScreen("Assigning screen")
            }
        }
            .map { result -> result.map { } }
    }
}
