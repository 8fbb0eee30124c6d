/*
 * Pairs a raw Retrofit discount response with its caller tag and flags.
 */
package com.prilaria.bean

import retrofit2.Response

data class CheckDiscountCall(var checkDiscountResponse: Response<CheckDiscountBean>, var callFrom: CallType, var shouldProgress: Boolean, var type: Int)
