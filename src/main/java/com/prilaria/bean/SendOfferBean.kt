package com.prilaria.bean



import com.google.gson.annotations.SerializedName
/**
 * Response for a send-offer request. Each field's wire name is set by SerializedName, so a Kotlin property
 * can be renamed without changing the JSON, e.g. appUpgradeRequired reads "app_update_required".
 * Nullable fields may be absent from the payload.
 */
data class SendOfferBean(
    @SerializedName("code")
    val code: Int,
    @SerializedName("messages")
    val messages: String?,
    @SerializedName("message")
    var message: String?,
    @SerializedName("offer_id")
    val offerId: String?,
    @SerializedName("old_price")
    val oldPrice: String?,
    @SerializedName("is_first")
    val isFirst: Boolean,
    @SerializedName("is_taken")
    val isTaken: Boolean,
    @SerializedName("show_pre_issue_offer_modal")
    val showPreIssueOfferModal: Boolean,
    @SerializedName("modal_labels")
    val modalLabels: ModalLabelsBean?,
    @SerializedName("service_manual")
    val serviceManual: SearviceManualCommonBean?,
    @SerializedName("order_cancel")
    val orderCancel: Boolean,
    @SerializedName("app_update_required")
    val appUpgradeRequired: Boolean,
    @SerializedName("face_verification_required")
    val faceVerificationRequired: Boolean,
    @SerializedName("face_verification_pending_icon")
    val faceVerificationPendingIcon: String?
)
