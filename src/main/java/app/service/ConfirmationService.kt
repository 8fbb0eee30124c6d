package app.service

import com.prilaria.ResultInfo
import com.prilaria.appmodel.ContactType
import data.repo.OrderRepository
import kotlinx.coroutines.flow.first
import java.util.Date

/**
 * The order server's record of a courier's calls, as the navigation's order sheet asks for it
 * through ConfirmationRequirement: a call to the order's other party made now.
 */
class ConfirmationService(private val orders: SubOrderRepository = OrderRepository()) {

    /** Sends the call record; the repository's leading none() is skipped, so this is its answer. */
    suspend fun logCall(orderId: String): ResultInfo<Unit> =
        orders.logCallTime(orderId, Date(), ContactType.Call.instance).first { !it.isNone }
}
