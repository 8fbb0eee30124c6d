package com.prilaria.bean.search

import androidx.annotation.Keep
import json.JsonField

/**
 * Wraps the search response; code and data are both nullable.
 */
@Keep
data class SearchSuggestion(@field:JsonField("code") val code: Int?,
                       @field:JsonField("data") val data: Data?)
