package com.prilaria.data.repo.models.searchv3



import com.google.gson.annotations.SerializedName
/**
 * Each field is serialized under the snake_case name in its SerializedName annotation, so renaming a
 * property leaves the wire key unchanged. No field is nullable, so every value must be supplied.
 */
data class ClientInfo(
    @field:SerializedName("current_latitude")
    val currentLatitude: String,
    @field:SerializedName("current_longitude")
    val current_longitude: String,
    @field:SerializedName("language")
    val language: String,
    @field:SerializedName("platform")
    val platform: String,
    @field:SerializedName("app_version")
    val appVersion: String,
    @field:SerializedName("auth_token")
    val authToken: String,
    @field:SerializedName("current_time")
    val currentTime: Int,
    @field:SerializedName("user_id")
    val userId: String,
)
