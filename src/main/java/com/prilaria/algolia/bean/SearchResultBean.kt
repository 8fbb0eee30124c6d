/*
 * Holds one search hit whose JSON keys map onto the constructor properties through Gson
 * SerializedName annotations. It also carries list-only state in body properties (sortPosition,
 * itemViewType, selected, availability), which are outside the constructor. It derives opening
 * status from a sorted list of time slots, decides whether the store can be ordered from, and
 * decides whether its promotion should be hidden. It is passed between components as a Parcelable
 * by hand: writeToParcel and CREATOR.createFromParcel must handle the same fields in the same
 * order, so any new field needs matching edits in both.
 */
package com.prilaria.algolia.bean

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import app.common.AppConstants
import app.common.Utils
import com.prilaria.data.repo.models.searchv3.SearchPage
import com.prilaria.utils.AppUtils
import com.google.gson.annotations.SerializedName
import listing.DeliveryRangeChecker
import listing.ServiceStatus
import listing.WeekTimeHelper
import featureflags.FeatureFlags

/**
 * A data class builds equals, hashCode, copy and componentN only from these constructor
 * properties. The body vars sortPosition, itemViewType, selected and availability therefore never
 * affect equality, are reset by copy() and are not written to the parcel.
 */
data class SearchResultBean(
    // Algolia fields
    @SerializedName("max_discount_amount_limit")
    val maxDiscountAmountLimit: Double? = 0.0,

    @SerializedName("max_delivery_charge")
    val maxDeliveryCharge: Double? = 0.0,

    @SerializedName("discount_amount")
    val discountAmount: Double? = 0.0,

    @SerializedName("show_item_list")
    val showItemList: Boolean? = false,

    @SerializedName("rating")
    val rating: Double? = 0.0,

    @SerializedName("description")
    val description: String? = "",

    @SerializedName("ar_categories")
    val arCategories: List<String>? = null,

    @SerializedName("digital_payment_only")
    val digitalPaymentOnly: Boolean? = false,

    @SerializedName("digital_service")
    val digitalService: Boolean? = false,

    @SerializedName("ar_address")
    val arAddress: String? = "",

    @SerializedName("is_dropoff_fixed")
    val isDropoffFixed: Boolean? = false,

    @SerializedName("trend_score")
    val trendScore: Double? = 0.0,

    @SerializedName("_geoloc")
    val geoloc: Geoloc? = null,

    @SerializedName("enable_digital_payment")
    val enableDigitalPayment: Boolean? = false,

    @SerializedName("discount_labels")
    val discountLabels : DiscountLabels? = null,

    @SerializedName("ar_discount_labels")
    val arDiscountLabels : DiscountLabels? = null,

    @SerializedName("class_name")
    val className: String? = "",

    @SerializedName("en_categories")
    val enCategories: List<String>? = null,

    @SerializedName("address")
    val address: String? = "",

    @SerializedName("mapped_opening_hours")
    val mappedOpeningHours: List<Int>? = null,

    @SerializedName("boms_option")
    val bomsOption: Int? = 0,

    @SerializedName("ar_name")
    val arName: String? = "",

    @SerializedName("ar_description")
    val arDescription: String? = "",

    @SerializedName("data_source")
    val dataSource: String? = "",

    @SerializedName("record_type")
    val recordType: String? = "",

    @SerializedName("_highlightResult")
    val highlightResult: HighlightResult? = null,

    @SerializedName("shop_id")
    val shopId: String? = "",

    @SerializedName("shop_pic")
    val shopPic: String? = "",

    @SerializedName("country_code")
    val countryCode: String? = "",

    @SerializedName("is_pickup_fixed")
    val isPickupFixed: Boolean? = false,

    @SerializedName("is_boms_linked")
    val isBomsLinked: Boolean? = false,

    @SerializedName("is_online")
    val isOnline: Boolean? = false,

    @SerializedName("name")
    val name: String? = "",

    @SerializedName("total_reviews")
    val totalReviews: Int? = 0,

    @SerializedName("has_discount")
    val hasDiscount: Boolean? = false,

    @SerializedName("ordering_distance")
    val orderingDistance: Double? = 0.0,

    @SerializedName("last_updated_from_source")
    val lastUpdatedFromSource: Long? = null,

    @SerializedName("objectID")
    val objectID: String? = "",

    @SerializedName("_rankingInfo")
    val rankingInfo: RankingInfo? = null,

    @SerializedName("promotion")
    val promotion: Int? = 0,

    @SerializedName("skip_distance_check")
    val skipDistanceCheck: Boolean = false,

    @SerializedName("has_fire_icon")
    val hasFireIcon: Boolean = false,

    @SerializedName("has_m4b_discount")
    val hasM4BDiscount: Boolean = false,

    @SerializedName("is_promoted")
    val isPromoted: Boolean = false,

    @SerializedName("m4b_discount_labels")
    val m4bDiscountLabels: M4bDiscountLabels? = null,

    @SerializedName("banner_image")
    val bannerImage: String? = "",

    @SerializedName("main_category_id")
    val mainCategoryId: Int? = 0,

    @SerializedName("service_type_id")
    val serviceTypeId: Int? = 0,

    @SerializedName("service_type_name_en")
    val serviceTypeNameEn: String? = "",

    @SerializedName("main_category_name_en")
    val mainCategoryName: String? = "",

    @SerializedName("store_type")
    val storeType: String? = "",

    @SerializedName("subscriptions")
    val subscriptions: List<Subscriptions>? = null,

    @SerializedName("menu_type")
    val menuType: String? = "",

    @SerializedName("goldbar_cashback")
    val goldBarCashback: GoldBarCashback? = null,

    @SerializedName("true_menu_price")
    val trueMenuPrice: TrueMenuPrice? = null,

    @SerializedName("prilaria_direct")
    val isPrilariaDirect: Boolean = false,

    ) : SerializableRoot(), Parcelable {

    // Additional fields
    var sortPosition: Int? = null
    /**
     * Set only on the placeholder rows the paging source puts before a section (the header and
     * empty-result view types); null on real search results.
     */
    var itemViewType: Int? = null

    // Only itemViewType changes here. Because that property lives in the body, a parcelled or
    // copied bean comes back with itemViewType null, so header rows must be marked again after
    // such a round trip.
    fun setRowHeader(viewType: Int) {
        itemViewType = viewType
    }

    // Returns null for any bean that setRowHeader has never been called on, which is how a real
    // result can be told apart from a header or empty-state row.
    fun getViewType(): Int? = itemViewType

    /** The Algolia record id, by which lists tell results apart. */
    val id: String? get() = objectID

    // Plain mutable UI state. It starts false, and copy() or unparcelling resets it to false
    // because it is a body property.
    var selected = false
    // Starts as ServiceStatus.ServiceStatusType. availabilityAt returns its result without writing
    // it here, so this only changes when a caller assigns it.
    var availability: ServiceStatus = ServiceStatus.ServiceStatusType

    // Only an explicit false for isOnline takes the offline path; a null isOnline goes on to the
    // hours check. The binary search needs mappedOpeningHours sorted ascending, and on an unsorted
    // list the result is undefined. For hours [10, 20, 30], a time stamp of 20 finds index 1 and
    // returns Open. A time stamp of 25 gives -3, so the insertion point is 2 and the result is
    // DefaultItem(2). A time stamp of 35 gives insertion point 3, which equals the size, so the
    // result wraps to DefaultItem(0).
    fun availabilityAt(timeStamp: Int = WeekTimeHelper.currentTimeSlot()): ServiceStatus {
        // Explicitly offline stores get the default status
        if (isOnline == false) return ServiceStatus.DefaultItem()

        val hours = mappedOpeningHours
        // With null hours the index is forced to -1, which leads to insertion point 0. An empty
        // list also returns -1 from binarySearch, giving the same 0.
        val index = hours?.binarySearch(timeStamp) ?: -1

        // A non-negative index means the exact slot is in the list; binarySearch encodes a miss as
        // -(insertionPoint) - 1.
        if (index > -1) return ServiceStatus.Open
        // Insertion point of the time stamp, wrapping to 0 past the last entry
        val insertionPoint = -index - 1
        // The argument is the index of the first listed slot later than timeStamp, or 0 when none
        // is later, when hours is null or when the list is empty.
        return ServiceStatus.DefaultItem(
            if (hours == null || hours.size != insertionPoint) insertionPoint else 0
        )
    }


    // Returns the iconUrl of the first subscription named "prilaria_black", not its name. It is null
    // when subscriptions is null or no entry matches.
    fun getBlackSubscriptionName(): String? {
        // The match is an exact, case-sensitive string equality. When several entries share the
        // name, only the first one's iconUrl is used.
        val blackSubscription: Subscriptions? = this.subscriptions?.firstOrNull {
            it.name == "prilaria_black"
        }
        return blackSubscription?.iconUrl
    }


    // The geoloc parameter shadows the bean's own geoloc property, so the distance is measured
    // from the argument, not from this record's _geoloc. A null argument or null coordinates fall
    // back to 0.0, 0.0. All three conditions must hold: a distance in kilometres no greater than
    // AppConstants.commissionPercent, a non-empty subscriptions list, and a subscription named
    // "prilaria_black" with a non-empty iconUrl. The distance is computed first on every call.
    fun isDeliverableTo(utils: Utils, geoloc: Geoloc?) = AppUtils.distanceInKilometers(geoloc?.lat ?: 0.0, geoloc?.lng ?: 0.0, utils.latLng.latitude, utils.latLng.longitude) <= AppConstants.commissionPercent && !subscriptions.isNullOrEmpty() && !getBlackSubscriptionName().isNullOrEmpty()

    // Checks run in order and stop at the first true. When skipDistanceCheck is set, the distance
    // is never looked at.
    fun canOrderNow(): Boolean {
        if (skipDistanceCheck) return true

        // Only an explicit true skips the range check; a null digitalService counts as not
        // digital.
        if (digitalService == true) return true

        val geoloc = rankingInfo?.matchedGeoLocation
        // A missing rankingInfo, matched location or distance all become 0 metres, and that value
        // is still passed to the range checker. orderingDistance is passed as is, possibly null.
        val deliveryMeters = geoloc?.distance ?: 0
        return DeliveryRangeChecker.isWithinDeliveryRange(deliveryMeters, orderingDistance)
    }

    // Uses the same two short-circuits and the same 0-metre fallback as canOrderNow. The only
    // difference is the checker, which here also receives the delivery-area feature flag.
    fun canOrderNowFor(searchPage: SearchPage): Boolean {
        if (skipDistanceCheck) return true
        if (digitalService == true) return true

        val geoloc = rankingInfo?.matchedGeoLocation
        val deliveryMeters = geoloc?.distance ?: 0
        // The flag is read again on every call, so toggling it changes the outcome of later calls
        // on the same bean without rebuilding it.
        val showDeliveryArea = FeatureFlags.enableDeliveryAreaMultiplatform.isEnabled()

        return DeliveryRangeChecker.isWithinDeliveryRangeOrArea(deliveryMeters, orderingDistance, showDeliveryArea)
    }

    // A null hasDiscount counts as discounted here, whereas shouldHidePromotion treats null the
    // same as false and never hides in that case.
    fun isDiscounted(): Boolean {
        return hasDiscount ?: true
    }

    // Returns true to hide. Only beans with hasDiscount exactly true can be hidden. With a
    // discount and promotionId 5: a map of {5: false} hides, {5: true} shows, and a map without
    // key 5 shows. With a null or negative promotionId, the result is hide no matter what the map
    // holds.
    fun shouldHidePromotion(hidePromotionIds: java.util.HashMap<Int, Boolean>): Boolean {
        if (hasDiscount != true) return false // don't hide if no discount

        // A null promotionId is replaced by -1 in all three lookups, so it always fails this
        // check. Id 0 passes.
        val discountTypeValid = (discountLabels?.promotionId ?: -1) > -1
        val isIdValid = hidePromotionIds.containsKey(discountLabels?.promotionId ?: -1)
        // A key that is absent and a key that maps to false both give false here. The containsKey
        // check on the previous line is what tells the two apart.
        val isInvalidToShow = hidePromotionIds[discountLabels?.promotionId ?: -1] ?: false


        // Written out: hide when the id is missing or negative, or when the id is in the map with
        // the value false. Every other case shows the promotion.
        return !discountTypeValid || (isIdValid && !isInvalidToShow)
    }

    // Zero tells the Parcelable framework that the written data contains no special objects such
    // as file descriptors.
    override fun describeContents(): Int {
        return 0
    }

    // Every nullable non-String field is preceded by an int presence marker, 0 for null and 1 for
    // present, and the value follows only when the marker is 1. Strings and string lists are
    // written directly, because writeString and writeStringList record null themselves. Booleans
    // travel as ints 1 and 0. None of the body properties are written.
    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (maxDiscountAmountLimit == null) dest.writeInt(0) else {
            dest.writeInt(1)
            dest.writeDouble(maxDiscountAmountLimit)
        }
        if (maxDeliveryCharge == null) dest.writeInt(0) else {
            dest.writeInt(1)
            dest.writeDouble(maxDeliveryCharge)
        }
        if (discountAmount == null) dest.writeInt(0) else {
            dest.writeInt(1)
            dest.writeDouble(discountAmount)
        }
        if (showItemList == null) dest.writeInt(0) else {
            dest.writeInt(1)
            dest.writeInt(if (showItemList) 1 else 0)
        }
        if (rating == null) dest.writeInt(0) else {
            dest.writeInt(1)
            dest.writeDouble(rating)
        }
        dest.writeString(description)
        dest.writeStringList(arCategories)
        if (digitalPaymentOnly == null) dest.writeInt(0) else {
            dest.writeInt(1)
            dest.writeInt(if (digitalPaymentOnly) 1 else 0)
        }
        if (digitalService == null) dest.writeInt(0) else {
            dest.writeInt(1)
            dest.writeInt(if (digitalService) 1 else 0)
        }
        dest.writeString(arAddress)
        if (isDropoffFixed == null) dest.writeInt(0) else {
            dest.writeInt(1)
            dest.writeInt(if (isDropoffFixed) 1 else 0)
        }
        if (trendScore == null) dest.writeInt(0) else {
            dest.writeInt(1)
            dest.writeDouble(trendScore)
        }
        // Unlike in isDeliverableTo, geoloc here is the bean's own property. The nested object
        // writes its own fields, and createFromParcel reads them back through
        // Geoloc.createFromParcel, so the two must stay in step.
        if (geoloc == null) dest.writeInt(0) else {
            dest.writeInt(1)
            geoloc.writeToParcel(dest, flags)
        }
        if (enableDigitalPayment == null) dest.writeInt(0) else {
            dest.writeInt(1)
            dest.writeInt(if (enableDigitalPayment) 1 else 0)
        }
        if (discountLabels == null) dest.writeInt(0) else {
            dest.writeInt(1)
            discountLabels.writeToParcel(dest, flags)
        }
        if (arDiscountLabels == null) dest.writeInt(0) else {
            dest.writeInt(1)
            arDiscountLabels.writeToParcel(dest, flags)
        }
        dest.writeString(className)
        dest.writeStringList(enCategories)
        dest.writeString(address)
        // The list is laid out as marker, count, then each element. For example, [10, 20] becomes
        // 1, 2, 10, 20, and the reader rebuilds an ArrayList of the same length.
        if (mappedOpeningHours == null) dest.writeInt(0) else {
            dest.writeInt(1)
            dest.writeInt(mappedOpeningHours.size)
            for (i in mappedOpeningHours) dest.writeInt(i)
        }
        if (bomsOption == null) dest.writeInt(0) else {
            dest.writeInt(1)
            dest.writeInt(bomsOption)
        }
        dest.writeString(arName)
        dest.writeString(arDescription)
        dest.writeString(dataSource)
        dest.writeString(recordType)
        if (highlightResult == null) dest.writeInt(0) else {
            dest.writeInt(1)
            highlightResult.writeToParcel(dest, flags)
        }
        dest.writeString(shopId)
        dest.writeString(shopPic)
        dest.writeString(countryCode)
        if (isPickupFixed == null) dest.writeInt(0) else {
            dest.writeInt(1)
            dest.writeInt(if (isPickupFixed) 1 else 0)
        }
        if (isBomsLinked == null) dest.writeInt(0) else {
            dest.writeInt(1)
            dest.writeInt(if (isBomsLinked) 1 else 0)
        }
        if (isOnline == null) dest.writeInt(0) else {
            dest.writeInt(1)
            dest.writeInt(if (isOnline) 1 else 0)
        }
        dest.writeString(name)
        if (totalReviews == null) dest.writeInt(0) else {
            dest.writeInt(1)
            dest.writeInt(totalReviews)
        }
        if (hasDiscount == null) dest.writeInt(0) else {
            dest.writeInt(1)
            dest.writeInt(if (hasDiscount) 1 else 0)
        }
        if (orderingDistance == null) dest.writeInt(0) else {
            dest.writeInt(1)
            dest.writeDouble(orderingDistance)
        }
        if (lastUpdatedFromSource == null) dest.writeInt(0) else {
            dest.writeInt(1)
            dest.writeLong(lastUpdatedFromSource)
        }
        dest.writeString(objectID)
        // On the read side this is restored through parcelize's parcelableCreator rather than a
        // hand-written creator, so its layout follows that generated code.
        if (rankingInfo == null) dest.writeInt(0) else {
            dest.writeInt(1)
            rankingInfo.writeToParcel(dest, flags)
        }
        if (promotion == null) dest.writeInt(0) else {
            dest.writeInt(1)
            dest.writeInt(promotion)
        }
        // These four booleans are non-null, so they carry no presence marker. The reader must take
        // exactly one int each, in this order.
        dest.writeInt(if (skipDistanceCheck) 1 else 0)
        dest.writeInt(if (hasFireIcon) 1 else 0)
        dest.writeInt(if (hasM4BDiscount) 1 else 0)
        dest.writeInt(if (isPromoted) 1 else 0)
        if (m4bDiscountLabels == null) dest.writeInt(0) else {
            dest.writeInt(1)
            m4bDiscountLabels.writeToParcel(dest, flags)
        }
        dest.writeString(bannerImage)
        if (mainCategoryId == null) dest.writeInt(0) else {
            dest.writeInt(1)
            dest.writeInt(mainCategoryId)
        }
        if (serviceTypeId == null) dest.writeInt(0) else {
            dest.writeInt(1)
            dest.writeInt(serviceTypeId)
        }
        dest.writeString(serviceTypeNameEn)
        dest.writeString(mainCategoryName)
        dest.writeString(storeType)
        // Marker, count, then each Subscriptions writes itself. The reader loops count times over
        // Subscriptions.CREATOR.
        if (subscriptions == null) dest.writeInt(0) else {
            dest.writeInt(1)
            dest.writeInt(subscriptions.size)
            for (i in subscriptions) i.writeToParcel(dest, flags)
        }
        dest.writeString(menuType)
        if (goldBarCashback == null) dest.writeInt(0) else {
            dest.writeInt(1)
            goldBarCashback.writeToParcel(dest, flags)
        }
        if (trueMenuPrice == null) dest.writeInt(0) else {
            dest.writeInt(1)
            trueMenuPrice.writeToParcel(dest, flags)
        }
        // This is the last value written, and createFromParcel reads it last as well. New fields
        // must be appended at the same position on both sides.
        dest.writeInt(if (isPrilariaDirect) 1 else 0)
    }

    // Covers only the constructor properties. sortPosition, itemViewType, selected and
    // availability do not appear, even though they change how the row is shown.
    override fun toString(): String {
        return "SearchResultBean(maxDiscountAmountLimit=$maxDiscountAmountLimit, maxDeliveryCharge=$maxDeliveryCharge, discountAmount=$discountAmount, showItemList=$showItemList, rating=$rating, description=$description, arCategories=$arCategories, digitalPaymentOnly=$digitalPaymentOnly, digitalService=$digitalService, arAddress=$arAddress, isDropoffFixed=$isDropoffFixed, trendScore=$trendScore, Geoloc=$geoloc, enableDigitalPayment=$enableDigitalPayment, discountLabels=$discountLabels, arDiscountLabels=$arDiscountLabels, className=$className, enCategories=$enCategories, address=$address, mappedOpeningHours=$mappedOpeningHours, bomsOption=$bomsOption, arName=$arName, arDescription=$arDescription, dataSource=$dataSource, recordType=$recordType, HighlightResult=$highlightResult, shopId=$shopId, shopPic=$shopPic, countryCode=$countryCode, isPickupFixed=$isPickupFixed, isBomsLinked=$isBomsLinked, isOnline=$isOnline, name=$name, totalReviews=$totalReviews, hasDiscount=$hasDiscount, orderingDistance=$orderingDistance, lastUpdatedFromSource=$lastUpdatedFromSource, objectID=$objectID, rankingInfo=$rankingInfo, promotion=$promotion, skipDistanceCheck=$skipDistanceCheck, hasFireIcon=$hasFireIcon, hasM4BDiscount=$hasM4BDiscount, isPromoted=$isPromoted, m4bDiscountLabels=$m4bDiscountLabels, bannerImage=$bannerImage, mainCategoryId=$mainCategoryId, serviceTypeId=$serviceTypeId, serviceTypeNameEn=$serviceTypeNameEn, mainCategoryName=$mainCategoryName, storeType=$storeType, subscriptions=$subscriptions, menuType=$menuType, goldBarCashback=$goldBarCashback, trueMenuPrice=$trueMenuPrice, isPrilariaDirect=$isPrilariaDirect)"
    }

    // The Android framework finds a Parcelable's creator through a static field named CREATOR.
    // @JvmField exposes this property as that static field instead of as a getter on the
    // companion.
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SearchResultBean> = object : Parcelable.Creator<SearchResultBean> {
            // Kotlin evaluates named arguments in the order they are written at the call site, so
            // this argument list, not the constructor's parameter order, decides the read order.
            // It must mirror writeToParcel line for line. A 0 marker produces an explicit null,
            // not the constructor default, so a field that was null before parcelling stays null
            // afterwards.
            override fun createFromParcel(parcel: Parcel): SearchResultBean {
                return SearchResultBean(
                    maxDiscountAmountLimit = if (parcel.readInt() == 0) null else parcel.readDouble(),
                    maxDeliveryCharge = if (parcel.readInt() == 0) null else parcel.readDouble(),
                    discountAmount = if (parcel.readInt() == 0) null else parcel.readDouble(),
                    showItemList = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                    rating = if (parcel.readInt() == 0) null else parcel.readDouble(),
                    description = parcel.readString(),
                    arCategories = parcel.createStringArrayList(),
                    digitalPaymentOnly = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                    digitalService = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                    arAddress = parcel.readString(),
                    isDropoffFixed = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                    trendScore = if (parcel.readInt() == 0) null else parcel.readDouble(),
                    geoloc = if (parcel.readInt() == 0) null else Geoloc.createFromParcel(parcel),
                    enableDigitalPayment = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                    discountLabels = if (parcel.readInt() == 0) null else DiscountLabels.createFromParcel(parcel),
                    arDiscountLabels = if (parcel.readInt() == 0) null else DiscountLabels.createFromParcel(parcel),
                    className = parcel.readString(),
                    enCategories = parcel.createStringArrayList(),
                    address = parcel.readString(),
                    mappedOpeningHours = if (parcel.readInt() == 0) null else ArrayList<Int>().apply { val count = parcel.readInt(); repeat(count) { add(parcel.readInt()) } },
                    bomsOption = if (parcel.readInt() == 0) null else parcel.readInt(),
                    arName = parcel.readString(),
                    arDescription = parcel.readString(),
                    dataSource = parcel.readString(),
                    recordType = parcel.readString(),
                    highlightResult = if (parcel.readInt() == 0) null else HighlightResult.createFromParcel(parcel),
                    shopId = parcel.readString(),
                    shopPic = parcel.readString(),
                    countryCode = parcel.readString(),
                    isPickupFixed = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                    isBomsLinked = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                    isOnline = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                    name = parcel.readString(),
                    totalReviews = if (parcel.readInt() == 0) null else parcel.readInt(),
                    hasDiscount = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                    orderingDistance = if (parcel.readInt() == 0) null else parcel.readDouble(),
                    lastUpdatedFromSource = if (parcel.readInt() == 0) null else parcel.readLong(),
                    objectID = parcel.readString(),
                    rankingInfo = if (parcel.readInt() == 0) null else parcelableCreator<RankingInfo>().createFromParcel(parcel),
                    promotion = if (parcel.readInt() == 0) null else parcel.readInt(),
                    skipDistanceCheck = parcel.readInt() != 0,
                    hasFireIcon = parcel.readInt() != 0,
                    hasM4BDiscount = parcel.readInt() != 0,
                    isPromoted = parcel.readInt() != 0,
                    m4bDiscountLabels = if (parcel.readInt() == 0) null else M4bDiscountLabels.createFromParcel(parcel),
                    bannerImage = parcel.readString(),
                    mainCategoryId = if (parcel.readInt() == 0) null else parcel.readInt(),
                    serviceTypeId = if (parcel.readInt() == 0) null else parcel.readInt(),
                    serviceTypeNameEn = parcel.readString(),
                    mainCategoryName = parcel.readString(),
                    storeType = parcel.readString(),
                    subscriptions = if (parcel.readInt() == 0) null else ArrayList<Subscriptions>().apply { val count = parcel.readInt(); repeat(count) { add(Subscriptions.CREATOR.createFromParcel(parcel)) } },
                    menuType = parcel.readString(),
                    goldBarCashback = if (parcel.readInt() == 0) null else GoldBarCashback.createFromParcel(parcel),
                    trueMenuPrice = if (parcel.readInt() == 0) null else TrueMenuPrice.CREATOR.createFromParcel(parcel),
                    isPrilariaDirect = parcel.readInt() != 0
                )
            }

            // Returns an array of the requested size filled with nulls, as the framework expects
            // when it unparcels arrays of this type.
            override fun newArray(size: Int): Array<SearchResultBean?> {
                return arrayOfNulls(size)
            }
        }
    }
}
