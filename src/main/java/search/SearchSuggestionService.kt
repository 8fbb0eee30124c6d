package search

import com.prilaria.bean.search.SearchSuggestion
import retrofit2.Response

interface SearchSuggestionService {
    /**
     * Suspends until the call completes; the caller reads the status and body from the Response.
     */
    suspend fun fetchSearchSuggestions(searchQuire: String): Response<SearchSuggestion>
}
