/*
 * Holds one labelled phone number for the call options list, read by Gson from the label and
 * phone_no keys and Parcelable so it can be passed between screens.
 */
package com.prilaria.bean

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import app.graphql.CallOptionsDetailsQuery
import kotlinx.parcelize.Parcelize

@Parcelize
data class CallOptionsBean(
    @SerializedName("label")
    val label: String?,
    @SerializedName("phone_no")
    val phoneNo: String?,

    ) : Parcelable {

    companion object {
        /**
         * A null source list yields an empty list, never null.
         */
        fun mapTo(mCallOptionList: List<CallOptionsDetailsQuery.CallOption>?): List<CallOptionsBean> {
            return if (mCallOptionList == null) emptyList() else mCallOptionList.map {
                CallOptionsBean(
                    it.label,
                    it.phoneNumber,
                )
            }
        }
    }
}
