/*
 * Pairs the current user's id with a cancellation reason code; Gson serializes both under
 * snake_case keys.
 */
package com.prilaria.order.buyer.confirmcancellation.models

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class CheckCancelRequest (
    @SerializedName("current_user_id")  val userId: String,
    @SerializedName("cancel_reason_code") val cancelReasonCode: String
) : Parcelable
