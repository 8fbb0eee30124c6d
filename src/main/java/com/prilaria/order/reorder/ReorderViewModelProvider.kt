package com.prilaria.order.reorder

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.order2.CreateOrderViewModel

/**
 * Provides the [CreateOrderViewModel] instance for the given owner.
 *
 * This provider manages:
 * - ViewModel creation via [ViewModelProvider]
 * - Custom factory injection through [ReorderViewModelFactory]
 *
 * @property owner The [FragmentActivity] that owns the ViewModel.
 * @property activity The [ReorderActivity] instance passed to the factory.
 */
class ReorderViewModelProvider(
    private val owner: FragmentActivity,
    private val activity: ReorderActivity
) : () -> ViewModel {

    /**
     * Creates or retrieves the [ViewModel] instance for the given owner.
     *
     * @return A [CreateOrderViewModel] instance.
     */
    override fun invoke(): ViewModel {
        // The factory is used only when owner holds no CreateOrderViewModel yet; otherwise the
        // stored instance comes back.
        return ViewModelProvider(owner, ReorderViewModelFactory(activity)).get(
            CreateOrderViewModel::class.java)
    }
}
