package com.prilaria.bean

import android.os.Parcelable

import json.JsonField
import kotlinx.parcelize.Parcelize

/**
 * Parcelable so it can be passed in a Bundle; reason may be null.
 */
@Parcelize
data class DeleteData(
    @field:JsonField("block_delete")
    val blockDelete: Boolean,
    @field:JsonField("reason")
    val reason: String?
) : Parcelable
