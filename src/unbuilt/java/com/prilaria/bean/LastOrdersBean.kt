package com.prilaria.bean

import ij.c_2

class LastOrdersBean {

    /**
     * Every field is nullable, so callers must handle a response with missing keys.
     */
    @c_2("code")
    var code: Int? = null

    /**
     * Kept private and exposed only through logAmplitudeReorderEvent; defaults to false when the
     * key is absent.
     */
    @c_2("log_amplitude_event")
    private var logAmplitudeEvent: Boolean = false

    @c_2("message")
    var message: String? = null

    @c_2("pagination")
    var pagination: PaginationBean? = null

    @c_2("orders")
    var orders: List<LastOrderBean>? = null

    @Suppress("SpellCheckingInspection")
    fun logAmplitudeReorderEvent() = logAmplitudeEvent
}
