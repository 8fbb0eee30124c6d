/*
 * Holds the pickup and drop-off sides of an order: coordinates kept as strings, addresses,
 * sub-addresses, bookmark ids, and integer flags saying whether each side is fixed or available.
 * It is seeded from Intent extras or from a Shop. applyLatLng, applyLocationResult and
 * applyBookmark then update it as places are picked, each routing by DeliveryType to the pickup
 * fields, the drop-off fields, or the drop-off fields plus default sub-address and delivery area.
 * isValid checks that every available side has coordinates.
 */
package app.order2

import android.content.Intent
import app.common.AppConstants
import app.location5.DeliveryType
import com.prilaria.bean.BookmarkPlaceBean
import com.prilaria.bean.Shop
import com.prilaria.location.LocationResultData
import com.prilaria.utils.location.LatLng

class LocationSelectionData() {
    private var pickupLatitude: String? = null
    private var pickupLongitude: String? = null
    private var pickupAddress: String? = null
    private var pickupSubAddress: String = ""
    /**
     * Written by applyLatLng and applyLocationResult for non-pickup types, and by applyBookmark
     * only when the bookmark has no delivery area.
     */
    private var deliveryArea: String = ""
    private var dropoffLatitude: String? = null
    private var dropoffLongitude: String? = null
    private var dropoffAddress: String? = null
    /**
     * Filled only by the non-PICKUP, non-DROPOFF branches of applyLocationResult and
     * applyBookmark. The DROPOFF branches write dropoffSubAddress instead.
     */
    private var defaultSubAddress: String = ""
    private var dropoffSubAddress: String = ""
    /**
     * These four flags are only ever compared with 1. Any other value, including the default 0,
     * counts as not fixed or not available.
     */
    private var pickupFixed: Int = 0
    private var dropoffFixed: Int = 0
    private var pickupAvailable: Int = 0
    private var dropoffAvailable: Int = 0
    private var selectionSource: String? = null
    private var tooltipShown: Boolean = false
    /**
     * Null until applyBookmark runs for that side. After that it holds the bookmark id, or an
     * empty string when the place is not a saved bookmark or has no id.
     */
    private var pickupBookmarkId: String? = null
    private var dropoffBookmarkId: String? = null

    /**
     * Flags come straight from extras and default to 0. With extras_always_set_location true, both
     * sides are read from the intent. Otherwise only a side whose fixed flag is 1 is read; for
     * example, pickupFixed 1 and dropoffFixed 0 leaves the drop-off coordinates null.
     */
    constructor(intent: Intent) : this() {
        pickupFixed = intent.getIntExtra(AppConstants.isPickupFixedKey, 0)
        dropoffFixed = intent.getIntExtra(AppConstants.isDropOffFixedKey, 0)
        pickupAvailable = intent.getIntExtra(AppConstants.isPickupAvailKey, 0)
        dropoffAvailable = intent.getIntExtra(AppConstants.isDropOffAvailKey, 0)
        selectionSource = intent.getStringExtra(AppConstants.pickupTitleKey)
        if (intent.getBooleanExtra("extras_always_set_location", false)) {
            readPickupExtras(intent)
            readDropoffExtras(intent)
        } else {
            if (pickupFixed == 1) {
                readPickupExtras(intent)
            }
            if (dropoffFixed == 1) {
                readDropoffExtras(intent)
            }
        }
        tooltipShown = intent.getBooleanExtra("should_show_location_tooltip", false)
    }

    /**
     * A null shop leaves every field at its default. Otherwise each flag becomes 0 when the shop
     * returns null, and a side's address and coordinates are copied only when its fixed flag is 1.
     */
    constructor(selectedShop: Shop?) : this() {
        selectedShop?.let { shop ->
            pickupFixed = shop.isPickupFixed()?.toInt() ?: 0
            dropoffFixed = shop.isDropoffFixed()?.toInt() ?: 0
            pickupAvailable = shop.isPickupAvailable()?.toInt() ?: 0
            dropoffAvailable = shop.isDropoffAvailable()?.toInt() ?: 0
            if (pickupFixed == 1) {
                pickupAddress = shop.vPickupAddress
                pickupLatitude = shop.platitude.toString()
                pickupLongitude = shop.plongitude.toString()
            }
            if (dropoffFixed == 1) {
                dropoffAddress = shop.vDropoffAddress
                dropoffLatitude = shop.dlatitude.toString()
                dropoffLongitude = shop.dlongitude.toString()
            }
        }
    }

    private fun readPickupExtras(intent: Intent) {
        pickupAddress = intent.getStringExtra(AppConstants.pickupAddressKey)
        // A missing coordinate extra becomes the string "0.0", not null, so isValid treats it as
        // present.
        pickupLatitude = intent.getDoubleExtra(AppConstants.platitudeKey, 0.0).toString()
        pickupLongitude = intent.getDoubleExtra(AppConstants.plongitudeKey, 0.0).toString()
    }

    private fun readDropoffExtras(intent: Intent) {
        dropoffAddress = intent.getStringExtra(AppConstants.dropOffAddressKey)
        dropoffLatitude = intent.getDoubleExtra(AppConstants.dropLatitudeKey, 0.0).toString()
        dropoffLongitude = intent.getDoubleExtra(AppConstants.dropLongitudeKey, 0.0).toString()
    }

    fun setPickupLatitude(pickupLatitude: String?) {
        this.pickupLatitude = pickupLatitude
    }

    fun setPickupLongitude(pickupLongitude: String?) {
        this.pickupLongitude = pickupLongitude
    }

    fun setPickupAddress(pickupAddress: String?) {
        this.pickupAddress = pickupAddress
    }

    fun setDropoffLongitude(dropoffLongitude: String?) {
        this.dropoffLongitude = dropoffLongitude
    }

    fun setSelectionSource(selectionSource: String?) {
        this.selectionSource = selectionSource
    }

    fun setPickupAvailable(pickupAvailable: Int) {
        this.pickupAvailable = pickupAvailable
    }

    fun setPickupFixed(pickupFixed: Int) {
        this.pickupFixed = pickupFixed
    }

    fun setTooltipShown(tooltipShown: Boolean) {
        this.tooltipShown = tooltipShown
    }

    fun getDropoffBookmarkId(): String? {
        return this.dropoffBookmarkId
    }

    fun getDropoffAddress(): String? {
        return this.dropoffAddress
    }

    fun getDeliveryArea(): String {
        return this.deliveryArea
    }

    fun getDefaultSubAddress(): String {
        return this.defaultSubAddress
    }

    fun getDropoffLatitude(): String? {
        return this.dropoffLatitude
    }

    fun getDropoffLongitude(): String? {
        return this.dropoffLongitude
    }

    fun getDropoffSubAddress(): String {
        return this.dropoffSubAddress
    }

    fun getPickupAddress(): String? {
        return this.pickupAddress
    }

    fun getPickupLatitude(): String? {
        return this.pickupLatitude
    }

    fun getPickupLongitude(): String? {
        return this.pickupLongitude
    }

    fun getPickupSubAddress(): String {
        return this.pickupSubAddress
    }

    fun getPickupBookmarkId(): String? {
        return this.pickupBookmarkId
    }

    fun getSelectionSource(): String? {
        return this.selectionSource
    }

    val isTooltipShown: Boolean
        get() {
            return this.tooltipShown
        }

    fun getDropoffAvailable(): Int {
        return this.dropoffAvailable
    }

    fun getDropoffFixed(): Int {
        return this.dropoffFixed
    }

    val isValid: Boolean
        get() {
            // A side passes when its available flag is not 1 or both of its coordinates are
            // non-empty, and both sides must pass. For example, dropoffAvailable 1 with latitude
            // "24.7" and longitude null gives false, while dropoffAvailable 0 skips the drop-off
            // check entirely.
            if (this.dropoffAvailable != 1 ||
                (!this.dropoffLatitude.isNullOrEmpty() && !this.dropoffLongitude.isNullOrEmpty())
            ) {
                if (this.pickupAvailable != 1 ||
                    (!this.pickupLatitude.isNullOrEmpty() && !this.pickupLongitude.isNullOrEmpty())
                ) {
                    return true
                }
                return false
            }
            return false
        }

    fun getPickupAvailable(): Int {
        return this.pickupAvailable
    }

    fun getPickupFixed(): Int {
        return this.pickupFixed
    }

    fun applyLatLng(
        type: DeliveryType,
        latLng: LatLng,
        address: String?,
        deliveryArea: String
    ) {
        // PICKUP ignores the deliveryArea argument, and every other type writes the drop-off
        // fields and deliveryArea. Sub-addresses and bookmark ids are left as they were.
        when (type) {
            DeliveryType.PICKUP -> {
                this.pickupLatitude = latLng.latitude.toString()
                this.pickupLongitude = latLng.longitude.toString()
                this.pickupAddress = address
            }

            DeliveryType.DROPOFF -> {
                this.dropoffLatitude = latLng.latitude.toString()
                this.dropoffLongitude = latLng.longitude.toString()
                this.dropoffAddress = address
                this.deliveryArea = deliveryArea
            }

            else -> {
                this.dropoffLatitude = latLng.latitude.toString()
                this.dropoffLongitude = latLng.longitude.toString()
                this.dropoffAddress = address
                this.deliveryArea = deliveryArea
            }
        }
    }

    fun applyLocationResult(type: DeliveryType, locationResult: LocationResultData) {
        // Only the fallback branch touches deliveryArea and defaultSubAddress. In every branch a
        // null subAddress is stored as empty.
        when (type) {
            DeliveryType.PICKUP -> {
                this.pickupLatitude = locationResult.latitude.toString()
                this.pickupLongitude = locationResult.longitude.toString()
                this.pickupAddress = locationResult.address
                this.pickupSubAddress = locationResult.subAddress.orEmpty()
            }

            DeliveryType.DROPOFF -> {
                this.dropoffLatitude = locationResult.latitude.toString()
                this.dropoffLongitude = locationResult.longitude.toString()
                this.dropoffAddress = locationResult.address
                this.dropoffSubAddress = locationResult.subAddress.orEmpty()
            }

            else -> {
                this.dropoffLatitude = locationResult.latitude.toString()
                this.dropoffLongitude = locationResult.longitude.toString()
                this.dropoffAddress = locationResult.address
                this.defaultSubAddress = locationResult.subAddress.orEmpty()
                this.deliveryArea = locationResult.area ?: ""
                // Falls back to the city when area is null or empty; for example, area null and
                // city "Riyadh" gives "Riyadh". When both are missing it stays empty.
                if (this.deliveryArea.isEmpty()) this.deliveryArea = locationResult.city ?: ""
            }
        }
    }

    fun applyBookmark(
        type: DeliveryType,
        bookMark: BookmarkPlaceBean
    ) {
        when (type) {
            DeliveryType.PICKUP -> {
                this.pickupLatitude = bookMark.latitude.toString()
                this.pickupLongitude = bookMark.longitude.toString()
                this.pickupAddress = bookMark.address
                this.pickupSubAddress = bookMark.subAddress
                // Becomes an empty string when the bean is not flagged as a bookmark or its id is
                // null, so picking a plain place replaces any earlier bookmark id.
                this.pickupBookmarkId = if (bookMark.isBookmark) (bookMark.id ?: "") else ""
            }

            DeliveryType.DROPOFF -> {
                this.dropoffLatitude = bookMark.latitude.toString()
                this.dropoffLongitude = bookMark.longitude.toString()
                this.dropoffAddress = bookMark.address
                this.dropoffSubAddress = bookMark.subAddress
                this.dropoffBookmarkId = if (bookMark.isBookmark) (bookMark.id ?: "") else ""
            }

            else -> {
                this.dropoffLatitude = bookMark.latitude.toString()
                this.dropoffLongitude = bookMark.longitude.toString()
                this.dropoffAddress = bookMark.address
                this.defaultSubAddress = bookMark.subAddress
                this.dropoffBookmarkId = if (bookMark.isBookmark) (bookMark.id ?: "") else ""
                // Fills deliveryArea only when the bookmark lacks one, and also writes the address
                // back into the passed bean. When the bean already has an area, this.deliveryArea
                // keeps its earlier value.
                if (bookMark.deliveryArea.isNullOrEmpty()) {
                    bookMark.deliveryArea = bookMark.address
                    this.deliveryArea = bookMark.address ?: ""
                }
            }
        }
    }

    fun setDropoffAddress(dropoffAddress: String?) {
        this.dropoffAddress = dropoffAddress
    }

    fun setDeliveryArea(deliveryArea: String) {
        this.deliveryArea = deliveryArea
    }

    fun setDropoffLatitude(dropoffLatitude: String?) {
        this.dropoffLatitude = dropoffLatitude
    }

    // The pickup contact and place details of a special order (CreateOrderActivity's pickup form).
    private var pickupName: String? = null
    private var pickupPhone: String? = null
    private var pickupNote: String? = null
    private var pickupLandmark: String? = null
    /**
     * Non-null and starts empty, so getPickupCity never returns null.
     */
    private var pickupCity: String = ""

    fun getPickupName(): String? = this.pickupName

    fun setPickupName(pickupName: String?) {
        this.pickupName = pickupName
    }

    fun getPickupPhone(): String? = this.pickupPhone

    fun setPickupPhone(pickupPhone: String?) {
        this.pickupPhone = pickupPhone
    }

    fun getPickupNote(): String? = this.pickupNote

    fun setPickupNote(pickupNote: String?) {
        this.pickupNote = pickupNote
    }

    fun getPickupLandmark(): String? = this.pickupLandmark

    fun getPickupCity(): String = this.pickupCity
}
