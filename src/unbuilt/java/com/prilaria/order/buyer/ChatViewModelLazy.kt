/*
 * Returns the OrderViewModel scoped to owner. ViewModelProvider uses ChatViewModelFactory only
 * when owner's store holds none yet, so repeated calls give back the same instance.
 */
package com.prilaria.order.buyer

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import viewmodel.OrderViewModel

class ChatViewModelLazy(
    private val owner: FragmentActivity,
    private val activity: BuyerOrderDetailsChatBasedActivity
) : () -> OrderViewModel {
    override fun invoke(): OrderViewModel {
        val factory = ChatViewModelFactory(activity)
        return ViewModelProvider(owner, factory)[OrderViewModel::class.java]
    }
}
