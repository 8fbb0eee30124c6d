/*
 * Compose content for a search bar, with a clear icon drawn from ic_cross and a search field that
 * renders SearchScreenContent wired to this object's private handlers.
 */
package app.search.compose

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import com.prilaria.R
import r1.w1_2

object SearchBarContent {

    /**
     * Wrapping the nested object's Content in a lambda lets it be passed wherever a composable
     * slot is expected.
     */
    val clearIconLambda: @Composable () -> Unit = { ClearIconContent.Content() }

    private fun onSearch(query: String) {
    }

    private fun onQueryChange(query: String) {}

    private fun onSuggestionSelected(
        position: Int,
        suggestion: String,
        queryString: String,
    ) {
    }

    private fun onClear() {

    }

    private val searchFieldLambda: @Composable () -> Unit = {
        SearchFieldContent.Content()
    }

    object ClearIconContent {
        @Composable
        fun Content() {
            // The fixed "Clear" content description is what accessibility services announce for
            // this icon.
            Icon(
                painter = painterResource(R.drawable.ic_cross),
                contentDescription = "Clear",
                tint = w1_2.b.j(),
            )
        }
    }

    object SearchFieldContent {
        @Composable
        fun Content() {
            // The query is fixed to an empty string and suggestions to null, so this call passes
            // no state to the field.
            SearchScreenContent(
                suggestions = null,
                onQueryChange = ::onQueryChange,
                query = "",
                onSearch = ::onSearch,
                onSuggestionSelected = ::onSuggestionSelected,
                onClear = ::onClear,
            )
        }
    }

}
