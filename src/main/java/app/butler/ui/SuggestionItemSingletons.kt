/*
 * Holds one shared composable lambda that casts any item to SuggestionItem and shows its label and
 * icon URL.
 */
package app.butler.ui

import androidx.compose.runtime.Composable
import butler.ui.labelWithSubtitle
import com.prilaria.butler.ui.model.SuggestionItem

object SuggestionItemSingletons {
    val suggestionItemContent: @Composable (Any) -> Unit = { item ->
        val suggestion = item as SuggestionItem
        labelWithSubtitle(suggestion.label, suggestion.iconUrl)
    }
}
