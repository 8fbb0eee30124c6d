/*
 * Holds the settings of a grocery item search index, read from JSON: a name plus default, query,
 * optional and main-category filters, all optional with null defaults. The bean can be flattened
 * into a Parcel and rebuilt from one. writeToParcel and createFromParcel must follow the same
 * order: name, then a flag and the DefaultFilters block, then the three filter strings.
 */
package com.prilaria.service.grocery.bean

import android.os.Parcel
import android.os.Parcelable
import com.prilaria.bean.algolia.DefaultFilters
import com.google.gson.annotations.SerializedName

data class GroceryItemIndexBean(
   @SerializedName("name") val name: String? = null,
   @SerializedName("default_filters") val defaultFilters: DefaultFilters? = null,
   @SerializedName("query_filters") val queryFilters: String? = null,
   @SerializedName("optional_filters") val optionalFilters: String? = null,
   @SerializedName("main_category_optional_filter") val mainCategoryOptionalFilter: String? = null
) : Parcelable {
   override fun describeContents(): Int {
      return 0
   }

   override fun writeToParcel(dest: Parcel, flags: Int) {
      dest?.writeString(this.name)
      // DefaultFilters gets a 0/1 presence flag because its own writeToParcel needs an instance,
      // whereas writeString already accepts the nullable strings.
      if (this.defaultFilters == null) {
         dest?.writeInt(0)
      } else {
         dest?.writeInt(1)
         this.defaultFilters.writeToParcel(dest, flags)
      }
      dest?.writeString(this.queryFilters)
      dest?.writeString(this.optionalFilters)
      dest?.writeString(this.mainCategoryOptionalFilter)
   }

   companion object {
      @JvmField
      val CREATOR: Parcelable.Creator<GroceryItemIndexBean> = object : Parcelable.Creator<GroceryItemIndexBean> {

         override fun createFromParcel(source: Parcel): GroceryItemIndexBean = GroceryItemIndexBean(
            name = source.readString(),
            defaultFilters = when (source.readInt()) {
               // Only a 0 flag means absent; on any other value DefaultFilters.CREATOR reads its
               // block from the current parcel position.
               0 -> null
               else -> DefaultFilters.CREATOR.createFromParcel(source)
            },
            queryFilters = source.readString(),
            optionalFilters = source.readString(),
            mainCategoryOptionalFilter = source.readString()
         )

         override fun newArray(size: Int): Array<GroceryItemIndexBean?> = arrayOfNulls(size)
      }
   }
}
