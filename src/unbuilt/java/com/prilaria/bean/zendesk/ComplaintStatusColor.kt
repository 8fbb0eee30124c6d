package com.prilaria.bean.zendesk

import yc.c_2

/**
 * One colour string per status key; all are non-null, so each key is expected in the payload.
 */
data class ComplaintStatusColor(
    @c_2("new") val new: String,
    @c_2("pending") var pending: String,
    @c_2("open") val open: String,
    @c_2("closed") val closed: String,
    @c_2("hold") val hold: String,
    @c_2("solved") val solved: String
)
