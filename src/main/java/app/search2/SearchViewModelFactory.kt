/*
 * Lets the view model provider create the search view model with the application and a shared
 * search events tracker, which it cannot supply itself.
 */
package app.search2

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.search3.SearchViewModel

class SearchViewModelFactory(
    private val application: Application,
    private val searchEventsTracker: SearchEventsTracker,
) : ViewModelProvider.NewInstanceFactory() {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return SearchViewModel(
            application,
            searchEventsTracker
        ) as T
    }
}
