/*
 * Models a help-center article read by Gson, with defaults so that absent JSON fields become zero,
 * empty or false. Its derived members read the article's label names: one picks a support action,
 * one pulls out a complaint reason value, and two filter the article against the complaint order
 * and type held by ZendeskHelper. Both filters return true while no current complaint order is
 * set.
 */
package com.prilaria.bean.zendesk

import com.google.gson.annotations.SerializedName
import com.prilaria.zendesk.bean.ComplaintType
import com.prilaria.zendesk.bean.SupportAction
import ticket.ZendeskHelper

data class ArticleItem(
    @SerializedName("id")
    override val id: Long = 0,
    @SerializedName("title")
    override val title: String = "",
    @SerializedName("body")
    val body: String? = null,
    @SerializedName("created_at")
    val createdAt: String = "",
    @SerializedName("promoted")
    val promoted: Boolean = false,
    @SerializedName("locale")
    val locale: String = "",
    @SerializedName("label_names")
    val labelNames: List<String>? = ArrayList(),
    @SerializedName("url")
    val url: String = "",
    @SerializedName("source_locale")
    val sourceLocale: String = "",
    @SerializedName("section_id")
    val sectionId: Long = 0,
    @SerializedName("updated_at")
    val updatedAt: String = "",
    @SerializedName("outdated")
    val outdated: Boolean = false,
    @SerializedName("permission_group_id")
    val permissionGroupId: Long = 0,
    @SerializedName("html_url")
    val htmlUrl: String = "",
    @SerializedName("draft")
    val draft: Boolean = false,
    @SerializedName("vote_sum")
    val voteSum: Int = 0,
    @SerializedName("edited_at")
    val editedAt: String = "",
    @SerializedName("comments_disabled")
    val commentsDisabled: Boolean = false,
    @SerializedName("position")
    val position: Int = 0,
    @SerializedName("author_id")
    val authorId: Long = 0,
    @SerializedName("vote_count")
    val voteCount: Int = 0,
) : ZendeskItem() {

    /**
     * The checks run in a fixed order, so labels holding both the CHAT and INQUIRY labels give
     * CHAT. Null or unmatched labels give FAQ_ARTICLE.
     */
    val supportAction: SupportAction
        get() {
            return when {
                labelNames?.contains(SupportAction.CHAT.label()) == true -> {
                    SupportAction.CHAT
                }
                labelNames?.contains(SupportAction.INQUIRY.label()) == true -> {
                    SupportAction.INQUIRY
                }
                labelNames?.contains(SupportAction.ORDER_COMPLAINT.label()) == true -> {
                    SupportAction.ORDER_COMPLAINT
                }
                labelNames?.contains(SupportAction.CHAT_OR_ORDER_COMPLAINT.label()) == true -> {
                    SupportAction.CHAT_OR_ORDER_COMPLAINT
                }
                else -> {
                    SupportAction.FAQ_ARTICLE
                }
            }
        }

    val complaintReasonPrefix: String?
        get() {
            // Only the first label accepted by labelMatcher is used, and any later matches are
            // ignored. Null labels or no match give null.
            val labelNameWithPrefix = labelNames?.firstOrNull {
                ZendeskHelper.labelMatcher().matches(it)
            }
            return labelNameWithPrefix?.let { labelValue ->
                ZendeskHelper.labelValue(labelValue)
            }
        }

    /**
     * Each label accepted by orderLabelMatcher has its suffix removed, ignoring case, and the rest
     * is compared with every ComplaintType label. For example, labels mapping to types A and B
     * pass only when the current complaint type is A or B.
     */
    fun isComplaintMatchWithOrderStatus(): Boolean {
        // With no current complaint order there is nothing to filter by, so every article passes.
        if (ZendeskHelper.currentComplaintOrder() == null) return true

        // Complaint type of each order status label; a label without exactly one matching type counts as UNKNOWN
        val currentOrderComplaintTypes = (labelNames ?: ArrayList()).filter { orderStatusLabel ->
            ZendeskHelper.orderLabelMatcher().matches(orderStatusLabel)
        }.map { labelPrefixWithStatus ->
            ComplaintType.values().singleOrNull { type ->
                type.label() == labelPrefixWithStatus.replace(
                    ZendeskHelper.labelSuffix(labelPrefixWithStatus) ?: "",
                    "",
                    true,
                ) // status unique per type
            } ?: ComplaintType.UNKNOWN
        }

        // Allow all complaint types in case of no available types
        if (currentOrderComplaintTypes.isEmpty()) {
            return true
        }

        // Match the complaint type for the order status; UNKNOWN matches any type
        val complaintType = ZendeskHelper.currentComplaintType()
        return currentOrderComplaintTypes.any { type ->
            type == ComplaintType.UNKNOWN || type == complaintType
        }
    }

    fun checkSLA() : Boolean {

        // Without a current complaint order the SLA filter is skipped and the article passes.
        val config = ZendeskHelper.currentComplaintOrder() ?: return true

        // The article can be rejected only when the order's lateDelivery equals false.
        if (config.lateDelivery == false) {
            // The article is rejected when any label's value, as extracted by labelValue, contains
            // CR7 in any letter case.
            val isInSLA = labelNames?.firstOrNull {
                ZendeskHelper.labelValue(it)?.contains("CR7", true) == true
            } != null

            if (isInSLA) {
                return false
            }
        }

        return true
    }
}
