/*
 * Models a section record that Gson reads from JSON, and makes it Parcelable so it can be passed
 * between Android components. writeToParcel writes every field in one fixed order, and
 * Creator.createFromParcel reads them back in that same order. Adding, removing or reordering a
 * field means changing both sides together. The two nullable fields are handled differently:
 * description relies on writeString and readString accepting null, while parentSectionId is
 * preceded by a presence flag.
 */
package com.prilaria.bean.zendesk

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

/**
 * Every property has a default. lastSectionId has no SerializedName and is the only mutable
 * property.
 */
data class SectionItem(
    @SerializedName("id") override val id: Long = 0,
    @SerializedName("name") override val title: String = "",
    @SerializedName("created_at") val createdAt: String = "",
    @SerializedName("description") val description: String? = "",
    @SerializedName("locale") val locale: String = "",
    @SerializedName("url") val url: String = "",
    @SerializedName("source_locale") val sourceLocale: String = "",
    @SerializedName("category_id") val categoryId: Long = 0,
    @SerializedName("updated_at") val updatedAt: String = "",
    @SerializedName("outdated") val outdated: Boolean = false,
    @SerializedName("html_url") val htmlUrl: String = "",
    @SerializedName("sorting") val sorting: String = "",
    @SerializedName("theme_template") val themeTemplate: String = "",
    @SerializedName("position") val position: Int = 0,
    @SerializedName("parent_section_id") val parentSectionId: Long? = 0L,
    var lastSectionId: Long = 0) : ZendeskItem(), Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeString(title)
        parcel.writeString(createdAt)
        parcel.writeString(description)
        parcel.writeString(locale)
        parcel.writeString(url)
        parcel.writeString(sourceLocale)
        parcel.writeLong(categoryId)
        parcel.writeString(updatedAt)
        // Stored as an int; the reader maps any nonzero value back to true.
        parcel.writeInt(if (outdated) 1 else 0)
        parcel.writeString(htmlUrl)
        parcel.writeString(sorting)
        parcel.writeString(themeTemplate)
        parcel.writeInt(position)
        // A leading 0/1 marks whether the nullable parent id follows
        if (parentSectionId == null) {
            // For example, a null parent writes just 0, while parent 7 writes 1 and then 7.
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(parentSectionId)
        }
        parcel.writeLong(lastSectionId)
    }

    class Creator : Parcelable.Creator<SectionItem> {
        override fun createFromParcel(parcel: Parcel): SectionItem {
            // Reads in write order. Each !! read matches a field written from a non-null property,
            // and description alone may come back null.
            return SectionItem(
                    parcel.readLong(),
                    parcel.readString()!!,
                    parcel.readString()!!, parcel.readString(),
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readLong(),
                    parcel.readString()!!,
                    parcel.readInt() != 0,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readInt(), if (parcel.readInt() == 0) null else parcel.readLong(),
                    parcel.readLong())
        }

        /**
         * Returns an array of the requested size with every entry null.
         */
        override fun newArray(size: Int): Array<SectionItem?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SectionItem> = Creator()
    }
}
