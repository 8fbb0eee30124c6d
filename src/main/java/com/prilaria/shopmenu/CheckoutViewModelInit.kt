/*
 * Supplies a BonusViewModel scoped to the owner activity. invoke asks ViewModelProvider for it,
 * and the provider calls the nested factory only when the owner holds no stored instance, so
 * repeated calls return the same model. The factory wraps a repository built from the checkout
 * activity in a use case.
 */
package com.prilaria.shopmenu

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.order.bonus.BonusRepositoryImpl
import app.order.bonus.BonusViewModel
import app.order.bonus.GetBonusUseCase
import kotlin.jvm.functions.Function0

internal class CheckoutViewModelInit(
    private val owner: FragmentActivity,
    private val activity: M4bCheckoutActivity,
) : Function0<ViewModel> {

    override fun invoke(): ViewModel {
        return ViewModelProvider(owner, CheckoutViewModelFactory(activity))[BonusViewModel::class.java]
    }

    internal class CheckoutViewModelFactory(private val activity: M4bCheckoutActivity) :
        ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // modelClass is ignored and a BonusViewModel is always built, so the cast fits only
            // for the request invoke makes.
            return BonusViewModel(
                GetBonusUseCase(
                    BonusRepositoryImpl(activity),
                ),
            ) as T
        }
    }
}
