package com.prilaria.bean.zendesk

import yc.c_2

/**
 * Every field has a default, so a missing key yields code 0 and null message or data rather than
 * failing.
 */
data class ComplaintOrdersListResponse(
    @c_2("code") val code: Int = 0,
    @c_2("message") val message: String? = null,
    @c_2("data") val data: List<ComplaintOrderListItem>? = null

)
