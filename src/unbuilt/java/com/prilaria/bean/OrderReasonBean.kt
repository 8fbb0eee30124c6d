package com.prilaria.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * What a reason dialog shows: the reasons to pick from, the flow they answer (0 cancel, 1 withdraw,
 * 2 change courier, 3 report), and the dialog's title, message and button texts.
 */
@Parcelize
data class OrderReasonBean(
    val reasons: List<CancelReasonBean>,
    val type: Int,
    val title: String?,
    val message: String?,
    val positiveText: String?,
    val negativeText: String?,
) : Parcelable
