/*
 * Gson-mapped holder for four optional ToggleUserModeLabels sets: one each for courier mode, buyer
 * mode and their two warning variants.
 */
package com.prilaria.bean



import com.google.gson.annotations.SerializedName
/**
 * Every field is a nullable var defaulting to null, so JSON keys that are absent stay null.
 */
data class PopupLabels(
    @field:SerializedName("courier_mode")
    var courierModeLabels: ToggleUserModeLabels? = null,
    @field:SerializedName("buyer_mode")
    var buyerModeLabels: ToggleUserModeLabels? = null,
    @field:SerializedName("courier_mode_warning")
    var courierModeWarning: ToggleUserModeLabels? = null,
    @field:SerializedName("buyer_mode_warning")
    var buyerModeWarning: ToggleUserModeLabels? = null,
)
