/*
 * Gson maps a response's code, nullable message and "data" object into this cost holder.
 */
package com.prilaria.bean

import com.google.gson.annotations.SerializedName

data class EstimatedCost(

    @SerializedName("code")
    val code: Int,

    @SerializedName("message")
    val message: String?,

    @SerializedName("data")
    val estimatedCostDetail: EstimatedCostDetail,
)
