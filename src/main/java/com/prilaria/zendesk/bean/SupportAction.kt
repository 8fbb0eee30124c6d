package com.prilaria.zendesk.bean

/**
 * What a help-centre article does when opened: told by its labels ([label]) or by the server's action
 * answer ([actionType]). The label and type names are not in the sources.
 */
enum class SupportAction(val actionType: String) {
    FAQ_ARTICLE("faq_article"),
    CHAT("chat"),
    INQUIRY("inquiry"),
    ORDER_COMPLAINT("order_complaint"),
    CHAT_OR_ORDER_COMPLAINT("chat_or_order_complaint");

    /** The article label that marks this action. */
    fun label(): String = actionType
}
