package com.prilaria.bean.search

import androidx.annotation.Keep
import json.JsonField

/**
 * Each entry's icons and text may be absent; callers must handle null.
 */
@Keep
data class Suggestion(@field:JsonField("left_icon") val leftIcon: String?,
                 @field:JsonField("right_icon") val rightIcon: String?,
                 @field:JsonField("suggestion") val suggestion: String?)
