/*
 * Creates BookmarkSheetViewModel for ViewModelProvider, passing along the use case and preferences
 * this factory was built with; a request for any other class throws IllegalArgumentException.
 */
package app.butler

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.prilaria.utils.AppPrefs
import location.domain.GetBookmarkMainByLocationMode

class BookmarkSheetViewModelFactory(private val getBookmarkedLocations: GetBookmarkMainByLocationMode, private val userUtils: AppPrefs) :
    ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // isAssignableFrom also accepts a supertype of BookmarkSheetViewModel, which keeps the
        // unchecked cast valid.
        return if (modelClass.isAssignableFrom(BookmarkSheetViewModel::class.java)) {
            BookmarkSheetViewModel(getBookmarkedLocations, userUtils) as T
        } else {
            throw IllegalArgumentException("Unknown ViewModel class")
        }
    }
}
