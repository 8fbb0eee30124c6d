/*
 * Gson-mapped reply to a feedback submission, where either field may be null.
 */
package com.prilaria.butler.data.api.model

import com.google.gson.annotations.SerializedName

data class ButlerFeedbackSubmitResponse(
    @field:SerializedName("message") val message: String?,
    @field:SerializedName("error") val error: String?,
)
