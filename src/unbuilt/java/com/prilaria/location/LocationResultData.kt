package com.prilaria.location

import android.content.Intent
import android.os.Parcel
import android.os.Parcelable
import com.prilaria.bean.BookmarkPlaceBean
import com.prilaria.bean.GeohexAttributes
import com.prilaria.bean.Shop
import app.location5.DeliveryType

data class LocationResultData(
	var latitude: Double = 0.0,
	var longitude: Double = 0.0,
	var address: String? = null,
	var subAddress: String? = null,
	val area: String? = null,
	val city: String? = null,
	val shopInfo: Shop? = null,
	val bookmarkPlaceBean: BookmarkPlaceBean? = null,
	val isBookmarkChanged: Boolean = false,
	// Whether the location is a current location or not.
	val isCurrentLocation: Boolean = false,
	val locationMode: DeliveryType = DeliveryType.DROPOFF,
	var actionType: Int = 143,
	var savedAddressId: Int? = -1,
	var addressName: String? = null,
	var category: String? = null,
	val distance: String? = null,
	val locationTitle: String? = null,
	val geoHexAttributes: GeohexAttributes? = null
) : Parcelable {

	/**
	 * Takes coordinates, address texts and id from the bookmark; every other field keeps its
	 * default, so isBookmarkChanged is false.
	 */
	constructor(bookmarkPlaceBean: BookmarkPlaceBean) : this(
		bookmarkPlaceBean.latitude.toDouble(),
		bookmarkPlaceBean.longitude.toDouble(),
		bookmarkPlaceBean.address,
		bookmarkPlaceBean.subAddress,
		bookmarkPlaceBean = bookmarkPlaceBean,
		savedAddressId = bookmarkPlaceBean.id?.toInt()
	)

	/**
	 * Computed once at construction from vals, so neither flag changes after the object is built.
	 */
	val hasUnchangedBookmark: Boolean =  bookmarkPlaceBean != null && !isBookmarkChanged
	val hasChangedBookmark: Boolean =  bookmarkPlaceBean != null && isBookmarkChanged

	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		if (other !is LocationResultData) return false

		// compareTo is used instead of == so that NaN equals NaN and 0.0 differs from -0.0,
		// matching Double.hashCode below.
		if (latitude.compareTo(other.latitude) != 0) return false
		if (longitude.compareTo(other.longitude) != 0) return false
		if (address != other.address) return false
		if (subAddress != other.subAddress) return false
		if (area != other.area) return false
		if (city != other.city) return false
		if (shopInfo != other.shopInfo) return false
		if (bookmarkPlaceBean != other.bookmarkPlaceBean) return false
		if (isBookmarkChanged != other.isBookmarkChanged) return false
		if (isCurrentLocation != other.isCurrentLocation) return false
		if (locationMode != other.locationMode) return false
		if (actionType != other.actionType) return false
		if (savedAddressId != other.savedAddressId) return false
		if (addressName != other.addressName) return false
		if (category != other.category) return false
		if (distance != other.distance) return false
		if (locationTitle != other.locationTitle) return false
		if (geoHexAttributes != other.geoHexAttributes) return false

		return true
	}

	/**
	 * Must use the same fields as equals; any field added to one has to be added to the other.
	 */
	override fun hashCode(): Int {
		var result = 0
		result = 31 * result + latitude.hashCode()
		result = 31 * result + longitude.hashCode()
		result = 31 * result + (address?.hashCode() ?: 0)
		result = 31 * result + (subAddress?.hashCode() ?: 0)
		result = 31 * result + (area?.hashCode() ?: 0)
		result = 31 * result + (city?.hashCode() ?: 0)
		result = 31 * result + (shopInfo?.hashCode() ?: 0)
		result = 31 * result + (bookmarkPlaceBean?.hashCode() ?: 0)
		result = 31 * result + isBookmarkChanged.hashCode()
		result = 31 * result + isCurrentLocation.hashCode()
		result = 31 * result + locationMode.hashCode()
		result = 31 * result + actionType.hashCode()
		result = 31 * result + (savedAddressId?.hashCode() ?: 0)
		result = 31 * result + (addressName?.hashCode() ?: 0)
		result = 31 * result + (category?.hashCode() ?: 0)
		result = 31 * result + (distance?.hashCode() ?: 0)
		result = 31 * result + (locationTitle?.hashCode() ?: 0)
		result = 31 * result + (geoHexAttributes?.hashCode() ?: 0)
		return result
	}

	override fun toString(): String {
		return "LocationResultData(latitude=$latitude, longitude=$longitude, address=$address, subAddress=$subAddress, area=$area, city=$city, shopInfo=$shopInfo, bookmarkPlaceBean=$bookmarkPlaceBean, isBookmarkChanged=$isBookmarkChanged, isCurrentLocation=$isCurrentLocation, locationMode=$locationMode, actionType=$actionType, savedAddressId=$savedAddressId, addressName=$addressName, category=$category, distance=$distance, locationTitle=$locationTitle, getGeoHexAttributes=$geoHexAttributes)"
	}

	override fun describeContents(): Int {
		return 0
	}

	// Nullable objects and numbers are preceded by a 0/1 presence flag.
	override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
		writeDouble(latitude)
		writeDouble(longitude)
		writeString(address)
		writeString(subAddress)
		writeString(area)
		writeString(city)
		// Presence flag: 0 means null, 1 means the Shop's own parcel data follows.
		if (shopInfo == null) {
			writeInt(0)
		} else {
			writeInt(1)
			shopInfo.writeToParcel(this, flags)
		}
		// Uses writeParcelable, which records the class itself, so no separate flag is needed
		// here.
		writeParcelable(bookmarkPlaceBean, flags)
		writeInt(if (isBookmarkChanged) 1 else 0)
		writeInt(if (isCurrentLocation) 1 else 0)
		// Written by enum name so the ordinal can change without breaking reads;
		// DeliveryType.valueOf throws if a name is missing or unknown on the reading side.
		writeString(locationMode.name)
		writeInt(actionType)
		// Copied to a local so the null check and smart cast hold for a mutable property.
		val addressId = savedAddressId
		// Null and the default -1 are kept apart by the flag, so a parcelled copy keeps both
		// states.
		if (addressId == null) {
			writeInt(0)
		} else {
			writeInt(1)
			writeInt(addressId)
		}
		writeString(addressName)
		writeString(category)
		writeString(distance)
		writeString(locationTitle)
		if (geoHexAttributes == null) {
			writeInt(0)
		} else {
			writeInt(1)
			geoHexAttributes.writeToParcel(this, flags)
		}
	}

	class ParcelCreator : Parcelable.Creator<LocationResultData> {
		/**
		 * Reads must mirror writeToParcel field for field and in the same order; adding, removing
		 * or reordering a field means changing both methods together.
		 */
		override fun createFromParcel(parcel: Parcel): LocationResultData = with(parcel) {
			LocationResultData(
				readDouble(),
				readDouble(),
				readString(),
				readString(),
				readString(),
				readString(),
				if (readInt() == 0) null else Shop.CREATOR.createFromParcel(parcel),
				readParcelable(LocationResultData::class.java.classLoader),
				readInt() != 0,
				readInt() != 0,
				DeliveryType.valueOf(readString()!!),
				readInt(),
				if (readInt() == 0) null else readInt(),
				readString(),
				readString(),
				readString(),
				readString(),
				if (readInt() == 0) null else GeohexAttributes.CREATOR.createFromParcel(parcel),
			)
		}

		override fun newArray(size: Int): Array<LocationResultData?> {
			return arrayOfNulls(size)
		}
	}

	companion object {
		@JvmField
		val CREATOR: Parcelable.Creator<LocationResultData> = ParcelCreator()

		/**
		 * Static entry point that behaves exactly like fromIntentOrDefault.
		 */
		@JvmStatic
		fun fromIntent(intent: Intent?): LocationResultData {
			return fromIntentOrDefault(intent)
		}

		/**
		 * With a null intent or no "location_data" extra this returns a default instance at
		 * latitude 0.0, longitude 0.0 with no address, never null.
		 */
		fun fromIntentOrDefault(intent: Intent?): LocationResultData {
			return intent?.getParcelableExtra<LocationResultData>("location_data")
				?: LocationResultData()
		}
	}
}
