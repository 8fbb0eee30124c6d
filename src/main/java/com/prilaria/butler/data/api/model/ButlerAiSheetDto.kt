/*
 * Gson model for a sheet's title, description, call-to-action label and a list of sample bill
 * entries.
 */
package com.prilaria.butler.data.api.model

import com.google.gson.annotations.SerializedName

data class ButlerAiSheetDto(
    @SerializedName("title") val title: String,
    @SerializedName("description") val description: String,
    @SerializedName("cta_label") val ctaLabel: String,
    @SerializedName("sample_bills") val sampleBills: List<SuggestionBillDto>,
)
