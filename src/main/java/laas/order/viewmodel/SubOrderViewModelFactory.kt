/*
 * Builds SubOrderViewModel for ViewModelProvider from the repository and A/B test manager it
 * holds. A request for any class that SubOrderViewModel cannot be assigned to throws
 * IllegalArgumentException.
 */
package laas.order.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import injection.AbTestManager
import repository.OrderRepository

class SubOrderViewModelFactory(
    private val repository: OrderRepository,
    private val abTestManager: AbTestManager
) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        if (modelClass.isAssignableFrom(SubOrderViewModel::class.java)) {
            // The cast holds because the check above confirmed that SubOrderViewModel fits the
            // requested type.
            @Suppress("UNCHECKED_CAST")
            return SubOrderViewModel(repository, abTestManager) as T
        }
        throw IllegalArgumentException("Unknown ViewModel class")
    }
}
