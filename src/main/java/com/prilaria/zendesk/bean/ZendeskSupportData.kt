/*
 * Carries a support context, an optional complaint order id and a title between Android components
 * as a Parcelable. The nested Builder starts from the required context and takes the optional
 * fields before build. writeToParcel and CREATOR must keep the same field order: context name,
 * then order id, then title.
 */
package com.prilaria.zendesk.bean

import android.os.Parcel
import android.os.Parcelable

class ZendeskSupportData(
    val supportContext: SupportContext,
    val complaintOrderId: String?,
    var title: String?
) : Parcelable {
    data class Builder(
        private val supportContext: SupportContext,
        private var complaintOrderId: String? = null,
        private var title: String? = null,
    ) {
        companion object {
            @JvmStatic
            fun create(
                supportContext: SupportContext
            ): Builder = Builder(
                supportContext = supportContext
            )
        }

        fun setComplaintOrderId(complaintOrderId: String?) = apply {
            this.complaintOrderId = complaintOrderId
        }

        /**
         * Takes only a non-null title, though the field and constructor accept null.
         */
        fun setTitle(title: String) = apply {
            this.title = title
        }

        fun build(): ZendeskSupportData = ZendeskSupportData(
            supportContext = supportContext,
            complaintOrderId = complaintOrderId,
            title = title
        )
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // The enum is stored by its name, and valueOf on read throws if no constant has that name.
        out.writeString(supportContext.name)
        out.writeString(complaintOrderId)
        out.writeString(title)
    }

    companion object CREATOR : Parcelable.Creator<ZendeskSupportData> {
        /**
         * Reads the fields in exactly the order writeToParcel wrote them; a null context string
         * fails at the !! operator.
         */
        override fun createFromParcel(parcel: Parcel): ZendeskSupportData =
            ZendeskSupportData(
                supportContext = SupportContext.valueOf(parcel.readString()!!),
                complaintOrderId = parcel.readString(),
                title = parcel.readString()
            )

        override fun newArray(size: Int): Array<ZendeskSupportData?> = arrayOfNulls(size)
    }
}
