/*
 * Pairs a chip label with its prompt; isPrimary defaults to false.
 */
package com.prilaria.butler.ui.model

data class SuggestionChipItem(
    val label: String,
    val prompt: String,
    val isPrimary: Boolean = false,
)
