package com.prilaria.bean

import ij.c_2

/**
 * All four popups share one label type, so each field can be absent and defaults to null when the
 * key is missing.
 */
data class PopupLabels(
    @field:c_2("courier_mode")
    var courierModeLabels: ToggleUserModeLabels? = null,
    @field:c_2("buyer_mode")
    var buyerModeLabels: ToggleUserModeLabels? = null,
    @field:c_2("courier_mode_warning")
    var courierModeWarning: ToggleUserModeLabels? = null,
    @field:c_2("buyer_mode_warning")
    var buyerModeWarning: ToggleUserModeLabels? = null,
)
