package com.prilaria.bean

import ij.c_2

/**
 * All fields are non-null Ints, so each key is expected in every payload.
 */
data class Promotions(
    @c_2("id")
    val id: Int,
    @c_2("order_limit")
    val orderLimit: Int,
    @c_2("used_cashback_count")
    val usedCashbackCount: Int,
)
