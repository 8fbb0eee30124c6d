package com.prilaria.butler.data.api.model

import com.google.gson.annotations.SerializedName as JsonField

/**
 * Content of the AI sheet, including sample bills shown as examples.
 */
data class ButlerAiSheetDto(
    @JsonField("title") val title: String,
    @JsonField("description") val description: String,
    @JsonField("cta_label") val ctaLabel: String,
    @JsonField("sample_bills") val sampleBills: List<SuggestionBillDto>,
)
