package com.prilaria.order.reorder

import com.prilaria.shopmenu.bean.GetMenuBean
import resource.Resource
import resource.value
import kotlinx.coroutines.flow.FlowCollector

/**
 * Custom collector for handling menu state changes.
 *
 * This collector is responsible for reacting to the different states
 * emitted from the ViewModel (Idle, Success, Error) and updating the UI accordingly.
 *
 * @param activity The ReorderActivity instance used to update
 *                 views, bind data, and show error dialogs.
 */
class MenuCollector(
    private val activity: ReorderActivity
) : FlowCollector<Resource<GetMenuBean>> {
    override suspend fun emit(value: Resource<GetMenuBean>) {
        handleState(value)
    }

    /**
     * Handles the various states of the menu flow.
     *
     * - Idle → Passes the loading flag to the menu order item view.
     * - Success → Lets the activity handle the loaded menu.
     * - Error → Display error message.
     *
     * @param state The current state emitted from [app.reorder.ReorderViewModel.menuFlow].
     */
    private suspend fun handleState(state: Resource<GetMenuBean>) {
        // Idle passes its loading flag to the item view; a null or non-String error value shows the
        // error dialog with an empty message.
        when (state) {
            is Resource.Idle -> activity.menuOrderItemView.setAddButtonLoading(state.value)
            is Resource.Success -> activity.onMenuLoaded()
            is Resource.Error -> activity.showErrorDialog((state.value as? String).orEmpty())
            else -> Unit
        }
    }
}
