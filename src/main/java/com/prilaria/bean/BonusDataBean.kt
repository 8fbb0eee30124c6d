/*
 * Holds the labels and order state for a bonus offer, built from two GraphQL results by mapTo and
 * passed between Android components as a Parcelable. writeToParcel and CREATOR.createFromParcel
 * share one fixed field order. Each nullable number, flag or list is preceded by a 1 or 0 presence
 * int, so the two methods must always be changed together.
 */
package com.prilaria.bean

import android.os.Parcel
import android.os.Parcelable
import app.graphql2.BonusDetails
import app.graphql2.BonusLabels
import app.extensions.notNull
import java.io.Serializable

data class BonusDataBean(
    var title: String? = null,
    var description: String? = null,
    var bonusIcon: String? = null,
    var bonusIconCheckout: String? = null,
    var btnText: String? = null,
    var btnGiveBonusText: String? = null,
    var currentBonusIndex: Int? = null,
    var bonusPredefinedValues: List<BonusValue>? = null,
    var showBonus: Boolean? = false,
    var selectedBonus: Int? = 0,
    var previousOrderBonus: Int = 0,
    var currency: String? = null,
) : Parcelable, Serializable {

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<BonusDataBean> {
            // Reads fields in exactly the order writeToParcel writes them; a skipped or reordered
            // read shifts every later value.
            override fun createFromParcel(parcel: Parcel): BonusDataBean {
                return BonusDataBean(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readInt().let { if (it == 0) null else parcel.readInt() },
                    parcel.readInt().let { if (it == 0) null else ArrayList<BonusValue>().apply { repeat(parcel.readInt()) { add(BonusValue.CREATOR.createFromParcel(parcel)) } } }, // Read List as ArrayList
                    parcel.readInt().let { if (it == 0) null else parcel.readInt() != 0 },
                    parcel.readInt().let { if (it == 0) null else parcel.readInt() },
                    parcel.readInt(),
                    parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<BonusDataBean?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Builds a fresh instance and ignores this object's own fields. If bonusDetails is null,
     * showBonus stays false and selectedBonus and previousOrderBonus stay 0 from the defaults; if
     * bonusLabels is null, every label field stays null.
     */
    fun mapTo(bonusLabels: BonusLabels?, bonusDetails: BonusDetails?): BonusDataBean {
        val bonusData = BonusDataBean()
        bonusLabels?.let {
            it.notNull {
                bonusData.bonusIcon = this.bonusIconOrderDetail
                bonusData.bonusPredefinedValues =
                    this.bonusValues.map { BonusValue(it.amount, it.emoji) }
                bonusData.btnGiveBonusText = this.btnGiveBonusText
                bonusData.btnText = this.btnApply
                bonusData.title = this.shortDescription
                bonusData.description = this.longDescription
                bonusData.bonusIconCheckout = this.bonusIconCheckout
            }
        }

        bonusDetails?.let {
            it.notNull {
                bonusData.currency = this.currency
                bonusData.currentBonusIndex = this.currentBonusIndex
                bonusData.previousOrderBonus = this.previousOrderBonus
                bonusData.selectedBonus = this.selectedBonus
                bonusData.showBonus = this.showBonus
            }
        }
        return bonusData
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(title)
        dest.writeString(description)
        dest.writeString(bonusIcon)
        dest.writeString(bonusIconCheckout)
        dest.writeString(btnText)
        dest.writeString(btnGiveBonusText)
        // A nullable int is written as a flag and then its value: index 2 writes 1, 2, and null
        // writes only 0.
        currentBonusIndex?.let {
            dest.writeInt(1)
            dest.writeInt(it)
        } ?: dest.writeInt(0)
        bonusPredefinedValues?.let {
            dest.writeInt(1)
            dest.writeInt(it.size)
            it.forEach { bonusValue ->
                bonusValue.writeToParcel(
                    dest,
                    flags
                )
            }
        } ?: dest.writeInt(0)
        // true writes 1, 1; false writes 1, 0; null writes only 0, which matches the read side.
        showBonus?.let {
            dest.writeInt(1)
            dest.writeInt(if (it) 1 else 0)
        } ?: dest.writeInt(0)
        selectedBonus?.let {
            dest.writeInt(1)
            dest.writeInt(it)
        } ?: dest.writeInt(0)
        // Non-null, so it is written with no presence flag.
        dest.writeInt(previousOrderBonus)
        dest.writeString(currency)
    }

}
