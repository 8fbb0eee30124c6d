/*
 * MenuResult holds one menu item search hit. Gson fills it from JSON keys named in SerializedName,
 * and it travels between Android components as a Parcelable. The helpers pick the Arabic field
 * when lang is "ar" and the English one otherwise, and toMenuItemBean builds a MenuItemBean from
 * those choices. writeToParcel and the Parcel constructor must stay in lockstep: each field is
 * written and read in the same position with the same encoding, so adding or moving a field means
 * changing both, and toString too. Deliverability is true for digital services and otherwise goes
 * to DeliveryRangeChecker with the matched geo distance and orderingDistance.
 */
package com.prilaria.algolia.bean

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import com.prilaria.data.repo.models.searchv3.SearchPage
import com.prilaria.shopmenu.bean.DiscountPrice
import com.prilaria.shopmenu.bean.MenuItemBean
import featureflags.FeatureFlags
import com.google.gson.annotations.SerializedName
import listing.DeliveryRangeChecker

/**
 * itemQuantity, searchLatitude and searchLongitude carry no SerializedName, so Gson matches them
 * by their Kotlin property names.
 */
data class MenuResult(
    @SerializedName("item_discounted_price")
    var itemDiscountedPrice: String?,
    @SerializedName("mapped_availability_hours")
    val mappedAvailabilityHours: List<Int>?,
    @SerializedName("en_category_name")
    val enCategoryName: String?,
    @SerializedName("rating")
    val rating: String,
    @SerializedName("_rankingInfo")
    val rankingInfo: RankingInfo,
    @SerializedName("item_short_description_en")
    var itemShortDescriptionEn: String?,
    @SerializedName("shop_ar_name")
    val shopArName: String,
    @SerializedName("category_id")
    val categoryId: String?,
    @SerializedName("branch_id")
    val branchId: Int,
    @SerializedName("en_name")
    var enName: String?,
    @SerializedName("is_online")
    var isOnline: Boolean,
    @SerializedName("shop_en_name")
    val shopEnName: String,
    @SerializedName("image")
    var image: String?,
    @SerializedName("discount_info")
    val discountInfo: String,
    @SerializedName("item_id")
    var itemId: Int,
    @SerializedName("ar_category_name")
    val arCategoryName: String?,
    @SerializedName("digital_service")
    val digitalService: Boolean,
    @SerializedName("item_price")
    var itemPrice: String,
    @SerializedName("mapped_opening_hours")
    val mappedOpeningHours: List<Int>?,
    @SerializedName("item_short_description_ar")
    var itemShortDescriptionAr: String,
    @SerializedName("ordering_distance")
    val orderingDistance: Double?,
    @SerializedName("ar_name") var arName: String,
    @SerializedName("calories") val calories: String,
    @SerializedName("currency") var currency: String,
    @SerializedName("record_type") val recordType: String,
    @SerializedName("shop_id") val shopId: String,
    @SerializedName("country_code") val countryCode: String,
    @SerializedName("shop_pic") val shopPic: String?,
    @SerializedName("_distinctSeqID") val distinctSeqID: Int,
    @SerializedName("business_account_id") var businessAccountId: Int,
    @SerializedName("position") val position: String?,
    @SerializedName("objectID") val objectID: String,
    @SerializedName("store_type") val serviceType: String?,
    @SerializedName("associated_category_ids") val childCategoryIds: List<Int>?,
    @SerializedName("parent_category_ids") val parentCategoryId: List<Int>?,
    @SerializedName("disable_status") var disableStatus: String,
    @SerializedName("has_discount") var hasDiscount: Boolean,
    var itemQuantity: Int,
    @SerializedName("menu_type") val menuType: String?,
    @SerializedName("available_quantity") var availableQuantity: Int?,
    var searchLatitude: Double,
    var searchLongitude: Double
) : SerializableRoot(), Parcelable, Cloneable {

    // Builds an empty instance: empty strings, -1 for branchId and itemId, zeros for the other
    // numbers, 0.0 for orderingDistance and coordinates, null for the four lists and
    // availableQuantity. Converted with toMenuItemBean, such an instance gets an available
    // quantity of Int.MAX_VALUE.
    constructor() : this(
        "", null, "", "",
        RankingInfo(), "", "",
        "", -1, "", false,
        "", "", "", -1,
        "", false, "", null, "", 0.0,
        "", "", "", "",
        "", "", "", 0, 0,
        "", "", "", null, null, "", false, 0, "", null, 0.0, 0.0
    )

    companion object {
        // JvmField exposes CREATOR as a static field, which is where the Android Parcelable
        // machinery looks for it.
        @JvmField
        val CREATOR: Parcelable.Creator<MenuResult> = object : Parcelable.Creator<MenuResult> {
            // Delegates to the Parcel constructor, which reads fields in writeToParcel order.
            override fun createFromParcel(source: Parcel): MenuResult = MenuResult(source)


            // Parcelable.Creator requires this; the slots start null and are filled by the caller.
            override fun newArray(size: Int): Array<MenuResult?> = arrayOfNulls(size)
        }
    }

    // When rankingInfo has no matchedGeoLocation, the distance passed is 0.
    fun isDeliverable(): Boolean {
        return if (this.digitalService)
            true
        else
            DeliveryRangeChecker.isWithinDeliveryRange(
                this.rankingInfo.matchedGeoLocation?.distance ?: 0,
                this.orderingDistance
            )
    }

    // Differs from isDeliverable only in calling the range-or-area check, with the multiplatform
    // delivery-area flag read fresh on every call.
    fun isDeliverableInSearch(searchPage: SearchPage): Boolean {
        return if (this.digitalService)
            true
        else
            DeliveryRangeChecker.isWithinDeliveryRangeOrArea(
                this.rankingInfo.matchedGeoLocation?.distance ?: 0,
                this.orderingDistance,
                FeatureFlags.enableDeliveryAreaMultiplatform.isEnabled()
            )
    }

    // Any lang other than "ar", such as "fr" or "", gets the English description, which may be
    // null.
    fun getShortDescription(lang: String): String? =
        if (lang == "ar") itemShortDescriptionAr else itemShortDescriptionEn

    // With hasDiscount true and itemDiscountedPrice null the result is "", not itemPrice; with
    // hasDiscount false the discounted price is ignored.
    fun getEffectivePrice(): String = if (hasDiscount)
        itemDiscountedPrice ?: ""
    else
        itemPrice

    fun getName(lang: String): String? =
        if (lang == "ar") arName else enName

    fun getShopName(lang: String): String =
        if (lang == "ar") shopArName else shopEnName


    // Copies identity, names, price, description, photo, currency, status, discount and stock into
    // a new MenuItemBean; lang only affects name and shortDesc, while both language names are also
    // copied as they are.
    fun toMenuItemBean(lang: String): MenuItemBean {
        val itemBean = MenuItemBean()
        itemBean.itemQuantity = itemQuantity
        itemBean.name = getName(lang)
        // The numeric account id is passed on as its decimal string, for example 42 becomes "42".
        itemBean.setBusinessAccountId(this.businessAccountId.toString())
        itemBean.id = itemId.toString()
        itemBean.isActive = isOnline
        itemBean.setArName(arName)
        itemBean.enName = enName
        // This keeps the raw string, so it can be null when there is a discount with no discounted
        // price. setItemPrice below gets the parsed number instead, when the string parses.
        itemBean.price = if (hasDiscount) itemDiscountedPrice else itemPrice
        // "12.50" sets 12.5; a blank or unparsable string such as "12,50" skips setItemPrice,
        // leaving the bean's own default.
        getEffectivePrice().toDoubleOrNull()?.let { itemBean.setItemPrice(it) }
        itemBean.shortDesc = getShortDescription(lang)
        itemBean.setPhotoUrl(image)
        itemBean.setCurrency(currency)
        itemBean.status = disableStatus
        if (hasDiscount) {
            // Keeps the original price next to the discounted one, so both can be shown; the third
            // argument is left null.
            val discountPrice = DiscountPrice(itemPrice, itemDiscountedPrice, null)
            itemBean.setDiscountPrice(discountPrice)
        }
        // Copying the mutable property to a local lets the null check smart-cast it.
        val quantity = availableQuantity
        if (quantity != null) {
            itemBean.setAvailableQuantity(quantity)
        } else {
            // A missing count becomes the largest Int rather than zero.
            itemBean.setAvailableQuantity(Int.MAX_VALUE)
        }
        return itemBean
    }

    // Object.clone needs the class to implement Cloneable, which MenuResult does, so this call
    // does not throw here.
    @Throws(CloneNotSupportedException::class)
    public override fun clone(): Any = super.clone()

    // Shallow copy through Object.clone()
    fun copy() = clone() as MenuResult

    // 0 declares that the parcel carries no file descriptors.
    override fun describeContents() = 0

    // Lists and nullable numbers are written with a presence flag (0 = null, 1 = present) first
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(itemDiscountedPrice)
        // For example [9, 17] is written as 1, 2, 9, 17, while null is written as the single 0.
        if (mappedAvailabilityHours == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(mappedAvailabilityHours.size)
            for (hour in mappedAvailabilityHours) {
                writeInt(hour)
            }
        }
        writeString(enCategoryName)
        writeString(rating)
        // RankingInfo writes itself inline; the reader rebuilds it with parcelableCreator at the
        // same position.
        rankingInfo.writeToParcel(dest, flags)
        writeString(itemShortDescriptionEn)
        writeString(shopArName)
        writeString(categoryId)
        writeInt(branchId)
        writeString(enName)
        // Booleans go out as 1 or 0; the reader treats any nonzero int as true.
        writeInt(if (isOnline) 1 else 0)
        writeString(shopEnName)
        writeString(image)
        writeString(discountInfo)
        writeInt(itemId)
        writeString(arCategoryName)
        writeInt(if (digitalService) 1 else 0)
        writeString(itemPrice)
        if (mappedOpeningHours == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(mappedOpeningHours.size)
            for (hour in mappedOpeningHours) {
                writeInt(hour)
            }
        }
        writeString(itemShortDescriptionAr)
        // The reader reads the double only after a flag of 1, so the flag must precede it.
        if (orderingDistance == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeDouble(orderingDistance)
        }
        writeString(arName)
        writeString(calories)
        writeString(currency)
        writeString(recordType)
        writeString(shopId)
        writeString(countryCode)
        writeString(shopPic)
        writeInt(distinctSeqID)
        writeInt(businessAccountId)
        writeString(position)
        writeString(objectID)
        writeString(serviceType)
        if (childCategoryIds == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(childCategoryIds.size)
            for (id in childCategoryIds) {
                writeInt(id)
            }
        }
        if (parentCategoryId == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(parentCategoryId.size)
            for (id in parentCategoryId) {
                writeInt(id)
            }
        }
        writeString(disableStatus)
        writeInt(if (hasDiscount) 1 else 0)
        writeInt(itemQuantity)
        writeString(menuType)
        // Local copy for the smart cast, as in toMenuItemBean.
        val quantity = availableQuantity
        if (quantity == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(quantity)
        }
        // Coordinates are non-null doubles, so they need no presence flag.
        writeDouble(searchLatitude)
        writeDouble(searchLongitude)
    }

    // Lists all 42 constructor fields by hand, with rankingInfo labelled RankingInfo; a new field
    // must be added here as well.
    override fun toString(): String {
        return "MenuResult(itemDiscountedPrice=$itemDiscountedPrice, mappedAvailabilityHours=$mappedAvailabilityHours, enCategoryName=$enCategoryName, rating=$rating, RankingInfo=$rankingInfo, itemShortDescriptionEn=$itemShortDescriptionEn, shopArName=$shopArName, categoryId=$categoryId, branchId=$branchId, enName=$enName, isOnline=$isOnline, shopEnName=$shopEnName, image=$image, discountInfo=$discountInfo, itemId=$itemId, arCategoryName=$arCategoryName, digitalService=$digitalService, itemPrice=$itemPrice, mappedOpeningHours=$mappedOpeningHours, itemShortDescriptionAr=$itemShortDescriptionAr, orderingDistance=$orderingDistance, arName=$arName, calories=$calories, currency=$currency, recordType=$recordType, shopId=$shopId, countryCode=$countryCode, shopPic=$shopPic, distinctSeqID=$distinctSeqID, businessAccountId=$businessAccountId, position=$position, objectID=$objectID, serviceType=$serviceType, childCategoryIds=$childCategoryIds, parentCategoryId=$parentCategoryId, disableStatus=$disableStatus, hasDiscount=$hasDiscount, itemQuantity=$itemQuantity, menuType=$menuType, availableQuantity=$availableQuantity, searchLatitude=$searchLatitude, searchLongitude=$searchLongitude)"
    }

    // Reads the fields in the order writeToParcel writes them
    constructor(source: Parcel) : this(
        source.readString(),
        if (source.readInt() == 0) null else List(source.readInt()) { source.readInt() },
        source.readString(),
        source.readString()!!,
        parcelableCreator<RankingInfo>().createFromParcel(source),
        source.readString(),
        source.readString()!!,
        source.readString(),
        source.readInt(),
        source.readString(),
        source.readInt() != 0,
        source.readString()!!,
        source.readString(),
        source.readString()!!,
        source.readInt(),
        source.readString(),
        source.readInt() != 0,
        source.readString()!!,
        if (source.readInt() == 0) null else List(source.readInt()) { source.readInt() },
        source.readString()!!,
        if (source.readInt() == 0) null else source.readDouble(),
        source.readString()!!,
        source.readString()!!,
        source.readString()!!,
        source.readString()!!,
        source.readString()!!,
        source.readString()!!,
        source.readString(),
        source.readInt(),
        source.readInt(),
        source.readString(),
        source.readString()!!,
        source.readString(),
        if (source.readInt() == 0) null else List(source.readInt()) { source.readInt() },
        if (source.readInt() == 0) null else List(source.readInt()) { source.readInt() },
        source.readString()!!,
        source.readInt() != 0,
        source.readInt(),
        source.readString(),
        if (source.readInt() == 0) null else source.readInt(),
        source.readDouble(),
        source.readDouble()
    )
}
