package com.prilaria.order.buyer.confirmcancellation.models

import android.os.Parcelable
import com.prilaria.utils.dynamicbuttons.models.DynamicButton
import com.google.gson.annotations.SerializedName as JsonField
import kotlinx.parcelize.Parcelize

/**
 * Parcelable so it can travel in the sheet's arguments Bundle; field names follow the JSON keys.
 */
@Parcelize
data class CheckCancel(
    @JsonField("header_text")  val headerText: String,
    @JsonField("message_text") val messageText: String,
    @JsonField("penalty_amount")  val penaltyAmount: Double?,
    @JsonField("currency") val currency: String?,
    @JsonField("image_url") val imageUrl: String?,
    @JsonField("buttons") val buttons: List<DynamicButton>
) : Parcelable
