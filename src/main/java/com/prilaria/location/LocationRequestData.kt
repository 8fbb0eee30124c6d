/*
 * Carries the settings for a location-picking screen as one Parcelable object so they can be
 * handed between Android components. Callers configure a Builder, whose fields start from
 * defaults, and call build(), which turns the stored latitude and longitude strings into a LatLng.
 * writeToParcel and Creator.createFromParcel share one binary layout: every field is written and
 * read in the same fixed order, Booleans travel as ints of 1 or 0, and nullable values other than
 * strings and the bookmark get a leading presence int. Adding or moving a field means changing
 * both sides together.
 */
package com.prilaria.location

import android.os.Parcel
import android.os.Parcelable
import app.location5.DeliveryType
import com.prilaria.bean.BookmarkPlaceBean
import com.prilaria.utils.location.LatLng
import kotlinx.parcelize.parcelableCreator

/**
 * Three of the flags are Boolean? so a null survives a parcel round trip, although the Builder
 * always supplies non-null values; imagePath, picType and originPath are var and can change after
 * construction.
 */
class LocationRequestData(
    val locationMode: DeliveryType,
    val title: String?,
    val submitBtnText: String?,
    val defaultLatLng: LatLng?,
    val defaultSubAddress: String?,
    val hideSubAddress: Boolean,
    val hideSaveForLaterCheckbox: Boolean,
    val hideFavLocationList: Boolean,
    val bookmarkedLocation: BookmarkPlaceBean?,
    val showAttachBookmarkImage: Boolean?,
    val shouldSaveLocation: Boolean,
    val showSaveLocationDialog: Boolean,
    val showDeleteAddressButton: Boolean?,
    val openImagePicker: Boolean?,
    private val isFromHome: Boolean,
    var imagePath: String?,
    var picType: String?,
    val isForAddEdit: Boolean,
    var originPath: String?,
    val searchText: String?,
    val categoryId: String?,
    val hideBookmarkOptions: Boolean = false
) : Parcelable {

    /**
     * Builder class for [LocationRequestData].
     *
     */
    class Builder {

        /**
         * Defaults: DROPOFF mode and the save-location dialog shown; every other flag starts false
         * and every text starts null.
         */
        private var locationMode: DeliveryType = DeliveryType.DROPOFF
        private var title: String? = null
        private var submitBtnText: String? = null
        private var hideSubAddress: Boolean = false
        private var hideSaveForLaterCheckbox: Boolean = false
        private var hideFavLocationList: Boolean = false
        private var bookmarkedLocation: BookmarkPlaceBean? = null
        private var showAttachBookmarkImage: Boolean = false
        private var shouldSaveLocation: Boolean = false
        private var showDeleteAddressButton: Boolean = false
        private var showSaveLocationDialog: Boolean = true
        private var openImagePicker: Boolean = false
        private var isFromHome: Boolean = false
        private var imagePath: String? = null
        private var picType: String? = null
        private var isForAddEdit: Boolean = false
        private var originPath: String? = null
        private var imagePickerEnabled: Boolean? = false
        private var searchText: String? = null
        private var defaultSubAddress: String? = null
        private var defaultLat: String? = null
        private var defaultLng: String? = null
        private var categoryId: String? = null

        fun setLocationMode(locationMode: DeliveryType) = apply {
            this.locationMode = locationMode
        }

        fun setTitle(title: String) = apply { this.title = title }
        fun setSubmitBtnText(submitBtnText: String) = apply { this.submitBtnText = submitBtnText }

        /**
         * Latitude and longitude stay as strings until build(), where parseLatLng converts them.
         */
        fun setDefaultLat(defaultLat: String?) = apply { this.defaultLat = defaultLat }
        fun setDefaultLng(defaultLng: String?) = apply { this.defaultLng = defaultLng }

        fun setDefaultSubAddress(defaultSubAddress: String?) =
            apply { this.defaultSubAddress = defaultSubAddress }

        /**
         * Hides sub address field if this set.
         *
         */
        fun setHideSubAddress() = apply { this.hideSubAddress = true }

        /**
         * Hides save location checkbox if this set.
         */
        fun setHideSaveForLaterCheckbox(hideSaveForLaterCheckbox: Boolean) =
            apply { this.hideSaveForLaterCheckbox = hideSaveForLaterCheckbox }

        /**
         * Hides fav location list if this set.
         */
        fun setHideFavLocationList(hideFavLocationList: Boolean) =
            apply { this.hideFavLocationList = hideFavLocationList }

        fun setBookmarkedLocation(bean: BookmarkPlaceBean?) =
            apply { this.bookmarkedLocation = bean }

        fun setShowAttachBookmarkImage(showAttachBookmarkImage: Boolean) =
            apply { this.showAttachBookmarkImage = showAttachBookmarkImage }

        fun setShouldSaveLocation(shouldSaveLocation: Boolean) =
            apply { this.shouldSaveLocation = shouldSaveLocation }

        /**
         * Like setHideSubAddress, this only turns the flag on; a builder cannot switch it back
         * off.
         */
        fun setShowDeleteAddressButton() =
            apply { this.showDeleteAddressButton = true }

        fun setShowSaveLocationDialog(showSaveLocationDialog: Boolean) =
            apply { this.showSaveLocationDialog = showSaveLocationDialog }

        fun setOpenImagePicker(openImagePicker: Boolean) =
            apply { this.openImagePicker = openImagePicker }

        /**
         * isFromHome is private in the built object, so outside this class it only travels through
         * the parcel.
         */
        fun setFromHome(isFrom: Boolean) = apply { this.isFromHome = isFrom }
        fun setForAddEdit(forAddEdit: Boolean) = apply { this.isForAddEdit = forAddEdit }


        fun setOriginPath(from: String) = apply { this.originPath = from }

        fun setSearchText(text: String) = apply { this.searchText = text }

        private fun parseLatLng(): LatLng? {
            if (
                defaultLat.isNullOrEmpty() or
                defaultLng.isNullOrEmpty()
            ) return null

            // The emptiness check above guarantees that neither string is null here.
            val lat = defaultLat!!.toDouble()
            val lng = defaultLng!!.toDouble()

            return LatLng(lat, lng)
        }

        /**
         * Parsing happens here, so bad coordinates fail at build time. hideBookmarkOptions is not
         * passed, so built objects keep its constructor default of false.
         */
        fun build(): LocationRequestData = LocationRequestData(
            locationMode = locationMode,
            title = title,
            submitBtnText = submitBtnText,
            defaultLatLng = parseLatLng(),
            defaultSubAddress = defaultSubAddress,
            hideSubAddress = hideSubAddress,
            hideSaveForLaterCheckbox = hideSaveForLaterCheckbox,
            hideFavLocationList = hideFavLocationList,
            bookmarkedLocation = bookmarkedLocation,
            showAttachBookmarkImage = showAttachBookmarkImage,
            shouldSaveLocation = shouldSaveLocation,
            showSaveLocationDialog = showSaveLocationDialog,
            showDeleteAddressButton = showDeleteAddressButton,
            openImagePicker = openImagePicker,
            isFromHome = isFromHome,
            imagePath = imagePath,
            picType = picType,
            isForAddEdit = isForAddEdit,
            originPath = originPath,
            searchText = searchText,
            categoryId = categoryId
        )
    }


    /**
     * The order of writes here is the contract that createFromParcel reads back; any new field
     * must be added at the same position on both sides.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The enum travels by its constant name and is restored with valueOf, whose !! relies on
        // this string never being null.
        dest.writeString(locationMode.name)
        dest.writeString(title)
        dest.writeString(submitBtnText)

        // A presence int comes first, then LatLng's own parcel form, which the reader decodes with
        // parcelableCreator<LatLng>.
        if (defaultLatLng == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            defaultLatLng.writeToParcel(dest, flags)
        }

        dest.writeString(defaultSubAddress)
        dest.writeInt(if (hideSubAddress) 1 else 0)
        dest.writeInt(if (hideSaveForLaterCheckbox) 1 else 0)
        dest.writeInt(if (hideFavLocationList) 1 else 0)
        // writeParcelable records the value's class along with its contents, or a null marker,
        // which is why the reader supplies a class loader.
        dest.writeParcelable(bookmarkedLocation, flags)

        // A nullable Boolean takes one or two ints: null is [0], false is [1, 0], and true is [1,
        // 1].
        if (showAttachBookmarkImage == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (showAttachBookmarkImage) 1 else 0)
        }

        dest.writeInt(if (shouldSaveLocation) 1 else 0)
        dest.writeInt(if (showSaveLocationDialog) 1 else 0)

        if (showDeleteAddressButton == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (showDeleteAddressButton) 1 else 0)
        }

        if (openImagePicker == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (openImagePicker) 1 else 0)
        }

        dest.writeInt(if (isFromHome) 1 else 0)
        dest.writeString(imagePath)
        dest.writeString(picType)
        dest.writeInt(if (isForAddEdit) 1 else 0)
        dest.writeString(originPath)
        dest.writeString(searchText)
        dest.writeString(categoryId)
        // hideBookmarkOptions is the last value written, and createFromParcel reads it last.
        dest.writeInt(if (hideBookmarkOptions) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    private class Creator : Parcelable.Creator<LocationRequestData> {

        override fun createFromParcel(source: Parcel): LocationRequestData {
            // Kotlin evaluates named arguments in the order they appear at the call site, so
            // listing them in write order is what keeps each read aligned with its write.
            val locationRequestData = LocationRequestData(
                locationMode = DeliveryType.valueOf(source.readString()!!),
                title = source.readString(),
                submitBtnText = source.readString(),
                defaultLatLng = if (source.readInt() != 0) parcelableCreator<LatLng>().createFromParcel(source) else null,
                defaultSubAddress = source.readString(),
                hideSubAddress = source.readInt() != 0,
                hideSaveForLaterCheckbox = source.readInt() != 0,
                hideFavLocationList = source.readInt() != 0,
                bookmarkedLocation = source.readParcelable(LocationRequestData::class.java.classLoader),
                showAttachBookmarkImage = if (source.readInt() != 0) source.readInt() != 0 else null,
                shouldSaveLocation = source.readInt() != 0,
                showSaveLocationDialog = source.readInt() != 0,
                showDeleteAddressButton = if (source.readInt() != 0) source.readInt() != 0 else null,
                openImagePicker = if (source.readInt() != 0) source.readInt() != 0 else null,
                isFromHome = source.readInt() != 0,
                imagePath = source.readString(),
                picType = source.readString(),
                isForAddEdit = source.readInt() != 0,
                originPath = source.readString(),
                searchText = source.readString(),
                categoryId = source.readString(),
                hideBookmarkOptions = source.readInt() != 0
            )

            return locationRequestData
        }

        /**
         * Supplies typed arrays for callers that unparcel arrays of this class.
         */
        override fun newArray(size: Int): Array<LocationRequestData?> {
            return arrayOfNulls(size)
        }
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<LocationRequestData> = Creator()
    }
}
