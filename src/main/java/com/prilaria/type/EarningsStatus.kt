package com.prilaria.type

/**
 * The two earnings lists of the earnings screen (EarningsPagerAdapter's tabs): payouts still pending
 * and those already paid.
 */
enum class EarningsStatus(val rawValue: String) {
    PENDING("PENDING"),
    PAID("PAID"),
}
