/*
 * Wraps a single domain code string so it can travel in an Android parcel. writeToParcel stores
 * only that string, and DomainInfoCreator rebuilds an equal instance from it.
 */
package com.prilaria.payment.v2.payinhost.domain

import android.os.Parcel
import android.os.Parcelable
import android.os.Parcelable.Creator

data class DomainInfo(
    private val domainCode: String
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeString(domainCode)
        }
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<DomainInfo> = DomainInfoCreator()
    }

    class DomainInfoCreator : Creator<DomainInfo> {
        /**
         * If the parcel holds a null string here, !! throws NullPointerException.
         */
        override fun createFromParcel(parcel: Parcel): DomainInfo = DomainInfo(
            domainCode = parcel.readString()!!
        )

        override fun newArray(size: Int): Array<DomainInfo?> = arrayOfNulls(size)
    }
}
