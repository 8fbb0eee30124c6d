/*
 * A parcelable, mutable tally of pending, resolved and total complaints, each zero by default.
 */
package com.prilaria.bean.zendesk

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ComplaintCount(
    var pending: Int = 0,
    var resolved: Int = 0,
    var total: Int = 0
) : Parcelable
