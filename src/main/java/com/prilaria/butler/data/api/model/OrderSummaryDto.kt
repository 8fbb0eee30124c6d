package com.prilaria.butler.data.api.model

import com.google.gson.annotations.SerializedName as c_2

/**
 * Locations, service and price details are required; only notes and orderDescription may be null.
 */
data class OrderSummaryDto(
    @c_2("message") val message: String,
    @c_2("title") val title: String,
    @c_2("version") val version: String,
    @c_2("items") val items: List<CartItemDto>,
    @c_2("pick_up_location") val pickUpLocation: LocationDto,
    @c_2("drop_location") val dropLocation: LocationDto,
    @c_2("service_details") val serviceDetails: ServiceDetailsDto,
    @c_2("price_details") val priceDetail: PriceDto,
    @c_2("notes") val notes: String?,
    @c_2("order_description") val orderDescription: String?,
)
