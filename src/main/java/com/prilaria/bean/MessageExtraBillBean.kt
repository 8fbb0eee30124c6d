/*
 * Bill-change details from a message's JSON, where both costs arrive as strings under the
 * dbOrderCost and dbTotalCost keys; the object can be parcelled or serialized.
 */
package com.prilaria.bean


import com.google.gson.annotations.SerializedName
import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import java.io.Serializable

@Parcelize
data class MessageExtraBillBean(
        @SerializedName("changed_bill") var changedBill: Boolean = false,
        @SerializedName("dbOrderCost") var orderCost: String = "",
        @SerializedName("dbTotalCost") var totalCost: String = ""
) : Parcelable, Serializable
