/*
 * Supplies CategoryDetailViewModel for CategoryDetailFragment, reading the fragment's arguments
 * each time create runs. The flag is passed as a supplier so the view model can query it again
 * later.
 */
package com.prilaria.categories

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.search2.SearchEventsTracker

/**
 * Creates [CategoryDetailViewModel] from the fragment's current arguments and dependencies.
 */
internal class ViewModelFactory(
    private val fragment: CategoryDetailFragment,
) : ViewModelProvider.Factory {

    /**
     * modelClass is ignored, and IDs of -1 become null, so categoryId -1 passes null while 12
     * passes 12.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {

        @Suppress("UNCHECKED_CAST")
        return CategoryDetailViewModel(objUtils = fragment.objUtils,
            isFlagEnabled = FlagProvider(fragment),
            serviceTypeId = fragment.serviceTypeId.takeIf { it != -1 },
            categoryId = fragment.categoryId.takeIf { it != -1 },
            filterMode = fragment.filterMode,
            searchEventsTracker = fragment.screen.let { SearchEventsTracker(it) }) as T
    }
}
