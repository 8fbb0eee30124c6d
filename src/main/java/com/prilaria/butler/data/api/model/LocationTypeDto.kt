/*
 * Gson reads and writes these constants as pick_up or drop_off.
 */
package com.prilaria.butler.data.api.model

import com.google.gson.annotations.SerializedName

enum class LocationTypeDto {
    @SerializedName("pick_up") PICK_UP,
    @SerializedName("drop_off") DROP_OFF
}
