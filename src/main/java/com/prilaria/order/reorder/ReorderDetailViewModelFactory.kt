package com.prilaria.order.reorder

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.reorder.ReorderViewModel

/**
 * Factory implementation for creating [ReorderViewModel] instances
 * from the activity's objUtils and the last order of its bundle data.
 *
 * @property activity The [ReorderActivity] instance providing the dependencies.
 */
class ReorderDetailViewModelFactory(
    private val activity: ReorderActivity
) : ViewModelProvider.Factory {

    /**
     * Creates a new instance of the specified ViewModel class.
     *
     * @param modelClass The [Class] of the ViewModel (must be [ReorderViewModel]).
     * @return An instance of the requested ViewModel.
     */
    override fun <U : ViewModel> create(modelClass: Class<U>): U {
        // The last order is read once at creation; later changes to the bundle data do not reach
        // an existing ViewModel.
        return ReorderViewModel(activity.objUtils, activity.reOrderBundleData?.lastOrderBean) as U
    }
}
