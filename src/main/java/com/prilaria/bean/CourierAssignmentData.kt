/*
 * Gson maps an order id to the courier assignments listed under courier_assignments for it.
 */
package com.prilaria.bean



import com.google.gson.annotations.SerializedName
data class CourierAssignmentData(

    @field:SerializedName("order_id")
    val orderId: Int,

    @field:SerializedName("courier_assignments")
    val courierAssignments: List<CourierAssignment>
)
