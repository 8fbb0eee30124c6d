package com.prilaria.bean

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Contains title and subtitle for auto-accept
 */
data class AutoAcceptLabels(

    @SerializedName("title")
    val title: String?,

    @SerializedName("subtitle")
    val subtitle: String?

) : Serializable
