/*
 * Builds CategoryDetailNewViewModel from the fragment's values at the moment create runs. The
 * fragment supplies its arguments and flag supplier, and the factory creates a component source
 * from the Apollo client, a search repository and an events tracker.
 */
package com.prilaria.categories

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.di2.DependencyProvider
import network.ApiClient
import app.fetch.QueryFactory
import app.search2.SearchEventsTracker

internal class PromotionalViewModelFactory(
    private val fragment: CategoryDetailFragmentNew,
) : ViewModelProvider.Factory {

    /**
     * modelClass is not inspected, so any request yields CategoryDetailNewViewModel, and callers
     * must ask for that class for the cast to hold.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {

        // IDs equal to noValue become null. fallbackTag prefers the promotional component's id.
        // isCustomTagsScreen is true only in promotional mode with no component, for example mode
        // on with a null component gives true.
        @Suppress("UNCHECKED_CAST")
        return CategoryDetailNewViewModel(
            objUtils = fragment.objUtils,
            isFlagEnabled = NewFlagProvider(fragment),
            serviceTypeId = fragment.serviceTypeId.takeIf { it != BaseCategoryFragment.noValue },
            categoryId = fragment.categoryId.takeIf { it != BaseCategoryFragment.noValue },
            filterMode = fragment.filterMode,
            promotionalComponentSource = ApiClient.getApolloClient().let(QueryFactory::create),
            navigationTarget = fragment.navigationTarget,
            fallbackTag = fragment.promotionalComponent?.id ?: fragment.fallbackTag,
            butlerRepository = DependencyProvider.createSearchRepository(),
            searchEventsTracker = fragment.screen.let { SearchEventsTracker(it) },
            isCustomTagsScreen = fragment.isPromotionalMode && fragment.promotionalComponent == null
        ) as T
    }
}
