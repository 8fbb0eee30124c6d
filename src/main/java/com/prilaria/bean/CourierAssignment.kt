/*
 * Gson maps one courier assignment: its id, status text and nested courier details.
 */
package com.prilaria.bean



import com.google.gson.annotations.SerializedName
data class CourierAssignment(

    @field:SerializedName("id")
    val id: Int,

    @field:SerializedName("courier")
    val courier: CourierInfo,

    @field:SerializedName("status")
    val status: String
)
