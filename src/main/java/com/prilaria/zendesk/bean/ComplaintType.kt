package com.prilaria.zendesk.bean

/**
 * What a support ticket is about: an order, or a general inquiry (the default of a [com.prilaria.bean.zendesk.ComplaintItem]).
 * An article's complaint-type label ([label]) that names no type reads as [UNKNOWN].
 */
enum class ComplaintType {
    GENERAL,
    ORDER,
    UNKNOWN;

    fun label(): String = name.lowercase()
}
