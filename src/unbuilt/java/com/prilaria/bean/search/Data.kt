package com.prilaria.bean.search

import androidx.annotation.Keep
import json.JsonField

@Keep
data class Data(@field:JsonField("found") val found: Boolean?,
           @field:JsonField("no_result_body") val noResultBody: NoResultBody?,
           @field:JsonField("suggestions") val suggestions: List<Suggestion>?)
