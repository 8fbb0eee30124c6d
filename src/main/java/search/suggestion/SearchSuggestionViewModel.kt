/*
 * Fetches search suggestions for a query and publishes each request's progress and outcome as
 * observable state. A call first publishes Idle(true), runs the blocking request on the IO
 * dispatcher, then publishes Success or Error, and failures also go to Crashlytics.
 */
package search.suggestion

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.prilaria.bean.search.SearchSuggestion
import resource.Resource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import search3.SearchSuggestionDataSource
import search.SearchSuggestionService

class SearchSuggestionViewModel : ViewModel() {

    private val repository: SearchSuggestionService = SearchSuggestionDataSource()

    private val mutableSuggestions = MutableLiveData<Resource<SearchSuggestion>>()

    val suggestions: LiveData<Resource<SearchSuggestion>>
        get() = mutableSuggestions

    fun fetchSuggestions(searchParam: String) {
        viewModelScope.launch {
            mutableSuggestions.value = Resource.Idle(true)
            try {
                // execute() blocks, so it runs on IO; withContext then resumes on the main thread,
                // where assigning value is allowed.
                val response = withContext(Dispatchers.IO) {
                    repository.fetchSearchSuggestions(searchParam).execute()
                }

                // A successful status with a null body counts as an error, which also keeps the !!
                // below from throwing.
                if (response.isSuccessful && response.body() != null) {
                    mutableSuggestions.value = Resource.Success(response.body()!!)
                } else {
                    // For example, a 404 yields "Error 404: " followed by the response's message.
                    val error = "Error ${response.code()}: ${response.message()}"
                    mutableSuggestions.value = Resource.Error(error)
                    FirebaseCrashlytics.getInstance().log("AutoSuggestionIssue: $error")
                }
            } catch (e: Exception) {
                // e.message can be null, so the Error may carry no text.
                mutableSuggestions.value = Resource.Error(e.message)
                FirebaseCrashlytics.getInstance().recordException(e)
            }
        }
    }
}
