/*
 * Logs a checkout-loaded event once, from the first cost and payment-options pair the
 * MediatorLiveData emits, using the fragment to classify the flow.
 */
package com.prilaria.service

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer
import com.prilaria.bean.EstimatedCostDetail
import app.graphql.OrderPaymentFlowQuery.OrderPaymentOption

class EstimatedCostObserver internal constructor(
    private val liveData: MediatorLiveData<Pair<EstimatedCostDetail?, List<OrderPaymentOption>?>>,
    private val fragment: OrderDetailsFragment
) : Observer<Pair<EstimatedCostDetail?, List<OrderPaymentOption>?>> {
    override fun onChanged(pair: Pair<EstimatedCostDetail?, List<OrderPaymentOption>?>) {
        // Only the first emission is handled
        liveData.removeObserver(this)

        val (costDetail, paymentMethods) = pair

        // If the cost is missing or there are no options, nothing is logged, and the observer is
        // already removed, so no later emission retries.
        if (costDetail != null && !paymentMethods.isNullOrEmpty()) {
            val isNewFlow = fragment.isAdvancePaymentFlow(paymentMethods[0])
            fragment.logCheckoutLoadedEventStatic(costDetail, isNewFlow)
        }
    }
}
