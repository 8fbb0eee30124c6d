package com.prilaria.bean

import json.JsonField

/**
 * Groups all courier assignments for a single order id.
 */
data class CourierAssignmentData(

    @field:JsonField("order_id")
    val orderId: Int,

    @field:JsonField("courier_assignments")
    val courierAssignments: List<CourierAssignment>
)
