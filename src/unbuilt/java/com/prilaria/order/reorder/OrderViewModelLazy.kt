/*
 * Supplies the OrderViewModel scoped to the given owner through ViewModelProvider, so an existing
 * instance is reused and the factory builds one from the activity's objUtils only when none
 * exists.
 */
package com.prilaria.order.reorder

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import order.OrderViewModel

class OrderViewModelLazy(private val owner: FragmentActivity, private val reorderActivity: ReorderActivityNew): () -> ViewModel {
    override fun invoke(): ViewModel {
        val factory = object : ViewModelProvider.Factory {
            override fun <U: ViewModel> create(modelClass: Class<U>): U {
                return OrderViewModel(reorderActivity.objUtils) as U
            }
        }

        return ViewModelProvider(owner, factory).get(OrderViewModel::class.java)
    }
}
