/*
 * Gson-mapped response for a page of past orders, with code, message, pagination and the order
 * list, all nullable.
 */
package com.prilaria.bean



import com.google.gson.annotations.SerializedName
class LastOrdersBean {

    @SerializedName("code")
    var code: Int? = null

    @SerializedName("log_amplitude_event")
    private var logAmplitudeEvent: Boolean = false

    @SerializedName("message")
    var message: String? = null

    @SerializedName("pagination")
    var pagination: PaginationBean? = null

    @SerializedName("orders")
    var orders: List<LastOrderBean>? = null

    /**
     * Read-only accessor for the private logAmplitudeEvent flag, which stays false unless the JSON
     * sets it.
     */
    @Suppress("SpellCheckingInspection")
    fun logAmplitudeReorderEvent() = logAmplitudeEvent
}
