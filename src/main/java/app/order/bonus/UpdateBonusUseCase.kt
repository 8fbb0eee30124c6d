package app.order.bonus

import kotlinx.coroutines.flow.Flow
import resource.Resource

/**
 * Use case for updating bonus amount for a specific order.
 */
class UpdateBonusUseCase(private val bonusRepository: BonusRepository) {
    /**
     * Passes the order id and amount straight to the repository without checking either.
     */
    suspend fun updateBonus(orderId: String, bonusAmount: Double): Flow<Resource<Boolean>> {
        return bonusRepository.saveBonus(orderId, bonusAmount)
    }
}
