package com.prilaria.butler.data.api.model

import com.google.gson.annotations.SerializedName as c_2

/**
 * Constants map to the wire strings "pick_up" and "drop_off", not their names.
 */
enum class LocationTypeDto {
    @c_2("pick_up") PICK_UP,
    @c_2("drop_off") DROP_OFF
}
