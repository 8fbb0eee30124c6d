/*
 * Gson-mapped content for an empty search result: description, image URL, leading title and
 * searched keyword, read from snake_case JSON keys; absent keys give null.
 */
package com.prilaria.bean.search


import com.google.gson.annotations.SerializedName
import androidx.annotation.Keep

@Keep
data class NoResultBody(@field:SerializedName("description") val description: String?,
                   @field:SerializedName("img_url") val imgUrl: String?,
                   @field:SerializedName("leading_title") val leadingTitle: String?,
                   @field:SerializedName("searched_keyword") val searchedKeyword: String?)
