/*
 * Costs, coordinates and shop id for a payment flow request; branch and payment option stay Absent
 * unless set.
 */
package com.prilaria.bean



import com.apollographql.apollo3.api.Optional
data class OrderPaymentFlowRequest(
    val itemCost: Double,
    val totalCost: Double,
    val latitude: Double,
    val longitude: Double,
    val shopId: String,
    val branchId: Optional<Int> = Optional.Absent,
    val buyerPaymentOptionId: Optional<Int> = Optional.Absent,
)
