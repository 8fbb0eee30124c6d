/*
 * Resolves CategoryDetailViewModel from a provider scoped to fragment, and ViewModelFactory runs
 * only when no instance is stored yet.
 */
package com.prilaria.categories

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

internal class ViewModelInitializer(private val fragment: Fragment, private val detailFragment: CategoryDetailFragment): () -> CategoryDetailViewModel {
    override fun invoke(): CategoryDetailViewModel {
        val factory = ViewModelFactory(detailFragment)

        return ViewModelProvider(fragment, factory).get(CategoryDetailViewModel::class.java)
    }
}
