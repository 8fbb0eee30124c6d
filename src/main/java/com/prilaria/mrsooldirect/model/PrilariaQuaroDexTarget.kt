package com.prilaria.mrsooldirect.model

/**
 * One constant per screen field in PrilariaQuaroDex, matched by name.
 */
enum class PrilariaQuaroDexTarget {
    HOME_SCREEN,
    SHOP_DETAIL_SCREEN,
    CHECKOUT_SCREEN
}
