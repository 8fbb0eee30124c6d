package com.prilaria.order.reorder

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.order2.CreateOrderViewModel

/**
 * Factory implementation for creating [CreateOrderViewModel] instances
 * from the activity's objUtils.
 *
 * @property activity The [ReorderActivity] instance providing the objUtils.
 */
class ReorderViewModelFactory(
    private val activity: ReorderActivity
) : ViewModelProvider.Factory {

    /**
     * Creates a new instance of the specified ViewModel class.
     *
     * @param modelClass The [Class] of the ViewModel (must be [CreateOrderViewModel]).
     * @return An instance of the requested ViewModel.
     */
    override fun <U : ViewModel> create(modelClass: Class<U>): U {
        // The unchecked cast assumes modelClass is CreateOrderViewModel, whatever class is
        // requested.
        return CreateOrderViewModel(activity.objUtils) as U
    }
}
