/*
 * Parcelable holder for three icon strings, a mutable position and optional M4BDetails, each
 * defaulting when omitted.
 */
package com.prilaria.bean

import android.os.Parcelable
import com.prilaria.bean.couriernotification.M4BDetails
import kotlinx.parcelize.Parcelize

@Parcelize
data class SendOfferData(
    var mPosition:Int = 0,
    val pickupIcon:String = "",
    val dropOffIcon:String = "",
    val courierIcon:String = "",
    val m4BDetails: M4BDetails?=null
) : Parcelable
