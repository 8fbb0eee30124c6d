package com.prilaria.order.reorder

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.order.bonus.BonusViewModel

/**
 * Provides the [BonusViewModel] instance for the given owner.
 *
 * This provider manages:
 * - ViewModel creation via [ViewModelProvider]
 * - Custom factory injection through [ReorderShopViewModelFactory]
 *
 * @property owner The [FragmentActivity] that owns the ViewModel.
 * @property activity The [ReorderActivity] instance passed to the factory.
 */
class ReorderShopViewModelProvider(
    private val owner: FragmentActivity,
    private val activity: ReorderActivity
) : () -> ViewModel {

    /**
     * Creates or retrieves the [ViewModel] instance for the given owner.
     *
     * @return A [BonusViewModel] instance.
     */
    override fun invoke(): ViewModel {
        // The factory is used only when owner holds no BonusViewModel yet; otherwise the stored
        // instance comes back.
        return ViewModelProvider(owner, ReorderShopViewModelFactory(activity)).get(
            BonusViewModel::class.java)
    }
}
