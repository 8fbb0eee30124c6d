/*
 * Collects payment options from the order view model and configures the payment type item and
 * place order button from each result. Success stores the first option as paymentInfo and passes
 * the check-discount data to the item. That data is narrowed to options allowed in advance payment
 * when payment is pending and advance payment is enabled. Success and error both end the button's
 * loading state, while loading emissions change nothing.
 */
package com.prilaria.order.reorder

import base.OrderPaymentTypes
import resource.Resource
import kotlinx.coroutines.flow.FlowCollector
import settings.AppSettings

/**
 * To observe payment options flow.
 */
internal suspend fun ReorderActivityNew.paymentOptionsCollectJob() {
    orderViewModel.paymentOptionsFlow().collect(object :
        FlowCollector<Resource<out List<OrderPaymentTypes.PaymentType>>> {
        override suspend fun emit(
            value: Resource<out List<OrderPaymentTypes.PaymentType>>
        ) {
            when (value) {
                is Resource.Loading<*> -> {}
                is Resource.Success -> {
                    paymentInfo = value.data[0]
                    choosePaymentTypeItem.setPaymentPending(isPaymentPending)
                    if (isPaymentPending && AppSettings.instance.getPaymentSettings().isAdvancePaymentEnabled()) {
                        // filteredPaymentOptions is null when the check-discount data has no
                        // payment options.
                        val filteredPaymentOptions =
                            orderViewModel.checkDiscount().paymentOptions?.let { paymentOptions ->
                                paymentOptions.filterTo(ArrayList()) { it.isAllowedInAdvancePayment }
                            }
                        val checkDiscount =
                            orderViewModel.checkDiscount()
                                .cloneWithModifiedPaymentOptions(filteredPaymentOptions)
                        // isShopAllowsOrder is passed before being cleared, so only the first
                        // pending-payment success can pass true; later ones pass false.
                        choosePaymentTypeItem.setCheckDiscount(
                            checkDiscount,
                            isShopAllowsOrder
                        )
                        isShopAllowsOrder = false
                    } else {
                        // Outside the pending advance-payment case the unfiltered data is passed
                        // and the shop-allows-order flag is always false.
                        choosePaymentTypeItem.setCheckDiscount(
                            orderViewModel.checkDiscount(),
                            false
                        )
                    }
                    placeOrderButtonView.setPayInAdvance(isPayInAdvance)
                    placeOrderButtonView.setLoading(false)
                }
                is Resource.Error -> {
                    (value.message as? String)?.let { showError(it) }
                    placeOrderButtonView.setLoading(false)
                }
            }
        }
    })
}
