package com.prilaria.algolia.search

import androidx.fragment.app.Fragment
import com.google.firebase.perf.metrics.Trace

/**
 * The search results screen that holds the all/items/stores tabs (BaseSearchTabFragment's parent). Written
 * with what its tabs call: whether the current query came from a picked suggestion, which a tab reports to
 * analytics once, with its first results, and then clears.
 */
open class SearchFragment : Fragment() {

    private var suggestionSelected = false

    /** The results' load-time trace, which the all tab stops with its first menu results. */
    var loadTimeTrace: Trace? = null

    fun isSuggestionSelected(): Boolean = suggestionSelected

    fun setSuggestionSelected(selected: Boolean) {
        suggestionSelected = selected
    }
}
