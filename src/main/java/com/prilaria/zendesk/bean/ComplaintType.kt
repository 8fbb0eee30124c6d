package com.prilaria.zendesk.bean

/** What a support ticket is about: an order, or a general inquiry (the default of a [com.prilaria.bean.zendesk.ComplaintItem]). */
enum class ComplaintType {
    GENERAL,
    ORDER,
}
