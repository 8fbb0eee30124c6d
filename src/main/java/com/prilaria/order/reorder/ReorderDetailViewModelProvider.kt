package com.prilaria.order.reorder

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.reorder.ReorderViewModel

/**
 * Provides the [ReorderViewModel] instance for the given owner.
 *
 * This provider manages:
 * - ViewModel creation via [ViewModelProvider]
 * - Custom factory injection through [ReorderDetailViewModelFactory]
 *
 * @property owner The [FragmentActivity] that owns the ViewModel.
 * @property activity The [ReorderActivity] instance passed to the factory.
 */
class ReorderDetailViewModelProvider(
    private val owner: FragmentActivity,
    private val activity: ReorderActivity
) : () -> ViewModel {

    /**
     * Creates or retrieves the [ViewModel] instance for the given owner.
     *
     * @return A [ReorderViewModel] instance.
     */
    override fun invoke(): ViewModel {
        // ViewModelProvider returns the instance already held by owner if one exists, so the
        // factory only runs on first creation.
        return ViewModelProvider(owner, ReorderDetailViewModelFactory(activity)).get(
            ReorderViewModel::class.java)
    }
}
