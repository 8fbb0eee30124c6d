package com.prilaria.zendesk.bean

/** Who opens the support centre, and from where; carried in ZendeskSupportData and intent extras. */
enum class SupportContext {
    BUYER,
    BUYER_ACTIVE_ORDER,
    GUEST;

    /** The label (on articles, in sections' descriptions) of the help-centre items shown first to this context. */
    fun getLabel(): String = name.lowercase()
}
