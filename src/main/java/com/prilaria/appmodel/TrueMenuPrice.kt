/*
 * Keeps how many times a bottom sheet has been shown; may be null.
 */
package com.prilaria.appmodel

import androidx.annotation.Keep

@Keep
data class TrueMenuPrice(
    val bottom_sheet_display_times: Int?
)
