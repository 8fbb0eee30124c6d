/*
 * Declares suspend operations to save an order's bonus and load bonus details, each returning a
 * flow of Resource states.
 */
package app.order.bonus

import com.prilaria.bean.BonusDataBean
import kotlinx.coroutines.flow.Flow
import resource.Resource

/**
 * Repository interface for bonus-related operations.
 */
interface BonusRepository {

    suspend fun saveBonus(orderId: String, bonusAmount: Double): Flow<Resource<Boolean>>
    suspend fun getBonusDetails(): Flow<Resource<BonusDataBean>>
}
