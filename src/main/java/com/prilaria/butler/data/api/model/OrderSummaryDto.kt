/*
 * Gson model for an order summary that nests the cart items, pick-up and drop locations, service
 * and price details, alongside title, message and version strings.
 */
package com.prilaria.butler.data.api.model

import com.google.gson.annotations.SerializedName

/**
 * Only notes and orderDescription are nullable; priceDetail maps the price_details key.
 */
data class OrderSummaryDto(
    @SerializedName("message") val message: String,
    @SerializedName("title") val title: String,
    @SerializedName("version") val version: String,
    @SerializedName("items") val items: List<CartItemDto>,
    @SerializedName("pick_up_location") val pickUpLocation: LocationDto,
    @SerializedName("drop_location") val dropLocation: LocationDto,
    @SerializedName("service_details") val serviceDetails: ServiceDetailsDto,
    @SerializedName("price_details") val priceDetail: PriceDto,
    @SerializedName("notes") val notes: String?,
    @SerializedName("order_description") val orderDescription: String?,
)
