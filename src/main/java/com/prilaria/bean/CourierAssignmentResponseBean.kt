/*
 * Top-level Gson wrapper whose data key holds an order's courier assignments.
 */
package com.prilaria.bean



import com.google.gson.annotations.SerializedName
data class CourierAssignmentResponseBean(

    @field:SerializedName("data")
    val data: CourierAssignmentData
)
