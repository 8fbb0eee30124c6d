/*
 * Parcelable, mutable chat counters for images, voice notes and messages on each side, plus
 * complaint flags, all defaulting to zero or false.
 */
package com.prilaria.bean.order

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ChatAmplitudeData (
    var imageCount: Int = 0,
    var voiceCountCourier: Int = 0,
    var voiceCountBuyer: Int = 0,
    var msgCountCourier: Int = 0,
    var msgCountBuyer: Int = 0,
    var hasBuyerComplaint: Boolean = false,
    var hasCourierComplaint: Boolean = false

) : Parcelable
