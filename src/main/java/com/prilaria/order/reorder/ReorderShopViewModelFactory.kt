package com.prilaria.order.reorder

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.order.bonus.BonusRepositoryImpl
import app.order.bonus.BonusViewModel
import app.order.bonus.GetBonusUseCase

/**
 * Factory implementation for creating [BonusViewModel] instances
 * with a [GetBonusUseCase] backed by a [BonusRepositoryImpl] built from the activity.
 *
 * @property activity The [ReorderActivity] instance passed to the repository.
 */
class ReorderShopViewModelFactory(
    private val activity: ReorderActivity
) : ViewModelProvider.Factory {

    /**
     * Creates a new instance of the specified ViewModel class.
     *
     * @param modelClass The [Class] of the ViewModel (must be [BonusViewModel]).
     * @return An instance of the requested ViewModel.
     */
    override fun <U : ViewModel> create(modelClass: Class<U>): U {
        // The repository is built from the activity, so it is created anew with each ViewModel.
        val bonusRepositoryImpl = BonusRepositoryImpl(activity)
        val getBonusUseCase = GetBonusUseCase(bonusRepositoryImpl)
        // The unchecked cast assumes modelClass is BonusViewModel, whatever class is requested.
        return BonusViewModel(getBonusUseCase) as U
    }
}
