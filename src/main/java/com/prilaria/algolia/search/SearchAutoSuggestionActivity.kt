/*
 * Shows a Compose search screen that fetches suggestions as the user types and returns the chosen
 * text to the caller. onCreate reads an optional preselected string from the launching intent and
 * sets the content. SuggestionsPanel observes the view model's suggestions as state and provides a
 * SessionManager to SuggestionsContent, which wires the SearchScreen callbacks. Submitting from
 * the keyboard and tapping a suggestion both log an analytics search event and call deliverResult.
 * deliverResult sets RESULT_OK with index and suggestion extras and then finishes the activity.
 */
package com.prilaria.algolia.search

import app.analytics.Analytics
import android.content.Intent
import android.os.Bundle
import android.view.WindowManager
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.safeDrawing
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.State
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import com.prilaria.bean.search.SearchSuggestion
import com.prilaria.bean.search.Suggestion
import app.compose.LocalSessionManager
import resource.Resource
import resource.dataOrNull
import resource.isLoading
import app.search.compose.SearchScreen
import search.suggestion.SearchSuggestionViewModel
import app.common.SessionManager
import app.ui3.ThemedSurface

class SearchAutoSuggestionActivity : ComponentActivity() {

    /**
     * Created on first access and held by this activity object, so a recreated activity starts
     * with a new instance.
     */
    private val viewModel by lazy { SearchSuggestionViewModel() }

    private var selectedSuggestion = ""

    companion object {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        // Resize the window when the keyboard is shown
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)

        // Prefills the search field, and stays empty when the intent has no such extra.
        selectedSuggestion = intent.getStringExtra("selected_suggestion").orEmpty()
        setContent {
            ThemedSurface(
            ) {
                SuggestionsPanel(this@SearchAutoSuggestionActivity).Content()
            }
        }

    }

    private class SuggestionsPanel(
        private val activity: SearchAutoSuggestionActivity
    ) {

        @Composable
        fun Content() {
            // observeAsState recomposes Content on each emission, and its value is null until the
            // LiveData holds a value.
            val searchResult = activity.viewModel.suggestions.observeAsState()
            val result = getSearchResult(searchResult)
            // A null at any step of this chain gives SearchScreen null suggestions.
            val suggestions =
                result?.dataOrNull()?.data?.suggestions
            CompositionLocalProvider(
                LocalSessionManager provides SessionManager(
                    LocalContext.current
                )
            ) {
                // The whole State is passed rather than its value, so the callbacks read the
                // latest result at the moment they fire.
                SuggestionsContent(activity, suggestions, searchResult).Content()
            }
        }

        private fun getSearchResult(
            state: State<Resource<SearchSuggestion>?>
        ): Resource<SearchSuggestion>? = state.value


    }

    private class SuggestionsContent(
        private val activity: SearchAutoSuggestionActivity,
        private val suggestions: List<Suggestion>?,
        private val searchResult: State<Resource<SearchSuggestion>?>
    ) {

        /**
         * Hands the query to the view model, and the results come back through the suggestions
         * LiveData observed in SuggestionsPanel.
         */
        private fun onSearchQueryChanged(searchString: String) {
            activity.viewModel.fetchSuggestions(searchString)
        }

        @Composable
        fun Content() {
            Column(modifier = Modifier.fillMaxSize().windowInsetsPadding(WindowInsets.safeDrawing)) {
                SearchScreen(
                    suggestions = suggestions,
                    onSearchTriggered = ::onSearchQueryChanged,
                    selectedString = activity.selectedSuggestion,
                    onSearchTriggeredByKeyBoard = ::trackQuery,
                    onSuggestionClick = ::trackSuggestionSelected,
                    isLoading = searchResult.value.isLoading(),
                    onBackClick = ::onBackPressed
                )
            }
        }

        private fun onBackPressed() {
            // Routes through the dispatcher so that any registered back callbacks run before the
            // default handling.
            activity.onBackPressedDispatcher.onBackPressed()
        }

        /**
         * For a keyboard submission, index -1 marks free text, and the same trimmed text is logged
         * as both the chosen term and the query. Logging still runs after deliverResult because
         * finish only schedules the activity to close.
         */
        private fun trackQuery(queryString: String) {
            activity.deliverResult(-1, queryString)
            Analytics.getInstance().trackSearchQuery(
                queryString.trim(),
                queryString.trim(),
                -1,
                queryString.length,
                searchResult.value?.dataOrNull()?.data?.found,
                suggestions?.size ?: 0
            )
        }

        /**
         * The position is logged 1-based only when the result reports found as true, so index 2
         * logs 3; in every other case it logs -1.
         */
        private fun trackSuggestionSelected(index: Int, suggestion: String, queryString: String) {
            activity.deliverResult(index, suggestion)
            Analytics.getInstance().trackSearchQuery(
                suggestion.trim(),
                queryString.trim(),
                if (searchResult.value?.dataOrNull()?.data?.found == true) index + 1 else -1,
                queryString.length,
                searchResult.value?.dataOrNull()?.data?.found,
                suggestions?.size ?: 0
            )
        }
    }

    /**
     * The caller receives -1 for a typed query, or else the index that SearchScreen passed,
     * together with the text.
     */
    private fun deliverResult(index: Int, suggestion: String) {
        val intent = Intent().apply {
            putExtra("index", index)
            putExtra("suggestion", suggestion)
        }
        setResult(RESULT_OK, intent)
        finish()
    }

}
