/*
 * invoke gets an M4BCheckoutViewModel from a ViewModelProvider scoped to the owner. The private
 * factory delegates to UnitProvider.createCheckoutViewModel, and the provider calls it only when
 * no instance is stored, so the owner reuses one model.
 */
package com.prilaria.shopmenu

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.shopmenu.checkout.M4BCheckoutViewModel
import kotlin.jvm.functions.Function0
import provider.UnitProvider

/** Provides the M4B checkout ViewModel. */
internal class ServiceViewModelInit(
    private val owner: FragmentActivity,
) : Function0<ViewModel> {

    override fun invoke(): ViewModel {
        return ViewModelProvider(owner, ServiceViewModelFactory())[M4BCheckoutViewModel::class.java]
    }

    @Suppress("DEPRECATION")
    private class ServiceViewModelFactory : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // modelClass is ignored, so the cast fits only the M4BCheckoutViewModel request made
            // in invoke.
            return UnitProvider.createCheckoutViewModel() as T
        }
    }
}
