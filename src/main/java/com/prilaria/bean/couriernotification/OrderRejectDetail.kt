/*
 * Gson-mapped reject-limit data for a courier order: the maximum and current reject counts plus
 * text labels for reject and cancel actions, made Parcelable so it can travel in Android bundles.
 */
package com.prilaria.bean.couriernotification


import com.google.gson.annotations.SerializedName
import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Every parameter has a default, so counts missing from the JSON stay 0; several JSON keys map to
 * differently named properties, such as reject_between to labelOf.
 */
@Parcelize
data class OrderRejectDetail(

    @SerializedName("max_rejected_order_limit")
    var maxRejectedLimit: Int = 0,
    @SerializedName("rejected_order_count") var rejectedCount: Int = 0,
    @SerializedName("accept_timer_label") var acceptTimerLabel: String? = null,
    @SerializedName("reject_between") var labelOf: String? = null,
    @SerializedName("reject_title") var labelRejectTitle: String? = null,
    @SerializedName("reject_limit") var labelRejectLimit: String? = null,
    @SerializedName("reject_details") var labelRejectDetail: String? = null,
    @SerializedName("reject_limit_bottom") var labelCancelDetail: String? = null,
    @SerializedName("reject_timer_label") var labelRejectBtn: String? = null,
    @SerializedName("reject_cancel") var labelCancelBtn: String? = null

) : Parcelable
