/*
 * One selectable option of a custom field, parsed by Gson, with dynamicContentId read from
 * raw_name.
 */
package com.prilaria.bean.zendesk



import com.google.gson.annotations.SerializedName
data class CustomFieldOption(
    @SerializedName("id") val id: Long,
    @SerializedName("name") var name: String,
    @SerializedName("value") val value: String,
    @SerializedName("raw_name") val dynamicContentId: String
)
