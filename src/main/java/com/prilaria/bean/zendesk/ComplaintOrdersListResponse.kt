/*
 * Gson envelope for a complaint order list: a status code, an optional message and the items.
 */
package com.prilaria.bean.zendesk



import com.google.gson.annotations.SerializedName
data class ComplaintOrdersListResponse(
    @SerializedName("code") val code: Int = 0,
    @SerializedName("message") val message: String? = null,
    @SerializedName("data") val data: List<ComplaintOrderListItem>? = null

)
