package com.prilaria.bean.couriernotification

import ij.c_2

/**
 * Acceptance countdown defaults to 10 when the payload omits acceptance_timer_count; the labels
 * stay null in that case.
 */
data class OrderAcceptanceDetail(

    @c_2("acceptance_timer_count")
    var acceptanceTimerCount: Int = 10,
    @c_2("reject_title") var rejectTitle: String? = null,
    @c_2("accept_timer_label") var acceptTimerLabel: String? = null,
    @c_2("reject_limit_warning")
    var rejectLimitWarningMessage: String? = null

)
