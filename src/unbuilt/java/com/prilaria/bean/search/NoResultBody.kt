package com.prilaria.bean.search

import androidx.annotation.Keep
import json.JsonField

/**
 * Every field is nullable, so a missing JSON key yields null, not a failure.
 */
@Keep
data class NoResultBody(@field:JsonField("description") val description: String?,
                   @field:JsonField("img_url") val imgUrl: String?,
                   @field:JsonField("leading_title") val leadingTitle: String?,
                   @field:JsonField("searched_keyword") val searchedKeyword: String?)
