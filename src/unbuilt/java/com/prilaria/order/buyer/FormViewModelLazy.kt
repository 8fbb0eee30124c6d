/*
 * Returns the OrderViewModel scoped to owner. ViewModelProvider uses FormViewModelFactory only
 * when owner's store holds none yet, so repeated calls give back the same instance.
 */
package com.prilaria.order.buyer

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import viewmodel.OrderViewModel

class FormViewModelLazy(
    private val owner: FragmentActivity,
    private val activity: BuyerOrderDetailsFormBasedActivity
) : () -> OrderViewModel {
    override fun invoke(): OrderViewModel {
        val factory = FormViewModelFactory(activity)
        return ViewModelProvider(owner, factory)[OrderViewModel::class.java]
    }
}
