/*
 * Carries one promotional component across Android Parcels: its display fields, optional promotion
 * and service type lists, and its store categories. writeToParcel writes the fields in declaration
 * order. It encodes the nullable service type list as a presence flag, a size and the items, and
 * the category list as a size and the items, letting each element write itself.
 * PromotionalComponentCreator must read everything back in exactly that order, because a Parcel
 * holds no field names and a change on one side shifts every later read.
 */
package com.prilaria.categories.promotional_tags.domain.model

import android.os.Parcel
import android.os.Parcelable

data class PromotionalComponent(
    val id: String,

    val background: String?,

    val banner: String?,

    val image: String?,

    val location: String,

    val name: String,

    val nameEn: String,

    val textColor: String,

    val backendName: String,

    val type: String,

    val promotionTypes: List<String>?,

    val functionalType: String?,

    val serviceTypes: List<MinimalServiceType>?,
    val categories: List<PromotionalStoreCategory>
): Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PromotionalComponent> = PromotionalComponentCreator()
    }

    class PromotionalComponentCreator : Parcelable.Creator<PromotionalComponent> {
        /**
         * Required fields use !!, so a parcel with null in a required string slot fails with a
         * NullPointerException instead of building a partial object.
         */
        override fun createFromParcel(parcel: Parcel): PromotionalComponent {
            val id = parcel.readString()!!
            val background = parcel.readString()
            val banner = parcel.readString()
            val image = parcel.readString()
            val location = parcel.readString()!!
            val name = parcel.readString()!!
            val nameEn = parcel.readString()!!
            val textColor = parcel.readString()!!
            val backendName = parcel.readString()!!
            val type = parcel.readString()!!
            // Matches writeStringList, which keeps a null list distinct from an empty one.
            val promotionTypes = parcel.createStringArrayList()
            val functionalType = parcel.readString()
            
            // A leading 0 marks a null list; otherwise the size and items follow
            val serviceTypes: List<MinimalServiceType>? = 
                if (parcel.readInt() == 0) null else mutableListOf<MinimalServiceType>().apply {
                    repeat(parcel.readInt()) {
                        add(MinimalServiceType.CREATOR.createFromParcel(parcel))
                    }
                }
            
            // The category list has no null marker, so its count is read directly, and a count of
            // 0 gives an empty list.
            val categories = mutableListOf<PromotionalStoreCategory>().apply {
                repeat(parcel.readInt()) {
                    add(PromotionalStoreCategory.CREATOR.createFromParcel(parcel))
                }
            }
            
            return PromotionalComponent(
                id, background, banner, image, location, name, nameEn, textColor,
                backendName, type, promotionTypes, functionalType, serviceTypes, categories
            )
        }

        override fun newArray(size: Int): Array<PromotionalComponent?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(background)
        dest.writeString(banner)
        dest.writeString(image)
        dest.writeString(location)
        dest.writeString(name)
        dest.writeString(nameEn)
        dest.writeString(textColor)
        dest.writeString(backendName)
        dest.writeString(type)
        dest.writeStringList(promotionTypes)
        dest.writeString(functionalType)
        
        // For example, a null list writes only 0, while a two-item list writes 1, then 2, then
        // each item's two strings.
        if (serviceTypes == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(serviceTypes.size)
            serviceTypes.forEach { it.writeToParcel(dest, flags) }
        }
        
        dest.writeInt(categories.size)
        categories.forEach { it.writeToParcel(dest, flags) }
    }
}
