/*
 * Collects shop details from the order view model: loading switches between the loader and the
 * data group, success refreshes the cart, and an error shows its message.
 */
package com.prilaria.order.reorder

import com.prilaria.bean.ShopDetails
import resource.Resource
import app.extensions.setVisible
import kotlinx.coroutines.flow.FlowCollector

/**
 * To observe shop details flow.
 */
internal suspend fun ReorderActivityNew.shopDetailsCollectJob() {
    orderViewModel.shopDetailsFlow().collect(object :
        FlowCollector<Resource<out ShopDetails?>> {
        override suspend fun emit(
            value: Resource<out ShopDetails?>
        ) {
            when (value) {
                is Resource.Loading<*> -> {
                    // The loading state's data acts as a flag: true hides the data group and shows
                    // the loader, false reverses both.
                    binding.groupData.setVisible(!value.data)
                    binding.loaderView.setVisible(value.data)
                }
                is Resource.Success -> {
                    refreshCart()
                }
                is Resource.Error -> {
                    // The error message is shown, whatever data the error carries.
                    showError((value.message as? String).orEmpty())
                }
            }
        }
    })
}
