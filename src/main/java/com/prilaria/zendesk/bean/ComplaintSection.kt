package com.prilaria.zendesk.bean

/** The ticket lists of the support centre: pending and closed order complaints, and general inquiries. */
enum class ComplaintSection {
    COMPLAINTS_PENDING,
    COMPLAINTS_CLOSED,
    INQUIRIES,
}
