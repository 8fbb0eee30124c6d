/*
 * Pairs a payment error message with an optional numeric code.
 */
package com.prilaria.bean

data class PaymentError(val errorMessage: String, val errorCode: Int?)
