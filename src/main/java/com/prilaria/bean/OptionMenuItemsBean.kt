/*
 * Describes one menu option and carries it between Android components as either Parcelable or
 * Serializable. The companion's from turns GraphQL query menu options into a list of these items,
 * and intId maps each item's id string to a menu view id. The CREATOR reads fields in exactly the
 * order writeToParcel writes them, so the two must change together.
 */
package com.prilaria.bean


import com.google.gson.annotations.SerializedName
import android.os.Parcel
import android.os.Parcelable
import com.prilaria.R
import app.graphql.CaltaVanDetailsQuery
import java.io.Serializable

data class OptionMenuItemsBean(
    @SerializedName("id") var id: String? = null,
    @SerializedName("title") var title: String? = null,
    @SerializedName("color") var color: String? = null,
    @SerializedName("bg_color") var bgColor: String? = null,
    @SerializedName("access") var access: Access? = null
) : Parcelable, Serializable {

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<OptionMenuItemsBean> {
            override fun createFromParcel(parcel: Parcel) = OptionMenuItemsBean(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else Access.CREATOR.createFromParcel(parcel)
            )
            override fun newArray(size: Int): Array<OptionMenuItemsBean?> = arrayOfNulls(size)
        }


        /**
         * A null list gives an empty ArrayList, not null; otherwise each option maps one to one in
         * the same order, with its access converted through Access.from.
         */
        fun from(menuOptions: List<CaltaVanDetailsQuery.MenuOption>?): ArrayList<OptionMenuItemsBean> {
            val optionsMenu = arrayListOf<OptionMenuItemsBean>()
            menuOptions?.let {
                optionsMenu.addAll(
                    menuOptions.map {
                        OptionMenuItemsBean(
                            id = it.id,
                            title = it.title,
                            color = it.color,
                            bgColor = it.bgColor,
                            access = Access.from(it.access)
                        )
                    }
                )
            }

            return optionsMenu
        }
    }

    // Maps the server action id to its menu item view id, or -1 if unknown.
    val intId: Int
        get() = when (id) {
            "start_journey" -> R.id.action_start_tracking
            "pick_image" -> R.id.action_Choose_Photo
            "package_picked" -> R.id.action_package_pickedup
            "change_courier" -> R.id.action_change_courier
            "stop_journey" -> R.id.action_start_tracking
            "goods_delivered" -> R.id.action_goods_delivered
            "rate_courier" -> R.id.action_rate_the_courier
            "withdraw_order" -> R.id.action_withdraw_order
            "cancel_order" -> R.id.action_cancel_order
            "share_location" -> R.id.action_share_location
            "change_bill" -> R.id.action_issue_bill
            "issue_bill" -> R.id.action_issue_bill
            "file_complaint" -> R.id.action_file_a_compaint
            else -> -1
        }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(title)
        parcel.writeString(color)
        parcel.writeString(bgColor)
        // The 0/1 marker lets createFromParcel detect a missing access; for example, access = null
        // writes 0, and reading it back gives access = null without consuming any Access data.
        if (access == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            access!!.writeToParcel(parcel, flags)
        }
    }

    /**
     * No file descriptors are written, so no special content flags are reported.
     */
    override fun describeContents() = 0
}
