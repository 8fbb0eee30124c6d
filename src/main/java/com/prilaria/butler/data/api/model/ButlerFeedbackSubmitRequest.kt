package com.prilaria.butler.data.api.model

import com.google.gson.annotations.SerializedName as JsonField

// ================================================================
//  Feedback / Ratings
// ================================================================

/**
 * Request body for submitting the user's rating of a Butler session,
 * with optional [suggestions] and [comment].
 */
data class ButlerFeedbackSubmitRequest(
    @field:JsonField("session_id") val sessionId: String,
    @field:JsonField("rating")     val rating: Int,
    @field:JsonField("suggestions") val suggestions: List<String>? = null,
    @field:JsonField("comment")     val comment: String? = null,
)
