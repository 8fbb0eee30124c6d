package com.prilaria.bean

import com.prilaria.chat.help.HelpCenterBottomSheet
import ij.c_2
import java.io.Serializable

/**
 * All fields are non-null with no defaults, so each JSON key must be present.
 */
data class HelpCenter(
    @c_2("need_support") val needSupport: Label,
    @c_2("sub_title") val subTitle: Label,
    @c_2("second_sub_title") val secondSubTitle: Label,
    @c_2("need_help_my_order") val needHelpMyOrder: Label,
    @c_2("title") val title: Label,
    @c_2("cancel_my_order") val cancelMyOrder: Label,
    @c_2("info") val info: Info
) : Serializable {

    /**
     * Only ViewState.INFO selects subTitle; every other state, including any added later, falls
     * back to secondSubTitle.
     */
    fun getSubTitle(viewState: HelpCenterBottomSheet.ViewState): Label {
        return if (viewState == HelpCenterBottomSheet.ViewState.INFO) subTitle else secondSubTitle
    }
}
