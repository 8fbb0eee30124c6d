/*
 * Lists the actions a button can trigger; Gson maps each one to a JSON string that need not match
 * the constant name.
 */
package com.prilaria.utils.dynamicbuttons.models

import com.google.gson.annotations.SerializedName

enum class DynamicButtonActionName {
    @SerializedName("confirm_cancel")
    CANCEL_ORDER,

    @SerializedName("contact_support")
    CONTACT_SUPPORT,

    @SerializedName("keep_order")
    KEEP_ORDER
}
