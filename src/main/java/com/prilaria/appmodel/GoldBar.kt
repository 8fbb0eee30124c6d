/*
 * Optional count named bottom_sheet_display_times; null when the value is absent.
 */
package com.prilaria.appmodel

import androidx.annotation.Keep

@Keep
data class GoldBar(
    val bottom_sheet_display_times: Int?
)
