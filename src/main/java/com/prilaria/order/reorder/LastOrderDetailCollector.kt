package com.prilaria.order.reorder

import com.prilaria.bean.LastOrderBean
import resource.Resource
import resource.value
import app.common.ViewUtils
import kotlinx.coroutines.flow.FlowCollector

/**
 * Custom collector for handling last order detail state changes.
 *
 * This collector is responsible for reacting to the different states
 * emitted from the ViewModel (Idle, Success, Error) and updating the UI accordingly.
 *
 * @param activity The ReorderActivity instance used to update
 *                 views, bind data, and show error dialogs.
 */
class LastOrderDetailCollector(
    private val activity: ReorderActivity
) : FlowCollector<Resource<LastOrderBean>> {
    /**
     * Every emitted state goes straight to handleState in the collecting coroutine.
     */
    override suspend fun emit(value: Resource<LastOrderBean>) {
        handleState(value)
    }

    /**
     * Handles the various states of the last order flow.
     *
     * - Idle → Shows the loader view and hides the main content while loading, and the other way round.
     * - Success → Stores the last order in the bundle data, then binds order summary data.
     * - Error → Displays a dialog with the provided message whose action finishes the activity.
     *
     * @param state The current state emitted from [app.reorder.ReorderViewModel.lastOrderFlowState].
     */
    private suspend fun handleState(state: Resource<LastOrderBean>) {
        when (state) {
            is Resource.Idle -> {
                // The content and the loader always take opposite visibility for the same loading
                // flag.
                ViewUtils.setVisible(
                    activity.binding.dataGroup,
                    !state.value
                )
                ViewUtils.setVisible(
                    activity.binding.loader,
                    state.value
                )
            }

            is Resource.Success -> {
                // When reOrderBundleData is null the order is not stored, but the summary is still
                // bound.
                activity.reOrderBundleData?.lastOrderBean = state.value
                // Runs after the store above so the binding reads the order just received.
                activity.bindOrderSummaryFromLastOrder()
            }

            is Resource.Error -> {
                // A null message becomes an empty dialog text; dismissing the dialog by its action
                // ends the screen.
                activity.showActionDialog((state.value ?: "").toString()) { finishActivity(activity) }
            }

            else -> Unit
        }
    }

    private fun finishActivity(activity: ReorderActivity) { activity.finish() }

}
