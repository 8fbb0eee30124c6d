/*
 * Bundles the new-card settings, saved cards and payment types into one Parcelable by handing each
 * element to its own parceling code. Each list is written as a size followed by its items.
 * createFromParcel reads the configuration, then the cards, then the types, in exactly that order,
 * because nothing in the stream marks where one section ends.
 */
package com.prilaria.payment.v2.dravivia.domain

import android.os.Parcel
import android.os.Parcelable

/**
 * Parcelable bundle of the new card configurations, saved cards and payment types.
 */
internal data class UiPaymentOptions(
    private val newCardConfigurations: NewCardConfigurations,
    val cards: List<UiPaymentOption.UiPaymentCard>,
    val paymentTypes: List<UiPaymentOption.UiPaymentListType>
) : Parcelable {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        newCardConfigurations.writeToParcel(dest, flags)

        // The count tells the reader how many card records to consume and lets it pre-size its
        // list; an empty list writes 0 and reads back as an empty list.
        dest.writeInt(cards.size)
        cards.forEach { it.writeToParcel(dest, flags) }

        dest.writeInt(paymentTypes.size)
        paymentTypes.forEach { it.writeToParcel(dest, flags) }
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UiPaymentOptions> = object : Parcelable.Creator<UiPaymentOptions> {
            override fun createFromParcel(parcel: Parcel): UiPaymentOptions {
                // Elements are rebuilt by calling each type's CREATOR directly, which matches the
                // inline writeToParcel calls above rather than writeParcelable.
                val newCardConfigurations = NewCardConfigurations.CREATOR.createFromParcel(parcel)

                val cardSize = parcel.readInt()
                val cards = ArrayList<UiPaymentOption.UiPaymentCard>(cardSize)
                repeat(cardSize) {
                    cards.add(UiPaymentOption.UiPaymentCard.CREATOR.createFromParcel(parcel))
                }

                val typeSize = parcel.readInt()
                val paymentTypes = ArrayList<UiPaymentOption.UiPaymentListType>(typeSize)
                repeat(typeSize) {
                    paymentTypes.add(UiPaymentOption.UiPaymentListType.CREATOR.createFromParcel(parcel))
                }

                return UiPaymentOptions(newCardConfigurations, cards, paymentTypes)
            }

            override fun newArray(size: Int): Array<UiPaymentOptions?> = arrayOfNulls(size)
        }
    }
}
