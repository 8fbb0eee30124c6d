package com.prilaria.butler.data.api.model

import com.google.gson.annotations.SerializedName

// ================================================================
//  Feedback / Ratings
// ================================================================

/**
 * Request body for submitting the user's rating of a Butler session,
 * with optional [suggestions] and [comment].
 */
data class ButlerFeedbackSubmitRequest(
    @field:SerializedName("session_id") val sessionId: String,
    @field:SerializedName("rating")     val rating: Int,
    @field:SerializedName("suggestions") val suggestions: List<String>? = null,
    @field:SerializedName("comment")     val comment: String? = null,
)
