/*
 * Moves the service settings between Android components by flattening each field into a Parcel and
 * rebuilding it. writeToParcel and the CREATOR companion share one layout: for each field in
 * declaration order, an int flag (0 for null, 1 for present) and then the value. Nested settings
 * objects write and read their own data through their writeToParcel and CREATOR, so both sides of
 * every type must change together.
 */
package com.prilaria.bean.algolia


import com.google.gson.annotations.SerializedName
import android.os.Parcel
import android.os.Parcelable

/**
 * Parcelable settings for the app's services, filled from JSON keys named in the SerializedName annotations.
 * Only orderDispatcher has no default, so callers must always pass it, even as null.
 */
data class Services(
    @field:SerializedName("algolia")
    val algolia: Algolia? = null,
    @field:SerializedName("order_dispatcher")
    val orderDispatcher: OrderDispatcher?,
    @field:SerializedName("google_search")
    val googleSearch: GoogleSearch? = null,
    @field:SerializedName("send_it")
    val sendItService: SendItService? = null,
    @field:SerializedName("order_anything")
    val orderAnything: OrderAnything? = null,
    @field:SerializedName("subscription_eligibility_radius")
    val subscriptionEligibilityRadius: Double? = 15.5,
    @field:SerializedName("butler")
    val butlerSettings: ButlerSettings? = null
) : Parcelable {
    /**
     * Returns 0, so the Parcelable contract flags no special contents such as file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Each field's flag must come directly before its own data, because createFromParcel reads
        // the flag to decide whether a payload follows.
        if (algolia == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            algolia.writeToParcel(parcel, flags)
        }
        if (orderDispatcher == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            orderDispatcher.writeToParcel(parcel, flags)
        }
        if (googleSearch == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            googleSearch.writeToParcel(parcel, flags)
        }
        if (sendItService == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            sendItService.writeToParcel(parcel, flags)
        }
        if (orderAnything == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            orderAnything.writeToParcel(parcel, flags)
        }
        // A null radius is written as flag 0 only. Reading it passes null by position, so it comes
        // back as null rather than the 15.5 default.
        if (subscriptionEligibilityRadius == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(subscriptionEligibilityRadius)
        }
        if (butlerSettings == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            butlerSettings.writeToParcel(parcel, flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<Services> {
        override fun createFromParcel(parcel: Parcel): Services {
            // Flags and payloads are read in the same order they were written and passed by
            // position. Reordering the writes, these reads or the constructor parameters would
            // make each read consume another field's bytes.
            return Services(
                if (parcel.readInt() == 0) null else Algolia.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else OrderDispatcher.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else GoogleSearch.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else SendItService.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else OrderAnything.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else parcel.readDouble(),
                if (parcel.readInt() != 0) ButlerSettings.CREATOR.createFromParcel(parcel) else  null,
            )
        }

        override fun newArray(size: Int): Array<Services?> {
            return arrayOfNulls(size)
        }
    }
}
