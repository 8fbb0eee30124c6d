/*
 * Carries a user's complaint lists and counts between Android components as a Parcelable. A Parcel
 * holds no field names, so writeToParcel and the private Parcel constructor must handle the fields
 * in the same order. CREATOR is what Android calls to rebuild an instance, and it hands the Parcel
 * to that constructor.
 */
package com.prilaria.bean.zendesk

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator

/**
 * Every property has a default, so an instance can be built with no arguments: empty lists, fresh
 * counts, a null orderIds and zero complaintCount.
 */
data class UserComplaintDetail(var orderComplaints: ArrayList<ComplaintItem> = arrayListOf(),
                          var orderComplaintsClosed: ArrayList<ComplaintItem> = arrayListOf(),
                          var generalComplaints: ArrayList<ComplaintItem> = arrayListOf(),
                          var orderComplaintCount: ComplaintCount = ComplaintCount(),
                          var generalComplaintCount: ComplaintCount = ComplaintCount(),
                          var orderIds: String? = null,
                          var complaintCount: Int = 0) : Parcelable {

    // Lists are read as a size followed by that many items, matching writeToParcel
    private constructor(parcel: Parcel) : this(
            ArrayList<ComplaintItem>().apply { repeat(parcel.readInt()) { add(ComplaintItem.CREATOR.createFromParcel(parcel)) } },
            ArrayList<ComplaintItem>().apply { repeat(parcel.readInt()) { add(ComplaintItem.CREATOR.createFromParcel(parcel)) } },
            ArrayList<ComplaintItem>().apply { repeat(parcel.readInt()) { add(ComplaintItem.CREATOR.createFromParcel(parcel)) } },
            parcelableCreator<ComplaintCount>().createFromParcel(parcel),
            parcelableCreator<ComplaintCount>().createFromParcel(parcel),
            parcel.readString(),
            parcel.readInt()) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Each list is written as its size and then its items. For example, two order complaints,
        // none closed and one general give the sequence 2, item, item, 0, 1, item.
        parcel.writeInt(orderComplaints.size)
        for (item in orderComplaints) item.writeToParcel(parcel, flags)
        parcel.writeInt(orderComplaintsClosed.size)
        for (item in orderComplaintsClosed) item.writeToParcel(parcel, flags)
        parcel.writeInt(generalComplaints.size)
        for (item in generalComplaints) item.writeToParcel(parcel, flags)
        // The two count objects come after the lists, followed by orderIds and complaintCount,
        // which is the exact order the constructor reads them back.
        orderComplaintCount.writeToParcel(parcel, flags)
        generalComplaintCount.writeToParcel(parcel, flags)
        parcel.writeString(orderIds)
        parcel.writeInt(complaintCount)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<UserComplaintDetail> {
            override fun createFromParcel(parcel: Parcel): UserComplaintDetail {
                return UserComplaintDetail(parcel)
            }

            override fun newArray(size: Int): Array<UserComplaintDetail?> {
                return arrayOfNulls(size)
            }
        }
    }
}
