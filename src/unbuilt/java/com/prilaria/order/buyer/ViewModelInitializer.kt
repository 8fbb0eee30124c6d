/*
 * Returns the BuyerOrderDetailViewModel held by storeOwner, which ViewModelFactory creates on the
 * first request and the store reuses afterwards.
 */
package com.prilaria.order.buyer

import androidx.fragment.app.q_2
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.analytics2.BuyerOrderDetailViewModel

internal class ViewModelInitializer(
    private val storeOwner: q_2,
    private val activity: BuyerOrderDetailsActivity
) : () -> ViewModel
{
    override operator fun invoke(): ViewModel = ViewModelProvider(storeOwner, ViewModelFactory(activity))[BuyerOrderDetailViewModel::class.java]
}
