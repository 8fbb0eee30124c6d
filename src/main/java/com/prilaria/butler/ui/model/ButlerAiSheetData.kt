/*
 * Sheet text and sample bills are parcelled by hand. writeToParcel writes three strings, then a
 * count, then each SuggestionItem, and Creator reads them back in that same order.
 */
package com.prilaria.butler.ui.model

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator

data class ButlerAiSheetData(
    val title: String,
    val description: String,
    val ctaLabel: String,
    val sampleBills: List<SuggestionItem>
) : Parcelable {
    override fun describeContents() = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(title)
        dest.writeString(description)
        dest.writeString(ctaLabel)
        // The size goes first so createFromParcel knows how many items to read; two bills, for
        // example, write 2 followed by two item records.
        dest.writeInt(sampleBills.size)
        sampleBills.forEach { it.writeToParcel(dest, flags) }
    }

    class Creator : Parcelable.Creator<ButlerAiSheetData> {
        /**
         * Each field is read in the order it was written, and the !! throws if any string comes
         * back null.
         */
        override fun createFromParcel(source: Parcel) = ButlerAiSheetData(
            title = source.readString()!!,
            description = source.readString()!!,
            ctaLabel = source.readString()!!,
            sampleBills = source.readInt().let { count ->
                ArrayList<SuggestionItem>(count).apply {
                    repeat(count) {
                        add(parcelableCreator<SuggestionItem>().createFromParcel(source))
                    }
                }
            }
        )

        override fun newArray(size: Int) = arrayOfNulls<ButlerAiSheetData>(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ButlerAiSheetData> = Creator()
    }
}
