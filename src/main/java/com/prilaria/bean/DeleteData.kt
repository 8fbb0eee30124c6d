/*
 * Parcelable Gson record saying whether deleting is blocked, with an optional reason.
 */
package com.prilaria.bean


import com.google.gson.annotations.SerializedName
import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class DeleteData(
    @field:SerializedName("block_delete")
    val blockDelete: Boolean,
    @field:SerializedName("reason")
    val reason: String?
) : Parcelable
