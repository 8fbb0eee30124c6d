/*
 * Models the payment choices shown in the UI as a sealed hierarchy with two cases, a saved card
 * and a generic payment type, each passing its own id, title and icon URL up to the base class.
 * Both cases implement Parcelable by hand: writeToParcel writes fields in a fixed order, and the
 * matching CREATOR reads them back in that same order, so the two must be changed together.
 * Neither case passes a selected flag, so isSelected stays false for every instance built here.
 */
package com.prilaria.payment.v2.dravivia.domain

import android.os.Parcel
import android.os.Parcelable
import app.payment4.PayMethod

/**
 * Payment option as presented in the UI.
 */
sealed class UiPaymentOption(
    private val id: String,
    val title: String,
    val iconUrl: String? = null,
    val isSelected: Boolean = false,
) : Parcelable {

    /** A saved card instrument */
    data class UiPaymentCard(
        val instrumentId: String,
        val optionId: String,
        val isRecurring: Boolean,
        private val name: String,
        val icon: UiIconType?,
        val cardToken: String,
        val brand: String?,
        val isExpired: Boolean = false,
        val isDefault: Boolean = false,
        val expiryYear: String,
        val expiryMonth: String,
    ) : UiPaymentOption(
        id = instrumentId,
        title = name,
        iconUrl = (icon as? UiIconType.IconUrl)?.url,
        isSelected = false,
    ) {
        /**
         * Exposes the private name as a public property; the same value also becomes the base
         * title.
         */
        val displayName: String = name

        /**
         * Booleans are written as 1 or 0 ints and read back as nonzero checks, and every string
         * except brand must be non-null because the reader unwraps it with !!.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(instrumentId)
            dest.writeString(optionId)
            dest.writeInt(if (isRecurring) 1 else 0)
            dest.writeString(name)
            // writeParcelable records the concrete class along with the value, so null or any
            // UiIconType subtype can be restored by readParcelable in CREATOR.
            dest.writeParcelable(icon, flags)
            dest.writeString(cardToken)
            dest.writeString(brand)
            dest.writeInt(if (isExpired) 1 else 0)
            dest.writeInt(if (isDefault) 1 else 0)
            dest.writeString(expiryYear)
            dest.writeString(expiryMonth)
        }

        override fun describeContents(): Int = 0

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<UiPaymentCard> = object : Parcelable.Creator<UiPaymentCard> {
                override fun createFromParcel(parcel: Parcel) = UiPaymentCard(
                    instrumentId = parcel.readString()!!,
                    optionId = parcel.readString()!!,
                    isRecurring = parcel.readInt() != 0,
                    name = parcel.readString()!!,
                    icon = parcel.readParcelable(UiPaymentCard::class.java.classLoader),
                    cardToken = parcel.readString()!!,
                    brand = parcel.readString(),
                    isExpired = parcel.readInt() != 0,
                    isDefault = parcel.readInt() != 0,
                    expiryYear = parcel.readString()!!,
                    expiryMonth = parcel.readString()!!
                )
                override fun newArray(size: Int): Array<UiPaymentCard?> = arrayOfNulls(size)
            }
        }
    }

    /** A payment type in the generic payment list */
    data class UiPaymentListType(
        private val payMethod: PayMethod,
        val typeId: String,
        private val icon: UiIconType.IconUrl,
        val name: String,
    ) : UiPaymentOption(
        id = typeId,
        title = name,
        iconUrl = icon.url,
        isSelected = false,
    ) {
        /**
         * payMethod is stored by its enum constant name, so renaming a constant makes valueOf
         * throw when reading data written under the old name.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(payMethod.name)
            dest.writeString(typeId)
            // The icon is written inline with no class marker, so it cannot be null, and the
            // reader must call IconUrl.CREATOR directly at this same position.
            icon.writeToParcel(dest, flags)
            dest.writeString(name)
        }

        override fun describeContents(): Int = 0

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<UiPaymentListType> = object : Parcelable.Creator<UiPaymentListType> {
                override fun createFromParcel(parcel: Parcel) = UiPaymentListType(
                    payMethod = PayMethod.valueOf(parcel.readString()!!),
                    typeId = parcel.readString()!!,
                    icon = UiIconType.IconUrl.CREATOR.createFromParcel(parcel),
                    name = parcel.readString()!!
                )
                override fun newArray(size: Int): Array<UiPaymentListType?> = arrayOfNulls(size)
            }
        }
    }
}
