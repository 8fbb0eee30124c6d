/*
 * Gson maps the reply to a PIN check, carrying the verified flag, an attempts-exceeded flag and
 * attempt details.
 */
package com.prilaria.bean

import com.google.gson.annotations.SerializedName

/**
 * remainingAttempts and remainingAttemptsError are StaticLabelsBean.HighLightedLabel objects, not
 * numbers; totalAttempts is the only plain count.
 */
data class VerifiedPinResponse(
    @SerializedName("code")
    val code: Int,
    @SerializedName("message")
    val message: String,
    @SerializedName("remaining_attempts")
    val remainingAttempts: StaticLabelsBean.HighLightedLabel,
    @SerializedName("remaining_attempts_error")
    val remainingAttemptsError: StaticLabelsBean.HighLightedLabel,
    @SerializedName("pin_verified")
    val pinVerified: Boolean,
    @SerializedName("attempts_exceed")
    val attemptsExceed: Boolean,
    @SerializedName("total_attempts")
    val totalAttempts: Int
)
