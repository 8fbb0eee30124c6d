package search

import com.prilaria.bean.search.SearchSuggestion
import retrofit2.Call

interface SearchSuggestionService {
    /**
     * Gives the call unsent; the caller executes it and reads the status and body from its Response.
     */
    suspend fun fetchSearchSuggestions(searchQuire: String): Call<SearchSuggestion>
}
