/*
 * Pairs a checkout id with a transaction id and parcels them as two strings, the checkout id
 * first. PayinTransactionParamsCreator reads them in the same order, so changing the order on one
 * side alone would silently swap the two ids.
 */
package com.prilaria.payment.v2.payinhost.domain

import android.os.Parcel
import android.os.Parcelable
import android.os.Parcelable.Creator

data class PayinTransactionParams(
    private val checkoutId: String,
    private val transactionId: String
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeString(checkoutId)
            writeString(transactionId)
        }
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<PayinTransactionParams> = PayinTransactionParamsCreator()
    }

    class PayinTransactionParamsCreator : Creator<PayinTransactionParams> {
        /**
         * If either string in the parcel is null, !! throws NullPointerException.
         */
        override fun createFromParcel(parcel: Parcel): PayinTransactionParams =
            PayinTransactionParams(
                checkoutId = parcel.readString()!!,
                transactionId = parcel.readString()!!
            )

        override fun newArray(size: Int): Array<PayinTransactionParams?> = arrayOfNulls(size)
    }
}
