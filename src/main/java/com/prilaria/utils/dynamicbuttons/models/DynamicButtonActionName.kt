package com.prilaria.utils.dynamicbuttons.models

import com.google.gson.annotations.SerializedName as JsonField

/**
 * The JSON name differs from the constant: "confirm_cancel" maps to CANCEL_ORDER.
 */
enum class DynamicButtonActionName {
    @JsonField("confirm_cancel")
    CANCEL_ORDER,

    @JsonField("contact_support")
    CONTACT_SUPPORT,

    @JsonField("keep_order")
    KEEP_ORDER
}
