/*
 * A response envelope holding a status code, an optional message and an optional support data
 * tree.
 */
package com.prilaria.bean.zendesk

import com.google.gson.annotations.SerializedName

data class CategoryDetails(
    @SerializedName("code")
    val code: Int = 0,
    @SerializedName("message")
    val message: String? = null,
    @SerializedName("data")
    val dataTree: SupportDataTree? = null,
)
