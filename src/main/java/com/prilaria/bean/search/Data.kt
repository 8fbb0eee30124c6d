/*
 * Gson-mapped search payload: a found flag, a no-result body and a suggestion list, each null when
 * its JSON key is absent.
 */
package com.prilaria.bean.search


import com.google.gson.annotations.SerializedName
import androidx.annotation.Keep

@Keep
data class Data(@field:SerializedName("found") val found: Boolean?,
           @field:SerializedName("no_result_body") val noResultBody: NoResultBody?,
           @field:SerializedName("suggestions") val suggestions: List<Suggestion>?)
