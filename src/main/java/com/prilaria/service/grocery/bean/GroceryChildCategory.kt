/*
 * Models a nested grocery category that can hold further categories of its own type, with the same
 * JSON and Parcel round trip as the top-level category. Serialization is recursive: writeToParcel
 * writes the child count and then calls itself on each child. createFromParcel reads that count
 * and calls CREATOR once per child, so the whole tree is rebuilt in the same depth-first order.
 * Field order and types in writing and reading must match exactly.
 */
package com.prilaria.service.grocery.bean

import android.os.Parcel
import android.os.Parcelable
import com.prilaria.algolia.bean.MenuResult
import com.google.gson.annotations.SerializedName

data class GroceryChildCategory(

    @SerializedName("id")
    val id: Int,

    @SerializedName("parent_id")
    val parentId: Int,

    @SerializedName("category_name")
    val name: String,

    @SerializedName("en_name")
    val nameEng: String,

    @SerializedName("photo_url")
    val image: String,

    @SerializedName("children")
    val childCategory: List<GroceryChildCategory>,

    var items: List<MenuResult>?

    ) :
    Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int): Unit = dest.run {

        writeInt(id)
        writeInt(parentId)
        writeString(name)
        writeString(nameEng)
        writeString(image)
        writeInt(childCategory.size)
        childCategory.forEach { it.writeToParcel(dest, flags) }
        // Uses the same scheme as the parent category: 0 means null, otherwise 1, the count and
        // each MenuResult in turn.
        if (items == null) writeInt(0) else {
            writeInt(1)
            writeInt(items!!.size)
            items!!.forEach { it.writeToParcel(dest, flags) }
        }
    }


    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<GroceryChildCategory> = object : Parcelable.Creator<GroceryChildCategory> {

            override fun createFromParcel(source: Parcel) = GroceryChildCategory(
                id = source.readInt(),
                parentId = source.readInt(),
                name = source.readString()!!,
                nameEng = source.readString()!!,
                image = source.readString()!!,
                childCategory = mutableListOf<GroceryChildCategory>().let {
                    // The count was written just before the children, so each nested child is read
                    // depth-first where it was written; a count of 0 gives an empty list, never
                    // null.
                    val size = source.readInt()
                    repeat(size) { _ ->
                        it.add(CREATOR.createFromParcel(source))
                    }
                    it
                },
                items = when (source.readInt()) {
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

            override fun newArray(size: Int) = arrayOfNulls<GroceryChildCategory>(size)
        }
    }
}
