/*
 * Gson model of a category id and name, both nullable and null by default.
 */
package com.prilaria.bean.zendesk

import com.google.gson.annotations.SerializedName

data class UserCategory(
    @SerializedName("category_id") val id: Long? = null,
    @SerializedName("name") val name: String? = null
)
