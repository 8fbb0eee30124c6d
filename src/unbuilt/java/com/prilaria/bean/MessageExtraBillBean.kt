package com.prilaria.bean

import android.os.Parcelable
import ij.c_2
import kotlinx.parcelize.Parcelize
import java.io.Serializable

/**
 * Costs are kept as strings as received; changedBill defaults to false when the key is absent.
 */
@Parcelize
data class MessageExtraBillBean(
        @c_2("changed_bill") var changedBill: Boolean = false,
        @c_2("dbOrderCost") var orderCost: String = "",
        @c_2("dbTotalCost") var totalCost: String = ""
) : Parcelable, Serializable
