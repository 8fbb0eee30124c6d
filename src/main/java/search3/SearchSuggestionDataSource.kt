/*
 * Implements the suggestion service by handing back ApiClient's Retrofit Call for the given query.
 */
package search3

import network.ApiClient
import com.prilaria.bean.search.SearchSuggestion
import retrofit2.Call
import search.SearchSuggestionService

class SearchSuggestionDataSource : SearchSuggestionService {
    override suspend fun fetchSearchSuggestions(searchQuire: String): Call<SearchSuggestion> {
        return ApiClient.getService().searchSuggestions(searchQuire)
    }
}
