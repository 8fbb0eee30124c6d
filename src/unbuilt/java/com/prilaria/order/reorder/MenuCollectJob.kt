/*
 * Collects the order view model's menu flow for the reorder activity, reacting to each emitted
 * Resource state as it arrives.
 */
package com.prilaria.order.reorder

import com.prilaria.shopmenu.bean.GetMenuBean
import resource.Resource
import kotlinx.coroutines.flow.FlowCollector

/**
 * To observe shop menu flow.
 */
internal suspend fun ReorderActivityNew.menuCollectJob() {
    orderViewModel.menuFlow().collect(object :
        FlowCollector<Resource<out GetMenuBean?>> {
        override suspend fun emit(
            value: Resource<out GetMenuBean?>
        ) {
            when (value) {
                is Resource.Loading<*> -> {
                    // Menu data carried by a loading state is bound straight away.
                    menuOrderItemView.bindMenu(value.data)
                }
                is Resource.Success -> {
                    initMenuOrderView()
                }
                is Resource.Error -> {
                    // The error's data, not its message, is shown, after a cast to String.
                    showError(value.data as String)
                }
            }
        }
    })
}
