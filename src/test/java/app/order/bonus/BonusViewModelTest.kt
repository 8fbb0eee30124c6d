package app.order.bonus

import com.prilaria.bean.BonusDataBean
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.flowOf
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import resource.Resource

@RunWith(RobolectricTestRunner::class)
class BonusViewModelTest {

    @Test
    fun savingABonusSendsOrderAndAmountToTheRepositoryAndShowsItsResult() {
        val saved = mutableListOf<Pair<String, Double>>()
        val repository = object : BonusRepository {
            override suspend fun saveBonus(orderId: String, bonusAmount: Double): Flow<Resource<Boolean>> {
                saved += orderId to bonusAmount
                return flowOf(Resource.Success(true))
            }

            override suspend fun getBonusDetails(): Flow<Resource<BonusDataBean>> = emptyFlow()
        }
        val viewModel = BonusViewModel(GetBonusUseCase(repository), UpdateBonusUseCase(repository))

        viewModel.saveBonus("o-7", 12.5)
        ShadowLooper.idleMainLooper()

        assertEquals(listOf("o-7" to 12.5), saved)
        assertEquals(Resource.Success(true), viewModel.saveState.value)
    }
}
