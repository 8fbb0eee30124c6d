/*
 * Supplies the ReorderViewModel scoped to the given owner through ViewModelProvider.
 */
package com.prilaria.order.reorder

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import reorder.ReorderViewModel

class ReorderViewModelLazy(private val owner: FragmentActivity, private val reorderActivity: ReorderActivityNew): () -> ViewModel {
    override fun invoke(): ViewModel {
        val factory = object : ViewModelProvider.Factory {
            override fun <U: ViewModel> create(modelClass: Class<U>): U {
                // The factory runs only when the owner holds no ReorderViewModel yet, so objUtils,
                // lastOrder and logAmplEvent are read from the activity at that first creation.
                val objUtils = reorderActivity.objUtils
                return ReorderViewModel(objUtils, reorderActivity.lastOrder, reorderActivity.logAmplEvent) as U
            }
        }

        return ViewModelProvider(owner, factory).get(ReorderViewModel::class.java)
    }
}
