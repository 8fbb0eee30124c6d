package com.prilaria.zendesk.bean

/** Who opens the support centre, and from where; carried in ZendeskSupportData and intent extras. */
enum class SupportContext {
    BUYER,
    BUYER_ACTIVE_ORDER,
    GUEST,
}
