/*
 * Passes the repository's bonus-details Flow through unchanged, for BonusViewModel to collect.
 */
package app.order.bonus

import com.prilaria.bean.BonusDataBean
import kotlinx.coroutines.flow.Flow
import resource.Resource

/**
 * Use case for fetching bonus data.
 */
class GetBonusUseCase(private val bonusRepository: BonusRepository) {
    suspend fun fetchBonus(): Flow<Resource<BonusDataBean>> {
        return bonusRepository.getBonusDetails()
    }
}
