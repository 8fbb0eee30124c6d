package com.prilaria.bean

import json.JsonField

/**
 * A single assignment of one courier to an order, with its status text.
 */
data class CourierAssignment(

    @field:JsonField("id")
    val id: Int,

    @field:JsonField("courier")
    val courier: CourierInfo,

    @field:JsonField("status")
    val status: String
)
