/*
 * Gson maps one key/value row from JSON, with styling flags.
 */
package com.prilaria.bean

import com.google.gson.annotations.SerializedName

/**
 * vatInvoice is read from the is_small key, and hasDividerBelow arrives as text rather than a
 * boolean.
 */
data class VATInvoiceBean(
    @SerializedName("key")
    val key: String? = null,
    @SerializedName("value")
    val value: String? = null,
    @SerializedName("is_bold")
    val isBold: Boolean,
    @SerializedName("is_small")
    val vatInvoice: Boolean,
    @SerializedName("has_divider_below")
    val hasDividerBelow: String? = null,
)
