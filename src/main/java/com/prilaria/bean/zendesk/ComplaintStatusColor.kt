/*
 * Holds one string per complaint status, each read by Gson from the JSON key of the same name.
 */
package com.prilaria.bean.zendesk



import com.google.gson.annotations.SerializedName
data class ComplaintStatusColor(
    @SerializedName("new") val new: String,
    @SerializedName("pending") var pending: String,
    @SerializedName("open") val open: String,
    @SerializedName("closed") val closed: String,
    @SerializedName("hold") val hold: String,
    @SerializedName("solved") val solved: String
)
