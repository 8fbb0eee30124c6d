/*
 * Builds an OrderViewModel from the activity's objUtils and order id, whatever modelClass asks
 * for. The unchecked cast only holds when OrderViewModel is requested; any other type fails at the
 * caller.
 */
package com.prilaria.order.buyer

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import viewmodel.OrderViewModel

class ChatViewModelFactory(
    private val activity: BuyerOrderDetailsChatBasedActivity
) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        val appUtils = activity.objUtils
        val argument = activity.getOrderIdForActivity()
        return OrderViewModel(appUtils, argument) as T
    }
}
