package com.prilaria.bean.zendesk

import yc.c_2

/**
 * The "raw_name" key is bound to dynamicContentId, so the Kotlin name differs from the JSON key.
 */
data class CustomFieldOption(
    @c_2("id") val id: Long,
    @c_2("name") var name: String,
    @c_2("value") val value: String,
    @c_2("raw_name") val dynamicContentId: String
)
