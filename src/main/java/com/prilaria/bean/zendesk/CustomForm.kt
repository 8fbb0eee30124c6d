/*
 * Gson model of a form: its id, the JSON "name" read as pageType, and its custom field list.
 */
package com.prilaria.bean.zendesk

import java.util.ArrayList

import com.google.gson.annotations.SerializedName

data class CustomForm(
        @SerializedName("form_id") val id: String? = null,
        @SerializedName("name") val pageType: String? = null,
        @SerializedName("custom_fields") val customFields: ArrayList<CustomFields>? = null
)
