package com.prilaria.order.reorder

import com.prilaria.bean.ShopDetails
import resource.Resource
import resource.value
import app.common.ViewUtils
import kotlinx.coroutines.flow.FlowCollector

/**
 * Custom collector for handling shop details state changes.
 *
 * This collector is responsible for reacting to the different states
 * emitted from the ViewModel (Idle, Success, Error) and updating the UI accordingly.
 *
 * @param activity The ReorderActivity instance used to update
 *                 views, bind data, and show error dialogs.
 */
class ShopDetailsCollector(
    private val activity: ReorderActivity
) : FlowCollector<Resource<ShopDetails>> {
    override suspend fun emit(value: Resource<ShopDetails>) {
        handleState(value)
    }

    /**
     * Handles the various states of the ShopDetail flow.
     *
     * - Idle → Shows the loader view and hides the main content while loading, and the other way round.
     * - Success → Binds the order screen, then passes the discount data to the order summary.
     * - Error → Displays an error dialog with the provided message.
     *
     * @param state The current state emitted from [app.reorder.ReorderViewModel.shopDetailsFlow].
     */
    private suspend fun handleState(state: Resource<ShopDetails>) {
        // A null or non-String error value shows the error dialog with an empty message.
        when (state) {
            is Resource.Idle -> {
                // The content and the loader always take opposite visibility for the same loading
                // flag.
                ViewUtils.setVisible(activity.binding.dataGroup, !state.value)
                ViewUtils.setVisible(activity.binding.loader, state.value)
            }
            is Resource.Success -> {
                // The order screen is bound first, and only then does the summary get the discount
                // data from the ViewModel.
                activity.bindOrderScreenFrom()
                // The summary holds the same discount object the ViewModel has at this moment.
                activity.orderSummary.checkDiscountBean = activity.reorderViewModel.checkDiscountBean
            }
            is Resource.Error -> activity.showErrorDialog((state.value as? String).orEmpty())
            else -> Unit
        }
    }
}
