/*
 * Supplies SearchStoresViewModel instances built with the Application and a SearchEventsTracker.
 */
package app.search2

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import search.stores.SearchStoresViewModel

class AlternateSearchViewModelFactory(
    private val application: Application,
    private val searchEventsTracker: SearchEventsTracker
) : ViewModelProvider.NewInstanceFactory() {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // modelClass is ignored and the cast is unchecked, so callers must request
        // SearchStoresViewModel or one of its supertypes.
        return SearchStoresViewModel(application, searchEventsTracker = searchEventsTracker) as T
    }
}
