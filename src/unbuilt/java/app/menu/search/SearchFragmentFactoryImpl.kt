/*
 * Builds the search fragment from all categories and the cached app settings, and passes the host
 * through. This override narrows the return type to a non-null Fragment.
 */
package app.menu.search

import androidx.fragment.app.Fragment
import app.categories.AllCategoriesFactory
import app.settings.AppSettingsCache
import com.prilaria.algolia.search.SearchFragment

class SearchFragmentFactoryImpl(
    private val allCategoriesFactory: AllCategoriesFactory,
    private val appSettingsManager: AppSettingsCache
) : SearchFragmentFactory {
    override fun createFragment(searchViewHost: SearchViewHost): Fragment {
        // App settings must already be cached: if getAppSettings returns null, the !! throws
        // NullPointerException.
        return SearchFragment.newInstance(
            allCategoriesFactory.getAllCategories(),
            appSettingsManager.getAppSettings()!!, searchViewHost
        )


    }


}
