/*
 * Binds a service identifier to the snake_case JSON key service_id.
 */
package com.prilaria.butler.data.api.model

import com.google.gson.annotations.SerializedName

data class ServiceDetailsDto(
    @SerializedName("service_id")
    val serviceId: String,
)
