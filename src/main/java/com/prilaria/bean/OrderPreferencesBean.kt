/*
 * Response read from JSON by Gson, carrying one nullable refresh flag, which defaults to true when
 * built in Kotlin without it.
 */
package com.prilaria.bean

import com.google.gson.annotations.SerializedName

class OrderPreferencesBean(
    @SerializedName("needs_order_refresh") val needsOrderRefresh: Boolean? = true
) : ResponseBean()
