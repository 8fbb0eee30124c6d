/*
 * Gson-mapped help-center texts, each a Label with colour and visibility, plus an Info block, with
 * a helper that picks the subtitle for the sheet's view state.
 */
package com.prilaria.bean


import com.google.gson.annotations.SerializedName
import com.prilaria.chat.help.HelpCenterBottomSheet
import java.io.Serializable

data class HelpCenter(
    @SerializedName("need_support") val needSupport: Label,
    @SerializedName("sub_title") val subTitle: Label,
    @SerializedName("second_sub_title") val secondSubTitle: Label,
    @SerializedName("need_help_my_order") val needHelpMyOrder: Label,
    @SerializedName("title") val title: Label,
    @SerializedName("cancel_my_order") val cancelMyOrder: Label,
    @SerializedName("info") val info: Info
) : Serializable {

    /**
     * Only the INFO state gets subTitle; every other state of the sheet falls back to
     * secondSubTitle.
     */
    fun getSubTitle(viewState: HelpCenterBottomSheet.ViewState): Label {
        return if (viewState == HelpCenterBottomSheet.ViewState.INFO) subTitle else secondSubTitle
    }
}
