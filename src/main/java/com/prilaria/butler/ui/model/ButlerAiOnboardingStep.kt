/*
 * Groups one step's resource ids: three string resources plus a raw animation resource.
 */
package com.prilaria.butler.ui.model

import androidx.annotation.RawRes
import androidx.annotation.StringRes

data class ButlerAiOnboardingStep(
    @StringRes val title: Int,
    @RawRes val animationRes: Int,
    @StringRes val heading: Int,
    @StringRes val description: Int
)
