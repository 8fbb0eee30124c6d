/*
 * Holds one complaint's request and display data and lets it be written to and rebuilt from an
 * Android Parcel. writeToParcel writes every field in declaration order, and the nested Creator
 * reads them back in that same order straight into the constructor, so the two must always change
 * together. Nullable non-string fields carry a leading 0/1 flag, while strings and the date rely
 * on the Parcel's own null handling. CREATOR exposes the Creator to the platform.
 */
package com.prilaria.bean.zendesk

import android.os.Parcel
import android.os.Parcelable
import com.prilaria.zendesk.bean.ComplaintType
import java.util.Date
import zendesk.support.Attachment
import zendesk.support.RequestStatus

data class ComplaintItem(
    var id: String? = null,
    var orderId: Long? = 0L,
    var createdAt: Date? = null,
    var subject: String? = null,
    var notes: String? = null,
    var title: String? = null,
    var status: RequestStatus? = null,
    var statusColor: Int? = 0,
    var statusLabel: String? = null,
    var shopImage: String? = null,
    var shopName: String? = null,
    var orderDescription: String? = null,
    var courierName: String? = null,
    var userImage: String? = null,
    var shopcategory: String? = null,
    var complaintReason: String? = null,
    var complaintReasonId: String? = null,
    var agentsComment: String? = null,
    var attachment: List<Attachment?>? = null,
    var complaintType: ComplaintType = ComplaintType.GENERAL,
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
        // A 0 flag stands for null, so an item built with orderId null reads back as null rather
        // than the default 0L.
        if (orderId == null) out.writeInt(0) else {
            out.writeInt(1)
            out.writeLong(orderId as Long)
        }
        out.writeSerializable(createdAt)
        out.writeString(subject)
        out.writeString(notes)
        out.writeString(title)
        // The status travels by constant name, and RequestStatus.valueOf on the reading side
        // throws if that name is not one of its constants.
        if (status == null) out.writeInt(0) else {
            out.writeInt(1)
            out.writeString(status!!.name)
        }
        if (statusColor == null) out.writeInt(0) else {
            out.writeInt(1)
            out.writeInt(statusColor as Int)
        }
        out.writeString(statusLabel)
        out.writeString(shopImage)
        out.writeString(shopName)
        out.writeString(orderDescription)
        out.writeString(courierName)
        out.writeString(userImage)
        out.writeString(shopcategory)
        out.writeString(complaintReason)
        out.writeString(complaintReasonId)
        out.writeString(agentsComment)
        // Layout is flag, count, then entries; a two-element list writes 1, 2 and two serialized
        // values, and null elements stay as entries.
        if (attachment == null) out.writeInt(0) else {
            out.writeInt(1)
            out.writeInt(attachment!!.size)
            for (`val` in attachment!!) out.writeSerializable(`val`)
        }
        // complaintType is non-null, so it is written without a flag and read with valueOf.
        out.writeString(complaintType.name)
    }

    class Creator : Parcelable.Creator<ComplaintItem> {
        override fun createFromParcel(`in`: Parcel): ComplaintItem {
            return ComplaintItem(
                `in`.readString(),
                if (`in`.readInt() == 0) null else
                    `in`.readLong(),
                `in`.readSerializable() as Date?,
                `in`.readString(),
                `in`.readString(),
                `in`.readString(),
                if (`in`.readInt() == 0)
                    null else
                    RequestStatus.valueOf(`in`.readString()!!),
                if (`in`.readInt() == 0) null else
                    `in`.readInt(),
                `in`.readString(),
                `in`.readString(),
                `in`.readString(),
                `in`.readString(),
                `in`.readString(),
                `in`.readString(),
                `in`.readString(),
                `in`.readString(),
                `in`.readString(),
                `in`.readString(),
                if (`in`.readInt() == 0) null else
                    ArrayList<Attachment?>().apply {
                        // The count read here decides how many serialized entries are consumed, so
                        // it must match the size written above.
                        repeat(`in`.readInt()) {
                            add(`in`.readSerializable() as Attachment?)
                        }
                    },
                ComplaintType.valueOf(`in`.readString()!!),
            )
        }

        /**
         * Returns an array of the requested length with every slot null.
         */
        override fun newArray(size: Int): Array<ComplaintItem?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * JvmField makes CREATOR a static field, which is how Android locates a Parcelable's
         * creator.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<ComplaintItem> = Creator()
    }
}
