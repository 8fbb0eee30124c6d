package com.prilaria.bean.couriernotification

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/** The business-order (M4B) part of a pending order: whether it is one, its item count and total cost. */
@Parcelize
data class M4BDetails(
    @SerializedName("is_m4b_order") val isM4BOrder: Boolean = false,
    @SerializedName("item_count") val itemCount: Int? = null,
    @SerializedName("total_cost") val totalCost: Double? = null,
) : Parcelable
