/*
 * Handles only the first value emitted by the mediator. It then logs the checkout-loaded event,
 * choosing pay-in-advance from the first payment option.
 */
package com.prilaria.shopmenu

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer
import com.prilaria.bean.EstimatedCostDetail
import app.graphql.OrderPaymentFlowQuery

internal class EstimatedCostObserver(
    private val data: MediatorLiveData<Pair<EstimatedCostDetail?, List<OrderPaymentFlowQuery.OrderPaymentOption>?>>,
    private val activity: M4bCheckoutActivity,
) : Observer<Pair<EstimatedCostDetail?, List<OrderPaymentFlowQuery.OrderPaymentOption>?>> {

    override fun onChanged(value: Pair<EstimatedCostDetail?, List<OrderPaymentFlowQuery.OrderPaymentOption>?>) {
        // The observer removes itself before checking the value, so later values never reach it,
        // even when this value lacked a cost or options.
        data.removeObserver(this)
        val costResponse = value.first
        val optionsList = value.second
        if (costResponse == null || optionsList.isNullOrEmpty()) return
        val primary = optionsList[0]
        val candidateIsAdvance = activity.isPayInAdvanceFlowOf(primary)
        activity.logCheckoutLoadedOf(costResponse, candidateIsAdvance)
    }
}
