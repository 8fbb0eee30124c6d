package com.prilaria.bean

import json.JsonField

/**
 * Wraps the assignment payload under the "data" key of the response.
 */
data class CourierAssignmentResponseBean(

    @field:JsonField("data")
    val data: CourierAssignmentData
)
