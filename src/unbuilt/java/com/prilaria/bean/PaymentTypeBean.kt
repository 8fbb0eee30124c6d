package com.prilaria.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * The "payment_type" object of an order in the orders list. Its fields are read nowhere, so none
 * are mapped; it is carried (and parcelled) as a whole.
 */
@Parcelize
class PaymentTypeBean : Parcelable
