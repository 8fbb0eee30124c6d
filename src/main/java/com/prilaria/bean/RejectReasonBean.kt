/*
 * Describes reject-reason content (a title, a list of reasons, a positive button and list colours)
 * parsed by Gson and passed between Android components as a Parcelable. writeToParcel writes each
 * nullable field behind a 0/1 presence flag. CREATOR reads the fields back in the same order, so
 * the two sides must change together.
 */
package com.prilaria.bean


import com.google.gson.annotations.SerializedName
import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator


data class RejectReasonBean(

    @SerializedName("title")
    val titleItem: CancelReasonListItem? = null,

    @SerializedName("reasons")
    val reasons: List<CancelReasonBean>? = null,

    @SerializedName("positive_button")
    val positiveButton: CancelReasonButtonItem? = null,

    @SerializedName("reason_color")
    val reasonListColors: CancelReasonListColors? = null,

    ) : Parcelable {

    /**
     * The order is title, reasons, button, then colours. Reordering these writes would misalign
     * createFromParcel.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        if(titleItem == null) dest.writeInt(0)
        else {
            dest.writeInt(1)
            // Nested objects are written inline, so each one's creator must read exactly what it
            // wrote.
            titleItem.writeToParcel(dest, flags)
        }
        if(reasons == null) dest.writeInt(0)
        else
        {
            dest.writeInt(1)
            // The size follows the flag so the reader can allocate and loop. For example, two
            // reasons write 1, then 2, then each reason's data.
            dest.writeInt(reasons.size)
            reasons.forEach {
                it.writeToParcel(dest, flags)
            }
        }
        if(positiveButton == null) dest.writeInt(0)
        else {
            dest.writeInt(1)
            positiveButton.writeToParcel(dest, flags)
        }
        if(reasonListColors == null) dest.writeInt(0)
        else {
            dest.writeInt(1)
            reasonListColors.writeToParcel(dest, flags)
        }
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<RejectReasonBean> {
            // Each nullable value is preceded by a 0/1 presence flag
            override fun createFromParcel(parcel: Parcel) = RejectReasonBean(
                if (parcel.readInt() == 0) null else CancelReasonListItem.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() != 0) {
                    // Reads the count, creates an ArrayList with that capacity and reads that many
                    // reasons through the Parcelize creator.
                    parcel.readInt().let { ArrayList<CancelReasonBean>(it).apply { repeat(it) { add(
                        parcelableCreator<CancelReasonBean>().createFromParcel(parcel)) } } }
                } else null,
                if (parcel.readInt() == 0) null else parcelableCreator<CancelReasonButtonItem>().createFromParcel(parcel),
                if (parcel.readInt() == 0) null else parcelableCreator<CancelReasonListColors>().createFromParcel(parcel)
            )

            override fun newArray(size: Int) = arrayOfNulls<RejectReasonBean>(size)
        }
    }
}
