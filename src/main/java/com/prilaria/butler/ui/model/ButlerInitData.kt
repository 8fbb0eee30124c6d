/*
 * Holds a title, a description and the list of suggestion items.
 */
package com.prilaria.butler.ui.model

data class ButlerInitData(
    val title: String,
    val description: String,
    val suggestionItems: List<SuggestionItem>
)
