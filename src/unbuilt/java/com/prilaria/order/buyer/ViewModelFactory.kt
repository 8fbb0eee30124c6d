/*
 * Builds BuyerOrderDetailViewModel from the activity's objUtils and getOrderStatusText, a new
 * conversation use case and the API taken from ServiceLocator.
 */
package com.prilaria.order.buyer

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.di.ServiceLocator
import app.analytics2.BuyerOrderDetailViewModel
import app.places.CreateIntercomConversationUseCase

internal class ViewModelFactory(private val activity: BuyerOrderDetailsActivity): ViewModelProvider.Factory
{
    // modelClass is ignored and every call returns this view model cast to U, so callers must
    // request BuyerOrderDetailViewModel.
    @Suppress("UNCHECKED_CAST")
    override fun <U : ViewModel> create(modelClass: Class<U>): U
    {
        return BuyerOrderDetailViewModel(
            objUtils = activity.objUtils,
            statusText = activity.getOrderStatusText,
            createIntercomConversation = CreateIntercomConversationUseCase(),
            api = ServiceLocator.getService().getApi()
        ) as U
    }
}
