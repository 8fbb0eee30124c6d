package com.prilaria.bean

import com.google.gson.annotations.SerializedName

/**
 * Texts of a user-mode popup as the server sends them (see PopupLabels).
 */
data class ToggleUserModeLabels(
    @SerializedName("title")
    var title: String? = null,
    @SerializedName("desc")
    var desc: String? = null,
    @SerializedName("positive_button")
    var positiveButton: String? = null,
    @SerializedName("negative_button")
    var negativeButton: String? = null,
    @SerializedName("is_active_order")
    var isActiveOrder: Boolean = false,
)
