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

    /** Logs a call for the order. */
    suspend fun logCall(orderId: String): ResultInfo<Unit> = service.logCall(orderId)
}
