package com.prilaria.bean.zendesk

import yc.c_2

/**
 * fieldId and optionItems have no defaults and are non-null, unlike the other fields, which may be
 * absent.
 */
data class CustomFields (
    @c_2("id") val id: String?=null,
    @c_2("is_required") val isRequired: String?=null,
    @c_2("name") val name: String?=null,
    @c_2("custom_field_id") val fieldId: Long,
    @c_2("custom_field_options") val optionItems: List<CustomFieldOption>
)
