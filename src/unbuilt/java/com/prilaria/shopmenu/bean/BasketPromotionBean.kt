package com.prilaria.shopmenu.bean

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.prilaria.R
import com.prilaria.bean.DiscountOptionBean
import com.prilaria.bean.PromotionType
import com.prilaria.service.data.TMPBottomSheetDetail

/**
 * Bean class for promotion data at basket level
 */
data class BasketPromotionBean(
    @SerializedName("short_label")
    val shortLabel: String? = null,

    @SerializedName("discount_option")
    var discountOptions: DiscountOptionBean? = null,

    @SerializedName("full_label")
    val fullLabel: String? = null,

    @SerializedName("short_description")
    val shortDescription: String? = null,

    @SerializedName("criteria")
    val criteria: Int? = 0,

    @SerializedName("maximum_amount")
    val maximumAmount: Int? = 0,

    @SerializedName("description")
    val description: String? = null,

    @SerializedName("discount_type")
    val discountType: String? = null,

    @SerializedName("global_promotion_id")
    var globalPromotionId: Int? = 0,

    @SerializedName("image")
    val promotionImage: String? = null,

    @SerializedName("bottomsheet_detail")
    var bottomSheetDetail: TMPBottomSheetDetail? = null,

    @SerializedName("icon_url")
    var iconUrl: String? = null,

    var isAdded: Boolean = false,
    val type : String? = null

) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BasketPromotionBean> = object : Parcelable.Creator<BasketPromotionBean> {
            // Each nullable Int and nested object is read as a 0/1 presence flag and then its
            // value only when the flag is 1, mirroring writeToParcel, so a null round-trips as
            // null rather than the 0 default.
            override fun createFromParcel(parcel: android.os.Parcel) = BasketPromotionBean(
                shortLabel = parcel.readString(),
                discountOptions = if (parcel.readInt() == 0) null else DiscountOptionBean.CREATOR.createFromParcel(parcel),
                fullLabel = parcel.readString(),
                shortDescription = parcel.readString(),
                criteria = if (parcel.readInt() == 0) null else parcel.readInt(),
                maximumAmount = if (parcel.readInt() == 0) null else parcel.readInt(),
                description = parcel.readString(),
                discountType = parcel.readString(),
                globalPromotionId = if (parcel.readInt() == 0) null else parcel.readInt(),
                promotionImage = parcel.readString(),
                bottomSheetDetail = if (parcel.readInt() == 0) null else TMPBottomSheetDetail.CREATOR.createFromParcel(parcel),
                iconUrl = parcel.readString(),
                isAdded = (parcel.readInt()) !=0,
                type = parcel.readString()
            )

            override fun newArray(size: Int) = arrayOfNulls<BasketPromotionBean?>(size)
        }
    }
    /**
     * Falls back to UNKNOWN when the discount option, its theme colors or the type are absent.
     */
    fun getPromotionType() : PromotionType {
        return discountOptions?.themeColors?.getPromotionType() ?: PromotionType.UNKNOWN
    }

    /**
     * Any type other than TRUE_MENU_PRICE and GOLD_BAR, including null, uses the generic promotion
     * icon.
     */
    fun getIconRes(): Int{
        return when (discountOptions?.themeColors?.getPromotionType()) {
            PromotionType.TRUE_MENU_PRICE -> R.drawable.ic_tmp_small
            PromotionType.GOLD_BAR -> R.drawable.gold_bar_icon
            else -> R.drawable.icon_menu_promotion_new
        }
    }

    fun getTextColorRes(): Int {
        return when (discountOptions?.themeColors?.getPromotionType()) {
            PromotionType.GOLD_BAR -> R.color.primary_color
            else -> R.color.info_color
        }
    }

    fun getBackgroundColorRes(): Int {
        return when(discountOptions?.themeColors?.getPromotionType()) {
            PromotionType.GOLD_BAR -> R.color.warring_color
            else -> R.color.info_color
        }
    }

    /**
     * Every branch currently yields 0.1f, so the type does not change the alpha.
     */
    fun getBackgroundColorAlpha(): Float {
        return when(discountOptions?.themeColors?.getPromotionType()) {
            PromotionType.TRUE_MENU_PRICE -> 0.1f
            PromotionType.GOLD_BAR -> 0.1f
            else -> 0.1f
        }
    }

    /**
     * No file descriptors are written, so no special content flags are reported.
     */
    override fun describeContents() = 0

    /**
     * Field order here must match createFromParcel exactly, since the parcel carries no names;
     * adding a field means writing and reading it at the same position in both places.
     */
    override fun writeToParcel(dest: android.os.Parcel, flags: Int) {
        dest.writeString(shortLabel)
        // A 0 flag alone marks null; a 1 flag is followed by the nested object's own fields
        // written inline.
        if (discountOptions == null) dest.writeInt(0) else {
            dest.writeInt(1)
            discountOptions!!.writeToParcel(dest, flags)
        }
        dest.writeString(fullLabel)
        dest.writeString(shortDescription)
        // Two ints are written for a present value, e.g. criteria 50 gives 1 then 50, and one int
        // for null.
        if (criteria == null) dest.writeInt(0) else {
            dest.writeInt(1)
            dest.writeInt(criteria!!)
        }
        if (maximumAmount == null) dest.writeInt(0) else {
            dest.writeInt(1)
            dest.writeInt(maximumAmount!!)
        }
        dest.writeString(description)
        dest.writeString(discountType)
        if (globalPromotionId == null) dest.writeInt(0) else {
            dest.writeInt(1)
            dest.writeInt(globalPromotionId!!)
        }
        dest.writeString(promotionImage)
        if (bottomSheetDetail == null) dest.writeInt(0) else {
            dest.writeInt(1)
            bottomSheetDetail!!.writeToParcel(dest, flags)
        }
        dest.writeString(iconUrl)
        // Boolean is stored as an int, and the reader treats any nonzero value as true.
        dest.writeInt(if (isAdded) 1 else 0)
        dest.writeString(type)
    }
}
