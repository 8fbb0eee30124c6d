package com.prilaria.bean.zendesk

import com.google.gson.annotations.SerializedName
import com.prilaria.zendesk.bean.SupportAction

/**
 * Gson sets these fields reflectively, so an absent "action_type" can arrive as null despite its
 * type; such a value matches no action and resolves to INQUIRY.
 */
data class ActionType(

    @SerializedName("action_type")
    val actionType: String,

    @SerializedName("code")
    val code: Int,

    @SerializedName("message")
    val message: String,

    ) {
    // Falls back to INQUIRY when no action, or more than one, matches the type.
    fun getSupportAction(): SupportAction =
        SupportAction.values()
            .singleOrNull { it.actionType == actionType }
            ?: SupportAction.INQUIRY

}
