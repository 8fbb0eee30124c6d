package com.prilaria.bean

import ij.c_2

/**
 * Response for a send-offer request. Each field's wire name is set by c_2, so a Kotlin property
 * can be renamed without changing the JSON, e.g. appUpgradeRequired reads "app_update_required".
 * Nullable fields may be absent from the payload.
 */
data class SendOfferBean(
    @c_2("code")
    val code: Int,
    @c_2("messages")
    val messages: String?,
    @c_2("message")
    var message: String?,
    @c_2("offer_id")
    val offerId: String?,
    @c_2("old_price")
    val oldPrice: String?,
    @c_2("is_first")
    val isFirst: Boolean,
    @c_2("is_taken")
    val isTaken: Boolean,
    @c_2("show_pre_issue_offer_modal")
    val showPreIssueOfferModal: Boolean,
    @c_2("modal_labels")
    val modalLabels: ModalLabelsBean?,
    @c_2("service_manual")
    val serviceManual: SearviceManualCommonBean?,
    @c_2("order_cancel")
    val orderCancel: Boolean,
    @c_2("app_update_required")
    val appUpgradeRequired: Boolean,
    @c_2("face_verification_required")
    val faceVerificationRequired: Boolean,
    @c_2("face_verification_pending_icon")
    val faceVerificationPendingIcon: String?
)
