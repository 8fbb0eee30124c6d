/*
 * Holds one service entry's position, span, text, links, an optional PromotionTag and an optional
 * TypeConfig, and flattens it into a Parcel. writeToParcel and ItemCreator share one fixed field
 * order, with an int flag before the nullable columnIndex and before each nested Parcelable, so a
 * field added, removed or moved in one must change in the other too.
 */
package com.prilaria.stores.model

import android.os.Parcel
import android.os.Parcelable
import com.prilaria.stores.services.PromotionTag
import java.io.Serializable

data class ServiceTypeItem(
        val id: String? = null,
        val columnIndex: Int? = null,
        val gridSpan: Int = 1,
        val name: String? = null,
        val nameEn: String? = null,
        val image: String? = null,
        val type: String? = null,
        val shopId: String? = null,
        val serviceType: String? = null,
        val webLink: String? = null,
        val menuType: String? = null,
        val description: String?,
        val tag: PromotionTag? = null,
        val verticalId: String? = null,
        val verticalIdentifier: String? = null,
        val typeConfig: TypeConfig? = null) : Parcelable, Serializable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ServiceTypeItem> = ItemCreator()
    }

    class ItemCreator : Parcelable.Creator<ServiceTypeItem> {
        override fun createFromParcel(source: Parcel): ServiceTypeItem {
            // Kotlin evaluates these arguments left to right, so each read consumes the next
            // parcel value in exactly the order writeToParcel wrote them.
            return ServiceTypeItem(
                    source.readString(),
                    if (source.readInt() == 0) null else source.readInt(),
                    source.readInt(),
                    source.readString(),
                    source.readString(),
                    source.readString(),
                    source.readString(),
                    source.readString(),
                    source.readString(),
                    source.readString(),
                    source.readString(),
                    source.readString(),
                    if (source.readInt() == 0) null else PromotionTag.CREATOR.createFromParcel(source),
                    source.readString(),
                    source.readString(),
                    if (source.readInt() == 0) null else TypeConfig.CREATOR.createFromParcel(source)
            )
        }

        override fun newArray(size: Int): Array<ServiceTypeItem?> {
            return arrayOfNulls(size)
        }
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        // A nullable Int has no direct parcel form, so a flag precedes it: null writes only 0.
        if (columnIndex == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(columnIndex)
        }
        // gridSpan is non-null, so it is written without a flag.
        dest.writeInt(gridSpan)
        dest.writeString(name)
        dest.writeString(nameEn)
        dest.writeString(image)
        dest.writeString(type)
        dest.writeString(shopId)
        dest.writeString(serviceType)
        dest.writeString(webLink)
        dest.writeString(menuType)
        dest.writeString(description)
        // Nested objects write their own fields inline after the 1 flag; PromotionTag.CREATOR must
        // read exactly what tag.writeToParcel writes.
        if (tag == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            tag.writeToParcel(dest, flags)
        }
        dest.writeString(verticalId)
        dest.writeString(verticalIdentifier)
        if (typeConfig == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            typeConfig.writeToParcel(dest, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }
}
