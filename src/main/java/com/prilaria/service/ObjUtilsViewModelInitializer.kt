/*
 * Returns the owner-scoped CreateOrderViewModel, reusing a stored instance or creating one through
 * the objUtils factory when the store lacks it.
 */
package com.prilaria.service

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.order2.CreateOrderViewModel

class ObjUtilsViewModelInitializer(
    private val owner: Fragment,
    private val fragment: OrderDetailsFragment
) : () -> ViewModel {
    override fun invoke(): ViewModel = ViewModelProvider(
        owner, ObjUtilsViewModelFactory(fragment)
    )[CreateOrderViewModel::class.java]
}
