package com.prilaria.bean

import android.os.Parcelable
import app.reorder.DisplayForm
import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates the Parcelable code from the constructor, so every property here must itself
 * be parcelable, including DisplayForm. JvmField exposes each property as a plain public field for
 * Java callers, with no getter or setter.
 */
@Parcelize
data class OrderInfoBean(
        @JvmField var orderDesc: String="",// - order description
        @JvmField var orderListDesc: String="",// - order description List
        @JvmField var selectedCouponOption: Int = 3,//- selected option on the coupon screen
        @JvmField var selectedCouponPos: Int=-1,//- selected coupon position
        @JvmField var selectedPaymentOption: Int = -1,//- which option of the payment selected
        @JvmField var isService: Boolean = false,// - service,if it is in service
        /**
         * selected card boolean
         */
        @JvmField var isCardSelected: Boolean = false,
        /**
         * Display text as Form
         */
        @JvmField var textInputStyle: DisplayForm = DisplayForm.TextForm
) : Parcelable
