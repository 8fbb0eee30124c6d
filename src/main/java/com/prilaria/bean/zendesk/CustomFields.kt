/*
 * Describes one custom field parsed by Gson: its identifiers, a required flag kept as a string,
 * and its selectable options.
 */
package com.prilaria.bean.zendesk



import com.google.gson.annotations.SerializedName
data class CustomFields (
    @SerializedName("id") val id: String?=null,
    @SerializedName("is_required") val isRequired: String?=null,
    @SerializedName("name") val name: String?=null,
    @SerializedName("custom_field_id") val fieldId: Long,
    @SerializedName("custom_field_options") val optionItems: List<CustomFieldOption>
)
