/*
 * Provides CategoryDetailNewViewModel through a ViewModelProvider scoped to fragment, with
 * detailFragment supplying the factory's inputs.
 */
package com.prilaria.categories

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

internal class PromotionalViewModelInitializer(
    private val fragment: Fragment,
    private val detailFragment: CategoryDetailFragmentNew,
) : () -> CategoryDetailNewViewModel {
    override fun invoke(): CategoryDetailNewViewModel {
        val factory = PromotionalViewModelFactory(detailFragment)
        // The provider returns an instance already stored for fragment, so the factory builds one
        // only when none exists yet.
        return ViewModelProvider(fragment, factory)[CategoryDetailNewViewModel::class.java]
    }
}
