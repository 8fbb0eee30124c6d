/*
 * Gson-mapped reply to session init: a title, a description and a list of suggestion bills.
 */
package com.prilaria.butler.data.api.model

import com.google.gson.annotations.SerializedName

data class ButlerInitResponse(
    @field:SerializedName("title") val title: String,
    @field:SerializedName("description") val description: String,
    @field:SerializedName("suggestion_bills") val suggestionBills: List<SuggestionBillDto>
)
