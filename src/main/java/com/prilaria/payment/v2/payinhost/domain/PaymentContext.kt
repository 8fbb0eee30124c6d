/*
 * Bundles a payment id, an Amount and an idempotency key for parceling. The Amount's fields are
 * written inline between the two strings and read back through Amount.CREATOR at the same
 * position.
 */
package com.prilaria.payment.v2.payinhost.domain

import android.os.Parcel
import android.os.Parcelable
import android.os.Parcelable.Creator

data class PaymentContext(
    private val paymentId: String,
    private val amount: Amount,
    private val idempotencyKey: String
) : Parcelable {

    /**
     * Built once at construction, so Amount(12.5, "EUR") gives "12.5 EUR". It sits outside the
     * constructor, so it is never parceled or used in equals, and it is rebuilt on recreation.
     */
    private val displayAmount: String = buildString {
        append(amount.amount)
        append(" ")
        append(amount.currency)
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeString(paymentId)
            // The Amount is written with no class marker, so the read side calls Amount.CREATOR
            // directly at this exact position.
            amount.writeToParcel(this, flags)
            writeString(idempotencyKey)
        }
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<PaymentContext> = PaymentContextCreator()
    }

    class PaymentContextCreator : Creator<PaymentContext> {
        override fun createFromParcel(parcel: Parcel): PaymentContext = PaymentContext(
            paymentId = parcel.readString()!!,
            amount = Amount.CREATOR.createFromParcel(parcel),
            idempotencyKey = parcel.readString()!!
        )

        override fun newArray(size: Int): Array<PaymentContext?> = arrayOfNulls(size)
    }
}
