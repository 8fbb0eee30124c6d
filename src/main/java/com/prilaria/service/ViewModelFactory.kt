/*
 * Builds a BonusViewModel whose use case reads from a BonusRepositoryImpl on the fragment's
 * context. The requested class is ignored, and requireContext throws if the fragment is detached.
 */
package com.prilaria.service

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.order.bonus.BonusRepositoryImpl
import app.order.bonus.BonusViewModel
import app.order.bonus.GetBonusUseCase

class ViewModelFactory(private val fragment: OrderDetailsFragment) : ViewModelProvider.Factory {
    override fun <U : ViewModel> create(modelClass: Class<U>): U {
        val repository = BonusRepositoryImpl(fragment.requireContext())
        val useCase = GetBonusUseCase(repository)
        @Suppress("UNCHECKED_CAST")
        return BonusViewModel(useCase) as U
    }
}
