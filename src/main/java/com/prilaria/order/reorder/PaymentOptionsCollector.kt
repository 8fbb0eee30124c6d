package com.prilaria.order.reorder

import resource.Resource
import resource.value
import featureflags.FeatureFlags
import app.graphql.OrderPaymentFlowQuery
import kotlinx.coroutines.flow.FlowCollector

/**
 * Custom collector for handling payment options state changes.
 *
 * This collector is responsible for reacting to the different states
 * emitted from the ViewModel (Success, Error) and updating the UI accordingly.
 *
 * @param activity The ReorderActivity instance used to update
 *                 views, bind data, and show error dialogs.
 */
class PaymentOptionsCollector(private val activity: ReorderActivity) :
    FlowCollector<Resource<List<OrderPaymentFlowQuery.OrderPaymentOption>>> {
    override suspend fun emit(value: Resource<List<OrderPaymentFlowQuery.OrderPaymentOption>>) {
        handleState(value)
    }

    /**
     * Handles the various states of the payment options flow.
     *
     * - Success → Bind payment data and update the payment and place order views.
     * - Error → Display error message and stop the place order loading state.
     *
     * @param state The current state emitted from [app.reorder.ReorderViewModel.paymentOptionsFlow].
     */
    private suspend fun handleState(state: Resource<List<OrderPaymentFlowQuery.OrderPaymentOption>>) {
        when (state) {
            is Resource.Success -> {
                // Only the first option is bound; an empty list throws here.
                activity.bindPaymentMethod(state.value[0])

                activity.choosePaymentTypeItem.apply {
                    // Refresh is requested only in the pay-later flow.
                    activity.isRefreshRequired = activity.isOrderFlowPayLater
                    // Read before the branch below updates the activity state
                    val isAdvancePayment = activity.isAdvancePayment
                    when {
                        // Pay-later with backend payment control keeps only options allowed in
                        // advance payment and disables ordering.
                        activity.isOrderFlowPayLater && FeatureFlags.enablePaymentMethodsControlOnBackend.isEnabled() -> {
                            val paymentOptions =
                                activity.reorderViewModel.checkDiscountBean.paymentOptions.filter {
                                    it.isAllowedInAdvancePayment
                                }
                            val dataWithAdvanceEnabledPaymentOptions =
                                activity.reorderViewModel.checkDiscountBean.cloneWithModifiedPaymentOptions(
                                    paymentOptions
                                )
                            // The filtered copy is shown, while the ViewModel's discount data
                            // keeps its full option list.
                            updateFromDiscount(
                                dataWithAdvanceEnabledPaymentOptions,
                                activity.isRefreshRequired
                            )
                            activity.isOrderEnabled = false
                        }

                        else -> updateFromDiscount(
                            activity.reorderViewModel.checkDiscountBean,
                            false
                        )
                    }
                    // The advance payment flag read before the branch is the one passed on here.
                    with(activity.placeOrderButtonView) {
                        setAdvancePayment(isAdvancePayment)
                        // The cost is reported at most once per activity, and only once
                        // estimatedCostDetail is non-null.
                        if (!activity.isAdvancePaymentDone) {
                            activity.estimatedCostDetail?.let {
                                activity.notifyEstimatedCostLoaded(
                                    costDetail = it, isAdvancePayment = isAdvancePayment
                                )
                                activity.isAdvancePaymentDone = true
                            }
                        }
                    }
                }
                when {
                    // Both sides are evaluated because of or; loading stops once a total is known
                    // or the service is digital.
                    activity.estimatedCostView.costDetail.actualTotalValue.isNotEmpty() or activity.reorderViewModel.isDigitalService ->
                        activity.placeOrderButtonView.setLoadingState(false)
                }
            }

            is Resource.Error -> {
                (state.value as? String)?.let { activity.showErrorDialog(it) }
                // Loading stops on error so the button does not stay busy behind the dialog.
                activity.placeOrderButtonView.setLoadingState(false)
            }

            else -> Unit
        }
    }
}
