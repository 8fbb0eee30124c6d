package com.prilaria.butler.ui.model

/**
 * Data class representing a feedback suggestion item
 *
 */
data class FeedbackSuggestionItem(
    val text: String,
    var isSelected: Boolean = false
)
