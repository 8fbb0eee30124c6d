/*
 * Drives the order-placement UI from the view model's place-order results. Idle toggles loading;
 * success hands the response to the button view and then calls placeOrder. An Alert error opens a
 * popup whose cancel closes the activity; any other error clears loading and shows a dialog.
 */
package com.prilaria.order.reorder

import com.prilaria.bean.alerts.Alert
import popup.showAlertPopup
import resource.Resource
import resource.data

class PlaceOrderFlowJob(private val activity: ReorderActivity) {
        suspend fun run() {
            activity.viewModel.placeOrderResponse.collect { resource ->
                when (resource) {
                    is Resource.Idle -> activity.setLoadingState(resource.data)
                    is Resource.Success -> {

                        // The button view receives the response before placeOrder() runs.
                        activity.placeOrderButtonView.setPostOrder(resource.data)
                        activity.placeOrder()
                    }

                    is Resource.Error -> {
                        // The data is widened to Any? so it can be type-checked against Alert.
                        val errorData = resource.data as Any?
                        if (errorData is Alert) {
                            activity.getPopupHost().showAlertPopup(
                                alert = errorData,
                                onCancelClick = { activity.finish() }
                            )
                        } else {
                            // Loading is cleared only on this non-Alert path; the dialog text is
                            // whatever toString() gives for the data.
                            activity.setLoadingState(false)
                            activity.showErrorDialog(resource.data.toString())
                        }
                    }

                    else -> Unit
                }
            }
        }
}
