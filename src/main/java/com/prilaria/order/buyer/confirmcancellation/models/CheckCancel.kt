/*
 * Holds the cancellation check payload that Gson maps from snake_case JSON keys and that is
 * parcelized so the bottom sheet can carry it in its arguments; the penalty amount, currency and
 * image URL may be null.
 */
package com.prilaria.order.buyer.confirmcancellation.models

import android.os.Parcelable
import com.prilaria.utils.dynamicbuttons.models.DynamicButton
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class CheckCancel(
    @SerializedName("header_text")  val headerText: String,
    @SerializedName("message_text") val messageText: String,
    @SerializedName("penalty_amount")  val penaltyAmount: Double?,
    @SerializedName("currency") val currency: String?,
    @SerializedName("image_url") val imageUrl: String?,
    @SerializedName("buttons") val buttons: List<DynamicButton>
) : Parcelable
