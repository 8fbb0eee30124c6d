/*
 * Two display strings, plain text and banner text, read from JSON.
 */
package com.prilaria.bean

import com.google.gson.annotations.SerializedName

data class ServiceabilityMessage(
     @SerializedName("text")
     val text: String,

     @SerializedName("banner_text")
    val bannerText: String,
 )
