package com.prilaria.bean


import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import android.text.TextUtils
import app.common.tryOrNull
import app.analytics.ServiceTier
import app.reorder.OrderType
import app.adapter.DeliveryStatus
import app.adapter.InProgressDetails
import app.adapter.OrderSummary

data class LastOrderBean(
    @SerializedName("business_order_id") val businessOrderId: Int? = null,
    @SerializedName("id"        ) override var orderId   : String? = null,
    @SerializedName("created_at") var createdAt  : String? = null,
    @SerializedName("status"    ) var status     : StatusBean? = null,
    @SerializedName("my_order_status") private val myOrderStatus: MyOrderStatusBean? = null,
    @SerializedName("total_paid") var totalPaid : String?   = null,
    @SerializedName("description") override var description: String?  = null,
    @SerializedName("discount_type"        ) val discountType        : String? = null,
    @SerializedName("coupon_id"            ) val couponId            : String? = null,
    @SerializedName("order_item_type") var orderItemType : Int    = 0,
    @SerializedName("distance"         ) var distance    : Double? = null,
    @SerializedName("pickup"           ) var pickup      : LocationBean? = null,
    @SerializedName("dropoff"          ) var dropoff     : LocationBean? = null,
    @SerializedName("payment_type"     ) var paymentType : PaymentTypeBean? = null,
    @SerializedName("shop"             ) var shop        : Shop?   = null,
    @SerializedName("order_status"     ) var orderStatusValue   : String? = null,
    @SerializedName("order_items"      ) val orderListItems       : List<OrderListItem>?  = null,
    @SerializedName("cart_content_type") var cartContentType: String?   = null,
    @SerializedName("comment"          ) private val comment     : String?   = null,
    @SerializedName("digital_service_order") override val isDigitalOrder: Boolean = false,
    @SerializedName("show_coupon_section") private val showCouponSection: Boolean? = null,
    @SerializedName("images") val images: ArrayList<String>? = null,
    @SerializedName("order_status_timing_label") private val orderStatusTimingLabel: String?   = null,
    @SerializedName("order_status_timing_label_color") private val orderStatusTimingLabelColor: String?   = null,
    @SerializedName("created_date") val createdDate: String?   = null,
    @SerializedName("created_time") val createdTime: String?   = null,
    @SerializedName("order_flow_type") val orderFlowType: String?   = null,
    @SerializedName("analytics_data") val analytics: CTAnalyticsData? = null,
    @SerializedName("order_type"        ) val orderTypeNew        : String? = null,
    @SerializedName("visible")  private val visible: Boolean? = null,
    @SerializedName("reorder_availability")  val reorderAvailability: ReorderAvailability? = null,
    @SerializedName("stacked")  val stacked: MyDeliveryLasSStacked? = null
): OrderSummary(), Cloneable, Parcelable{
    // Taken from description once, when the object is constructed, so later assignments to
    // description do not change it.
    val orderDescription:String? = this.description

    // Derived from cartContentType once, at construction. Because cartContentType is a var,
    // reassigning it later leaves orderType and amplitudeOrderType out of step with it.
    val orderType:OrderType = when (cartContentType) {
        "ITEM_LIST" -> {
            OrderType.ITEM_LIST
        }

        "MENU" -> {
            OrderType.MENU
        }

        else -> {
            OrderType.NORMAL
        }
    }

    // Only "MENU" maps to M4B; every other value, including null, maps to BUTLER.
    val amplitudeOrderType:ServiceTier = when (cartContentType) {
        "MENU" -> {
            ServiceTier.M4B
        }

        else -> {
            ServiceTier.BUTLER
        }
    }

    companion object {
        /**
         * Separator between the order text and the customer comment in description for non-menu
         * orders.
         */
        private const val commentIdentifier = "----------"
        const val commentIdentifierForMenu = "\n\n"

        @JvmField
        val CREATOR: Parcelable.Creator<LastOrderBean> = Creator()
    }

    class Creator : Parcelable.Creator<LastOrderBean> {
        /**
         * Fields are read in exactly the order writeToParcel writes them, and each nullable value
         * is preceded by an int flag where 0 means null; adding, removing or reordering a field on
         * one side without the other shifts every later read.
         */
        override fun createFromParcel(parcel: Parcel): LastOrderBean {
            return LastOrderBean(
                businessOrderId =  if (parcel.readInt() == 0) null else  parcel.readInt(),
                orderId = parcel.readString(),
                createdAt = parcel.readString(),
                status = if (parcel.readInt() == 0) null else  StatusBean.CREATOR.createFromParcel(parcel),
                myOrderStatus = if (parcel.readInt() == 0) null else parcelableCreator<MyOrderStatusBean>().createFromParcel(parcel),
                totalPaid = parcel.readString(),
                description = parcel.readString(),
                discountType = parcel.readString(),
                couponId = parcel.readString(),
                orderItemType = parcel.readInt(),
                distance = if (parcel.readInt() == 0) null else  parcel.readDouble(),
                pickup = parcel.readParcelable(LastOrderBean::class.java.classLoader),
                dropoff = parcel.readParcelable(LastOrderBean::class.java.classLoader),
                paymentType = parcel.readParcelable(LastOrderBean::class.java.classLoader),
                shop = if (parcel.readInt() == 0) null else Shop.CREATOR.createFromParcel(parcel),
                orderStatusValue = parcel.readString(),
                orderListItems = if (parcel.readInt() == 0) null else {
                    // The element count is written only when the list flag is 1, so it is read
                    // only inside this branch.
                    val size = parcel.readInt()
                    List(size) {
                        parcel.readParcelable<OrderListItem>(LastOrderBean::class.java.classLoader)!!
                }},
                cartContentType = parcel.readString(),
                comment = parcel.readString(),
                isDigitalOrder = if (parcel.readInt() == 0) false else true,
                showCouponSection = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                images = parcel.createStringArrayList(),
                orderStatusTimingLabel = parcel.readString(),
                orderStatusTimingLabelColor = parcel.readString(),
                createdDate = parcel.readString(),
                createdTime = parcel.readString(),
                orderFlowType = parcel.readString(),
                analytics = if (parcel.readInt() == 0) null else parcelableCreator<CTAnalyticsData>().createFromParcel(parcel),
                orderTypeNew =  parcel.readString(),
                visible =  if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                reorderAvailability = if (parcel.readInt() == 0) null else ReorderAvailability.CREATOR.createFromParcel(parcel),
                stacked = if (parcel.readInt() == 0) null else MyDeliveryLasSStacked.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<LastOrderBean?> {
            return arrayOfNulls(size)
        }
    }

    // Takes the comment that follows the separator inside the description
    private fun getComments(): String? {
        var result: String? = null
        tryOrNull {
            // MENU orders separate the comment with a blank line and every other order uses the
            // dash run. The pattern is passed to Regex, so it must contain no regex
            // metacharacters.
            val pattern: String = if (orderType == OrderType.MENU) commentIdentifierForMenu else commentIdentifier

            // Without the separator there is no comment to extract, and the method returns null.
            if ((this.description ?: "").contains(pattern)) {
                val comment: String = this.description ?: ""

                Regex(pattern).split(comment, 0).let { strings ->
                    if (strings.isNotEmpty()) {
                        // Walks back from the end to find the last non-empty piece, then keeps
                        // everything up to it, so trailing empty strings produced by a trailing
                        // separator are dropped.
                        val iterator = strings.listIterator(strings.size)
                        while (iterator.hasPrevious()) {
                            if (iterator.previous().isNotEmpty()) {
                                return@let strings.take(iterator.nextIndex() + 1)
                            }
                        }
                    }
                    emptyList<String>()
                }.toTypedArray().let {
                    // Index 1 is the first piece after the separator. With "Pizza----------no
                    // onions", the split gives ["Pizza", "no onions"] and the result is "no
                    // onions". A description that has the separator but no piece before it, or
                    // nothing after it, leaves fewer than two elements; tryOrNull absorbs the
                    // resulting exception and the result stays null.
                    result = it[1].trim().toString()
                }
            }
        }
        return result
    }

    fun getComment(): String? {
        // An explicit non-empty comment field takes priority; only when it is null or empty is the
        // comment taken out of the description.
        return if (TextUtils.isEmpty(comment)) {
            getComments()
        } else {
            comment
        }
    }

    override fun getOrderStatus(): String? {
        return  this.myOrderStatus?.label
    }

    override fun getOrderStatusTextColor(): String? {
        return  this.myOrderStatus?.textColor
    }

    override fun getOrderStatusBgColor(): String? {
        return  this.myOrderStatus?.bgColor
    }

    override fun getShopImage(): String? {
        return  this.shop?.vShopPic
    }
    override fun getShopName(): String? {
        return  this.shop?.vName
    }

    override fun getEnShopName(): String? {
        return  this.shop?.vEnName
    }
    // A missing visible flag counts as visible; only an explicit false hides the order.
    fun isVisible(): Boolean {
        return this.visible==null || this.visible
    }

    override fun getInProgressDetails(): InProgressDetails {
        // shouldShowDeliveryInfo is true only when orderStatusValue equals the delivered status value, ignoring case;
        // a null status gives false.
        return InProgressDetails(userImage = null, orderStatusTimingLabel = orderStatusTimingLabel, orderStatusTimingLabelColor = orderStatusTimingLabelColor, deliveryPrice = totalPaid, shouldShowDeliveryInfo = orderStatusValue.equals(DeliveryStatus.DELIVERED.value,true))
    }

    // A null showCouponSection is treated as false.
    fun showCouponOption(): Boolean {
        return  showCouponSection==true
    }

    // A null orderStatusValue counts as not delivered.
    fun isNotDelivered(): Boolean {
        return !orderStatusValue.equals(DeliveryStatus.DELIVERED.value,true)
    }

    override fun describeContents(): Int {
        return 0
    }

    // Compares the constructor fields only. The derived orderDescription, orderType and
    // amplitudeOrderType are not compared, and neither are any members inherited from
    // OrderSummary.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LastOrderBean) return false

        if (businessOrderId != other.businessOrderId) return false
        if (orderId != other.orderId) return false
        if (createdAt != other.createdAt) return false
        if (status != other.status) return false
        if (myOrderStatus != other.myOrderStatus) return false
        if (totalPaid != other.totalPaid) return false
        if (description != other.description) return false
        if (discountType != other.discountType) return false
        if (couponId != other.couponId) return false
        if (orderItemType != other.orderItemType) return false
        if (distance != other.distance) return false
        if (pickup != other.pickup) return false
        if (dropoff != other.dropoff) return false
        if (paymentType != other.paymentType) return false
        if (shop != other.shop) return false
        if (orderStatusValue != other.orderStatusValue) return false
        if (orderListItems != other.orderListItems) return false
        if (cartContentType != other.cartContentType) return false
        if (comment != other.comment) return false
        if (isDigitalOrder != other.isDigitalOrder) return false
        if (showCouponSection != other.showCouponSection) return false
        if (images != other.images) return false
        if (orderStatusTimingLabel != other.orderStatusTimingLabel) return false
        if (orderStatusTimingLabelColor != other.orderStatusTimingLabelColor) return false
        if (createdDate != other.createdDate) return false
        if (createdTime != other.createdTime) return false
        if (orderFlowType != other.orderFlowType) return false
        if (analytics != other.analytics) return false
        if (orderTypeNew != other.orderTypeNew) return false
        if (visible != other.visible) return false
        if (reorderAvailability != other.reorderAvailability) return false
        if (stacked != other.stacked) return false


        return true
    }

    // Must hash exactly the fields that equals compares, so that equal objects always produce
    // equal hash codes.
    override fun hashCode(): Int {
        var result = businessOrderId?.hashCode() ?: 0
        result = 31 * result + (orderId?.hashCode() ?: 0)
        result = 31 * result + (createdAt?.hashCode() ?: 0)
        result = 31 * result + (status?.hashCode() ?: 0)
        result = 31 * result + (myOrderStatus?.hashCode() ?: 0)
        result = 31 * result + (totalPaid?.hashCode() ?: 0)
        result = 31 * result + (description?.hashCode() ?: 0)
        result = 31 * result + (discountType?.hashCode() ?: 0)
        result = 31 * result + (couponId?.hashCode() ?: 0)
        result = 31 * result + orderItemType.hashCode()
        result = 31 * result + (distance?.hashCode() ?: 0)
        result = 31 * result + (pickup?.hashCode() ?: 0)
        result = 31 * result + (dropoff?.hashCode() ?: 0)
        result = 31 * result + (paymentType?.hashCode() ?: 0)
        result = 31 * result + (shop?.hashCode() ?: 0)
        result = 31 * result + (orderStatusValue?.hashCode() ?: 0)
        result = 31 * result + (orderListItems?.hashCode() ?: 0)
        result = 31 * result + (cartContentType?.hashCode() ?: 0)
        result = 31 * result + (comment?.hashCode() ?: 0)
        result = 31 * result + isDigitalOrder.hashCode()
        result = 31 * result + (showCouponSection?.hashCode() ?: 0)
        result = 31 * result + (images?.hashCode() ?: 0)
        result = 31 * result + (orderStatusTimingLabel?.hashCode() ?: 0)
        result = 31 * result + (orderStatusTimingLabelColor?.hashCode() ?: 0)
        result = 31 * result + (createdDate?.hashCode() ?: 0)
        result = 31 * result + (createdTime?.hashCode() ?: 0)
        result = 31 * result + (orderFlowType?.hashCode() ?: 0)
        result = 31 * result + (analytics?.hashCode() ?: 0)
        result = 31 * result + (orderTypeNew?.hashCode() ?: 0)
        result = 31 * result + (visible?.hashCode() ?: 0)
        result = 31 * result + (reorderAvailability?.hashCode() ?: 0)
        result = 31 * result + (stacked?.hashCode() ?: 0)
        return result
    }

    // Every nullable field is written as an int flag (1 for present, 0 for null) followed by its
    // value, and the order must match createFromParcel. pickup, dropoff and paymentType are the
    // exception: writeParcelable records their nulls itself, so they carry no extra flag.
    override fun writeToParcel(dest: Parcel, flags: Int) {
        businessOrderId?.let {
            dest.writeInt(1)
            dest.writeInt(it)
        } ?: run {
            dest.writeInt(0)
        }
        dest.writeString(orderId)
        dest.writeString(createdAt)
        status?.let {
            dest.writeInt(1)
            it.writeToParcel(dest, flags)
        } ?: run {
            dest.writeInt(0)
        }
        myOrderStatus?.let {
            dest.writeInt(1)
            it.writeToParcel(dest, flags)
        } ?: run {
            dest.writeInt(0)
        }
        dest.writeString(totalPaid)
        dest.writeString(description)
        dest.writeString(discountType)
        dest.writeString(couponId)
        dest.writeInt(orderItemType)
        distance?.let {
            dest.writeInt(1)
            dest.writeDouble(distance ?: 0.0)
        } ?: run {
            dest.writeInt(0)
        }

        dest.writeParcelable(pickup, flags)
        dest.writeParcelable(dropoff, flags)
        dest.writeParcelable(paymentType, flags)

        shop?.let {
            dest.writeInt(1)
            it.writeToParcel(dest, flags)
        } ?: run {
            dest.writeInt(0)
        }

        dest.writeString(orderStatusValue)

        orderListItems?.let { orderListItems ->
            dest.writeInt(1)
            // The size is written before the elements so that the reader knows how many
            // readParcelable calls to make.
            dest.writeInt(orderListItems?.size ?: 0)
            orderListItems?.forEach() {
                dest.writeParcelable(it, flags)
            }
        } ?: run {
            dest.writeInt(0)
        }

        dest.writeString(cartContentType)
        dest.writeString(comment)
        dest.writeInt(if (isDigitalOrder) 1 else 0)
        showCouponSection?.let {
            dest.writeInt(1)
            // The presence flag is followed by a second int that holds the boolean value itself,
            // so a non-null value occupies two ints.
            dest.writeInt(if (showCouponSection == true) 1 else 0)
        } ?: run {
            dest.writeInt(0)
        }

        // writeStringList preserves null, and createStringArrayList on the reading side restores
        // it, so no presence flag is needed.
        dest.writeStringList(images)
        dest.writeString(orderStatusTimingLabel)
        dest.writeString(orderStatusTimingLabelColor)

        dest.writeString(createdDate)
        dest.writeString(createdTime)
        dest.writeString(orderFlowType)
        analytics?.let {
            dest.writeInt(1)
            it.writeToParcel(dest, flags)
        } ?: run {
            dest.writeInt(0)
        }
        dest.writeString(orderTypeNew)
        visible?.let {
            dest.writeInt(1)
            dest.writeInt(if (it) 1 else 0)
        } ?: run {
            dest.writeInt(0)
        }

        reorderAvailability?.let {
            dest.writeInt(1)
            it.writeToParcel(dest, flags)
        } ?: run {
            dest.writeInt(0)
        }

        stacked?.let {
            dest.writeInt(1)
            it.writeToParcel(dest, flags)
        } ?: run {
            dest.writeInt(0)
        }
    }

    @Throws(CloneNotSupportedException::class)
    public override fun clone():LastOrderBean {
        // Object.clone produces a shallow copy: the nested beans, lists and images are shared with
        // the original, not copied.
        return super.clone() as LastOrderBean
    }
}
