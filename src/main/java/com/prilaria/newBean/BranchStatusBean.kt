/*
 * Gson model of a branch's open, online and delivery state, plus label and colour strings for
 * display. JSON "label" is stored in status, so code reading status gets the label text. Only
 * isInDeliveryArea is nullable, so an absent value differs from false.
 */
package com.prilaria.newBean

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class BranchStatusBean(
    @SerializedName(value = "label") val status: String,
    @SerializedName(value = "color") val color: String,
    @SerializedName(value = "is_active") val isActive: Boolean,
    @SerializedName(value = "is_branch_open") val isBranchOpen: Boolean,
    @SerializedName(value = "is_online") val isOnline: Boolean,
    @SerializedName(value = "branch_close_warning") val branchCloseWarning: String,
    @SerializedName(value = "shop_details_branch_color") val shopDetailsBranchColor: String,
    @SerializedName(value = "outside_working_hours") val isOutsideWorkingHours: Boolean,
    @SerializedName(value = "is_in_delivery_area") val isInDeliveryArea: Boolean? = null,
) : Serializable
