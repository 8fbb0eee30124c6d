package app.requirement

import app.service.ConfirmationService
import com.prilaria.ResultInfo

/**
 * What the navigation's order sheet (OrderInfoBottomSheet) asks of the order server for the
 * signed-in courier [userId]: it logs the courier's calls to the order's other party.
 */
class ConfirmationRequirement(
    private val service: ConfirmationService,
    private val userId: String
) {

    /** Logs a call for the order; a signed-out courier (no user id) has nothing to log. */
    suspend fun logCall(orderId: String): ResultInfo<Unit> =
        if (userId.isEmpty()) ResultInfo.none() else service.logCall(orderId)
}
