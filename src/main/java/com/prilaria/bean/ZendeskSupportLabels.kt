/*
 * Holds one support label text, read by Gson from "order_complaint_duplicate_error".
 */
package com.prilaria.bean

import com.google.gson.annotations.SerializedName

data class ZendeskSupportLabels(
    @SerializedName("order_complaint_duplicate_error")
    var orderComplaintDuplicateError: String? = null
)
