/*
 * Gson-mapped acceptance settings for a courier order: timer count, reject title, timer label and
 * reject-limit warning.
 */
package com.prilaria.bean.couriernotification



import com.google.gson.annotations.SerializedName
/**
 * Every parameter has a default, so a missing timer count stays 10.
 */
data class OrderAcceptanceDetail(

    @SerializedName("acceptance_timer_count")
    var acceptanceTimerCount: Int = 10,
    @SerializedName("reject_title") var rejectTitle: String? = null,
    @SerializedName("accept_timer_label") var acceptTimerLabel: String? = null,
    @SerializedName("reject_limit_warning")
    var rejectLimitWarningMessage: String? = null

)
