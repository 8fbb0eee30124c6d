/*
 * Holds label, prompt and optional icon URL; Parcelize generates the Parcelable code.
 */
package com.prilaria.butler.ui.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class SuggestionItem(val label: String, val prompt: String, val iconUrl: String? = null) :
    Parcelable
