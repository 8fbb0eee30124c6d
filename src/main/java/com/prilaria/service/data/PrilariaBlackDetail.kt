/*
 * Holds an optional bottom-sheet detail that Gson fills from the "bottomsheet_detail" key, and
 * carries it through a Parcel by writing an int presence flag before the nested object.
 */
package com.prilaria.service.data

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class PrilariaBlackDetail(
    @field:SerializedName("bottomsheet_detail")
    private val bottomSheetDetail: TMPBottomSheetDetail? = null
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // The flag goes first because createFromParcel reads it before anything else; writing in
        // another order would misalign every later read.
        if (bottomSheetDetail == null) out.writeInt(0)
        else {
            out.writeInt(1)
            bottomSheetDetail.writeToParcel(out, flags)
        }
    }

    /**
     * A companion named CREATOR is exposed as the static field Android looks up to rebuild
     * Parcelables.
     */
    companion object CREATOR : Parcelable.Creator<PrilariaBlackDetail> {
        override fun createFromParcel(parcel: Parcel): PrilariaBlackDetail {
            // Reads the flag written by writeToParcel; any nonzero value means a
            // TMPBottomSheetDetail follows.
            return PrilariaBlackDetail(if (parcel.readInt() == 0) null else TMPBottomSheetDetail.CREATOR.createFromParcel(parcel))
        }

        override fun newArray(size: Int): Array<PrilariaBlackDetail?> {
            return arrayOfNulls(size)
        }
    }
}
