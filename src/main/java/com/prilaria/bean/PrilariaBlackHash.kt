/*
 * Holds settings that Gson reads from JSON, and fills amount and currency values into two of its
 * label templates.
 */
package com.prilaria.bean

import com.google.gson.annotations.SerializedName

/**
 * Gson fills fields by reflection and skips Kotlin null checks, so prilariaBlackIcon and
 * storeDeliveryTag can still hold null if the JSON lacks them.
 */
data class PrilariaBlackHash (
    @SerializedName("prilaria_black_criteria")
    val prilariaBlackCriteria: Double,
    @SerializedName("not_selected_label")
    val notSelectedLabel: String?,
    @SerializedName("free_delivery_label")
    val freeDeliveryLabel: String?,
    @SerializedName("add_more_label")
    val addMoreLabel: String?,
    @SerializedName("add_more_icon")
    val addMoreIcon: String?,
    @SerializedName("prilaria_black_icon")
    val prilariaBlackIcon: String,
    @SerializedName("max_cover_label")
    val maxCoverLabel: String?,
    @SerializedName("store_delivery_tag")
    val storeDeliveryTag: String
) {
    /**
     * Replaces every %{amount}, then every %{currency}, so "Add %{amount} %{currency}" with "5"
     * and "EUR" gives "Add 5 EUR"; a %{currency} inside amount would also be replaced.
     */
    fun getAddMoreLabelWithAmount(amount: String, currency: String): String {
        val spannableStringBuilder = addMoreLabel?.replace("%{amount}", amount)?.replace("%{currency}", currency)
        // A null addMoreLabel gives an empty string, never null.
        return spannableStringBuilder ?: ""
    }

    /**
     * Same substitution on maxCoverLabel: a label without placeholders comes back unchanged, and a
     * null one as "".
     */
    fun getMaxCoverWithAmount(amount: String, currency: String): String {
        val spannableStringBuilder = maxCoverLabel?.replace("%{amount}", amount)?.replace("%{currency}", currency)
        return spannableStringBuilder ?: ""
    }
}
