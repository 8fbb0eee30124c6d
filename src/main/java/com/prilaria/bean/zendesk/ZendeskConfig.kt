/*
 * Holds the Zendesk settings that the app reads from JSON, with each property bound to a
 * snake_case key through @SerializedName. Every field is nullable with a null default except
 * complaintStatusColor.
 */
package com.prilaria.bean.zendesk

import com.google.gson.annotations.SerializedName

data class ZendeskConfig(
    @SerializedName("app_id")
    val appId: String? = null,
    @SerializedName("client_id")
    val clientId: String? = null,
    @SerializedName("zendesk_url")
    val zendeskUrl: String? = null,
    @SerializedName("chat_app_id")
    val chatAppId: String? = null,
    @SerializedName("chat_api_key")
    val chatApiKey: String? = null,
    @SerializedName("api_basic_auth")
    val apiBasicAuth: String? = null,
    @SerializedName("image_path")
    val imagePath: String? = null,
    @SerializedName("user_categories")
    val userCategories: ArrayList<UserCategory>? = null,
    @SerializedName("custom_forms")
    val customForms: ArrayList<CustomForm>? = null,
    @SerializedName("status_color")
    val complaintStatusColor: ComplaintStatusColor,
    @SerializedName("dynamic_content")
    val dynamicContent: ArrayList<DynamicContentItems>? = null,
    @SerializedName("custom_fields")
    val customFields: ArrayList<CustomFields>? = null
)
