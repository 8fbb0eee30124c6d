package com.prilaria.bean

import android.os.Parcelable
import ij.c_2
import kotlinx.parcelize.Parcelize

/**
 * All fields are nullable, so a missing colour must be handled by the caller.
 */
@Parcelize
data class MyOrderStatusBean(
        @c_2("label") var label: String? = null,
        @c_2("bg_color") var bgColor: String? = null,
        @c_2("text_color") var textColor: String? = null

) : Parcelable
