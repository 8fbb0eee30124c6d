/*
 * Supplies SearchItemsViewModel instances built with the Application and a SearchEventsTracker.
 */
package app.search2

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import searchitems.SearchItemsViewModel

class SearchViewModelFactory2(
    private val application: Application,
    private val searchEventsTracker: SearchEventsTracker
) : ViewModelProvider.NewInstanceFactory() {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // modelClass is ignored and the cast is unchecked, so callers must request
        // SearchItemsViewModel or one of its supertypes.
        return SearchItemsViewModel(application, searchEventsTracker = searchEventsTracker) as T
    }
}
