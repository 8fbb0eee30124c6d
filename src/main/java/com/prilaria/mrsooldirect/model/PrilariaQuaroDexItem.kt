/*
 * One screen's button label, main text and points list, read from snake_case JSON; points is
 * nullable and may be absent.
 */
package com.prilaria.mrsooldirect.model

import com.google.gson.annotations.SerializedName

data class PrilariaQuaroDexItem(
    @SerializedName("btn_label") val btnLabel: String,
    @SerializedName("main_content") val mainContent: String,
    val points: List<Point>? = null
)
