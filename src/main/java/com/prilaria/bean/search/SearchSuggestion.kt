/*
 * Top-level search suggestion response with a numeric code and the Data payload, both nullable
 * under Gson.
 */
package com.prilaria.bean.search


import com.google.gson.annotations.SerializedName
import androidx.annotation.Keep

@Keep
data class SearchSuggestion(@field:SerializedName("code") val code: Int?,
                       @field:SerializedName("data") val data: Data?)
