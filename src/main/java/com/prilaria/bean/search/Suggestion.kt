/*
 * One search suggestion mapped by Gson: the suggestion text with left and right icon strings, each
 * null when absent.
 */
package com.prilaria.bean.search


import com.google.gson.annotations.SerializedName
import androidx.annotation.Keep

@Keep
data class Suggestion(@field:SerializedName("left_icon") val leftIcon: String?,
                 @field:SerializedName("right_icon") val rightIcon: String?,
                 @field:SerializedName("suggestion") val suggestion: String?)
