/*
 * Supplies a CreateOrderViewModel scoped to the owner activity through ViewModelProvider. The
 * nested factory runs only when no instance is stored, and it builds the model from the activity's
 * objUtils.
 */
package com.prilaria.shopmenu

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import kotlin.jvm.functions.Function0
import app.order2.CreateOrderViewModel

internal class ObjUtilsViewModelInit(
    private val owner: FragmentActivity,
    private val activity: M4bCheckoutActivity,
) : Function0<ViewModel> {

    override fun invoke(): ViewModel {
        return ViewModelProvider(owner, ObjUtilsViewModelFactory(activity))[CreateOrderViewModel::class.java]
    }

    internal class ObjUtilsViewModelFactory(private val activity: M4bCheckoutActivity) :
        ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // modelClass is ignored, so the unchecked cast fits only when CreateOrderViewModel is
            // requested.
            return CreateOrderViewModel(activity.objUtils) as T
        }
    }
}
