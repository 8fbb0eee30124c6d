package com.prilaria.data.repo.models.searchv3

import com.google.gson.annotations.SerializedName as JsonField

/**
 * Each field is serialized under the snake_case name in its JsonField annotation, so renaming a
 * property leaves the wire key unchanged. No field is nullable, so every value must be supplied.
 */
data class ClientInfo(
    @field:JsonField("current_latitude")
    val currentLatitude: String,
    @field:JsonField("current_longitude")
    val current_longitude: String,
    @field:JsonField("language")
    val language: String,
    @field:JsonField("platform")
    val platform: String,
    @field:JsonField("app_version")
    val appVersion: String,
    @field:JsonField("auth_token")
    val authToken: String,
    @field:JsonField("current_time")
    val currentTime: Int,
    @field:JsonField("user_id")
    val userId: String,
)
