package com.prilaria.algolia.bean

import android.os.Parcel
import android.os.Parcelable

/**
 * Algolia's per-attribute highlighting of a hit (`_highlightResult`). The app carries it along with
 * the hit through a Parcel but reads none of it, so no attribute is kept.
 */
class HighlightResult : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {}

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<HighlightResult> {
        override fun createFromParcel(parcel: Parcel): HighlightResult = HighlightResult()

        override fun newArray(size: Int): Array<HighlightResult?> = arrayOfNulls(size)
    }
}
