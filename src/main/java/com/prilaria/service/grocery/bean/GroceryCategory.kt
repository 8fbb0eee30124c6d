/*
 * Models a top-level grocery category that Gson fills from JSON and that Android can flatten into
 * a Parcel and rebuild. A Parcel holds no field names, so writeToParcel and
 * CREATOR.createFromParcel must touch the fields in the same order and with the same types. The
 * child list goes out as a count followed by each GroceryChildCategory's own parcel data. Items
 * goes out as a presence flag, a count and then each MenuResult. Changing one side without the
 * other shifts every later read.
 */
package com.prilaria.service.grocery.bean

import android.os.Parcel
import android.os.Parcelable
import com.prilaria.algolia.bean.MenuResult
import com.google.gson.annotations.SerializedName

/**
 * Grocery category as read from JSON and passed between Android components as a Parcelable; items
 * has no SerializedName and is filled separately.
 */
data class GroceryCategory(

    @SerializedName("id")
    val id: Int,

    @SerializedName("business_account_id")
    val businessAccountId: Int,

    @SerializedName("business_branch_id")
    val businessBranchId: Int,

    @SerializedName("category_name")
    val name: String,

    @SerializedName("en_name")
    val nameEng: String,

    @SerializedName("photo_url")
    val image: String,

    @SerializedName("children")
    var childCategory: List<GroceryChildCategory>,

    @SerializedName("menu_items_count")
    var menuItemsCount: Int,

    @SerializedName("category_type")
    val categoryType: String?,

    @SerializedName("category_label")
    val categoryLabel: String?,

    @SerializedName("promotion_photo_url")
    val promotionPhotoUrl: String?,

    var items: List<MenuResult>?

    ) :
    Parcelable {

    override fun describeContents() = 0

    /**
     * Writes the fields in a fixed order that createFromParcel reads back, so any new field must
     * be added at the same position in both.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = dest.run {

        writeInt(id)
        writeInt(businessAccountId)
        writeInt(businessBranchId)
        writeString(name)
        writeString(nameEng)
        writeString(image)
        // The count tells the reader how many nested child blocks follow; for example, two
        // children write 2 and then two child blocks.
        writeInt(childCategory.size)
        childCategory.forEach { it.writeToParcel(dest, flags) }
        writeInt(menuItemsCount)
        writeString(categoryType)
        writeString(categoryLabel)
        writeString(promotionPhotoUrl)
        // A 0 flag marks null so items comes back as null, while 1 plus a count keeps an empty
        // list distinct from null: an empty list writes 1 then 0.
        if (items == null) writeInt(0) else {
            writeInt(1)
            writeInt(items!!.size)
            items!!.forEach { it.writeToParcel(dest, flags) }
        }
    }


    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<GroceryCategory> = object : Parcelable.Creator<GroceryCategory> {

            // Reads in exactly the written order; the three name strings are asserted non-null to
            // match their non-null properties.
            override fun createFromParcel(source: Parcel) = GroceryCategory(
                id = source.readInt(),
                businessAccountId = source.readInt(),
                businessBranchId = source.readInt(),
                name = source.readString()!!,
                nameEng = source.readString()!!,
                image = source.readString()!!,
                childCategory = mutableListOf<GroceryChildCategory>().let {
                    val size = source.readInt()
                    repeat(size) { _ ->
                        it.add(GroceryChildCategory.CREATOR.createFromParcel(source))
                    }
                    it
                },
                menuItemsCount = source.readInt(),
                categoryType = source.readString(),
                categoryLabel = source.readString(),
                promotionPhotoUrl = source.readString(),
                items = when (source.readInt()) {
                    // Only a 0 flag yields null; any other value is taken to mean a count and that
                    // many MenuResult blocks follow.
                    0 -> null
                    else -> {
                        mutableListOf<MenuResult>().apply {
                            val size = source.readInt()
                            repeat(size) { _ ->
                                add(MenuResult.CREATOR.createFromParcel(source))
                            }
                        }
                    }
                }
            )

            // Returns an array of the requested size filled with nulls, as the Parcelable.Creator
            // contract requires.
            override fun newArray(size: Int) = arrayOfNulls<GroceryCategory>(size)
        }
    }
}
