package com.prilaria.bean.couriernotification

import android.os.Parcelable
import ij.c_2
import kotlinx.parcelize.Parcelize

/**
 * Parcelable so it can be passed in a Bundle. Both counts default to 0 when absent, so an omitted
 * limit reads as zero rather than unknown; property names differ from their JSON keys, so match by
 * annotation.
 */
@Parcelize
data class OrderRejectDetail(

    @c_2("max_rejected_order_limit")
    var maxRejectedLimit: Int = 0,
    @c_2("rejected_order_count") var rejectedCount: Int = 0,
    @c_2("accept_timer_label") var acceptTimerLabel: String? = null,
    @c_2("reject_between") var labelOf: String? = null,
    @c_2("reject_title") var labelRejectTitle: String? = null,
    @c_2("reject_limit") var labelRejectLimit: String? = null,
    @c_2("reject_details") var labelRejectDetail: String? = null,
    @c_2("reject_limit_bottom") var labelCancelDetail: String? = null,
    @c_2("reject_timer_label") var labelRejectBtn: String? = null,
    @c_2("reject_cancel") var labelCancelBtn: String? = null

) : Parcelable
