/*
 * Holds a monetary value as a Double plus a currency string and writes both to a parcel, the
 * double first. AmountCreator reads them in that order, and PaymentContext embeds these fields
 * inline.
 */
package com.prilaria.payment.v2.payinhost.domain

import android.os.Parcel
import android.os.Parcelable
import android.os.Parcelable.Creator

data class Amount(
    val amount: Double,
    val currency: String
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeDouble(amount)
            writeString(currency)
        }
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<Amount> = AmountCreator()
    }

    class AmountCreator : Creator<Amount> {
        /**
         * A null currency makes !! throw NullPointerException.
         */
        override fun createFromParcel(parcel: Parcel): Amount = Amount(
            amount = parcel.readDouble(),
            currency = parcel.readString()!!
        )

        override fun newArray(size: Int): Array<Amount?> = arrayOfNulls(size)
    }
}
