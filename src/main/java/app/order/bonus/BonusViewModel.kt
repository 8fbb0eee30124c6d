/*
 * Exposes bonus loading and saving to a screen. Each call launches a coroutine in the ViewModel
 * scope that collects a use case's Flow of Resource values and pushes each emission into a
 * StateFlow the screen observes. Both states hold null until their first emission.
 */
package app.order.bonus

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.prilaria.bean.BonusDataBean
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import resource.Resource

/**
 * ViewModel for the Bonus screen.
 */
class BonusViewModel(
    private val getBonusUseCase: GetBonusUseCase,
    private val updateBonusUseCase: UpdateBonusUseCase? = null,
) : ViewModel() {

    private val mutableBonusState = MutableStateFlow<Resource<BonusDataBean>?>(null)
    val bonusState: StateFlow<Resource<BonusDataBean>?> = mutableBonusState

    private val mutableSaveState = MutableStateFlow<Resource<Boolean>?>(null)
    val saveState: StateFlow<Resource<Boolean>?> = mutableSaveState

    /** Fetch the bonus data from the use case */
    fun fetchBonusData() {
        viewModelScope.launch {
            getBonusUseCase.fetchBonus().collect { mutableBonusState.value = it }
        }
    }

    /** Save the bonus amount for a specific order */
    fun saveBonus(orderId: String, bonusAmount: Double) {
        viewModelScope.launch {
            // If no update use case was supplied, nothing runs and saveState keeps its last value.
            updateBonusUseCase?.updateBonus(orderId, bonusAmount)?.collect { mutableSaveState.value = it }
        }
    }
}
