package com.prilaria.bean


import com.google.gson.annotations.SerializedName
import android.os.Parcel
import android.os.Parcelable
import com.prilaria.shopmenu.bean.HighDemandPricingBannerData
import app.graphql.PredefinedDeliveryRangeQuery
import app.common.Utils

data class EstimatedCostDetail(

    @field:SerializedName("strike_offer_val")
    var strikeOfferValue: String = "",

    @field:SerializedName("actual_offer_val")
    var actualOfferValue: String = "",

    @field:SerializedName("strike_total_item_val")
    var strikeTotalItemValue: String = "",

    @field:SerializedName("actual_total_item_val")
    var actualTotalIitemValue: String = "",

    @field:SerializedName("strike_total_val")
    var strikeTotalValue: String = "",

    @field:SerializedName("actual_total_val")
    var actualTotalValue: String = "",

    @field:SerializedName("tip_amount")
    var bonusAmount: String = "",

    @field:SerializedName("currency")
    var currency: String = "SR",

    @field:SerializedName("new_advance_paid_butler_order")
    var newAdvancePaidButlerOrder: Boolean = false,

    @field:SerializedName("advance_Payment_Message")
    var advancePaymentMessage: String = "",

    var message: String = "",

    val walletDiscountAmount: String = "",
    val walletMessage: String = "",

    @field:SerializedName("vertical_type")
    var verticalType :String? = null,

    var highDemandPricingBannerData: HighDemandPricingBannerData? = null

    ) : Parcelable {

    /**
     * These four properties sit outside the constructor, so they are neither written to nor
     * restored from the parcel and come back at their defaults.
     */
    var isPromotionApplied = false
    var isWalletEnabled = false
    var originTotalAmount = ""
    var bonusEmoji = ""

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeString(strikeOfferValue)
            writeString(actualOfferValue)
            writeString(strikeTotalItemValue)
            writeString(actualTotalIitemValue)
            writeString(strikeTotalValue)
            writeString(actualTotalValue)
            writeString(bonusAmount)
            writeString(currency)
            // Booleans are written as an int, 1 for true and 0 for false; Creator treats any
            // non-zero value as true.
            writeInt(if (newAdvancePaidButlerOrder) 1 else 0)
            writeString(advancePaymentMessage)
            writeString(message)
            writeString(walletDiscountAmount)
            writeString(walletMessage)
            writeString(verticalType)
            // The banner is written as a presence int (1 or 0) followed by its own fields only
            // when present; Creator reads the same int to decide whether to read the banner, so
            // both sides must change together.
            highDemandPricingBannerData.let {
                if (it!=null){
                    writeInt(1)
                    it.writeToParcel(parcel,flags)
                }else{
                    writeInt(0)
                }
            }
        }
    }



    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<EstimatedCostDetail> = Creator()

        @JvmStatic
        fun mapTo(deliveryRange: PredefinedDeliveryRangeQuery.PredefinedDeliveryRange) : EstimatedCostDetail {
          return  EstimatedCostDetail(
                if(deliveryRange.strikeOfferVal == 0.toDouble() ) "" else Utils.formatAmount(deliveryRange.strikeOfferVal),
                Utils.formatAmount(deliveryRange.actualOfferVal),
                if(deliveryRange.strikeTotalItemVal == 0.toDouble()) "" else Utils.formatAmount(deliveryRange.strikeTotalItemVal),
                Utils.formatAmount(deliveryRange.actualTotalItemVal),
                if(deliveryRange.strikeTotalVal == 0.toDouble()) "" else Utils.formatAmount(deliveryRange.strikeTotalVal),
                Utils.formatAmount(deliveryRange.actualTotalVal),
                if(deliveryRange.bonusAmountVal?:0.0 == 0.toDouble()) "" else Utils.formatAmount(deliveryRange.bonusAmountVal?:0.0),
                deliveryRange.currency,
                deliveryRange.newAdvancePaidButlerOrder,
                deliveryRange.advancePaymentMessage,
                deliveryRange.message,
                Utils.formatAmount(deliveryRange.walletDiscountAmount),
                deliveryRange.walletMessage,
                deliveryRange.verticalType,
                HighDemandPricingBannerData.toHighDemandBanner(deliveryRange.banner)
            ).also {
                // Keeps the unformatted total, since actualTotalValue holds the formatted string.
                it.originTotalAmount = deliveryRange.actualTotalVal.toString()
            }
        }
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them; adding, removing or reordering
     * a field on one side shifts every later read.
     */
    class Creator : Parcelable.Creator<EstimatedCostDetail> {

        override fun createFromParcel(parcel: Parcel): EstimatedCostDetail {
            return EstimatedCostDetail(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt() != 0,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString(),
                // presence flag, then the banner itself when set
                if (parcel.readInt() == 0) null else HighDemandPricingBannerData.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<EstimatedCostDetail?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Returns null when the string is empty or does not parse as a number.
     */
    fun getActualOfferAmount(): Double? {
        return actualOfferValue.toDoubleOrNull()
    }
    fun getWalletDeductionAmount(): Double? {
        return  walletDiscountAmount.toDoubleOrNull()
    }

    fun getTipAmount(): Double? {
        return  bonusAmount.toDoubleOrNull()
    }

    /**
     * Falls back to the actual total when no strike total was set, so with no discount this equals
     * the amount charged.
     */
    fun getTotalAmountBeforeDiscount(): Double? {
        val totalBeforeDiscount = if(strikeTotalValue.isNotEmpty()) strikeTotalValue else actualTotalValue
        return  totalBeforeDiscount.toDoubleOrNull()
    }

    /**
     * Returns strike total minus actual total only when both parse and the result is positive,
     * e.g. "120.00" and "100.00" give 20.0; equal or inverted totals, or an unparsable value, give
     * null.
     */
    fun getTotalDiscount(): Double? {
        return if(strikeTotalValue.isNotEmpty() && actualTotalValue.isNotEmpty()) {
            val totalBeforeDiscount = (strikeTotalValue.toDoubleOrNull() ?: return null) - (actualTotalValue.toDoubleOrNull() ?: return null)
            if(totalBeforeDiscount > 0.0) {
                totalBeforeDiscount
            } else {
                null
            }
        } else {
            null
        }
    }

}
