package com.prilaria.bean


import com.google.gson.annotations.SerializedName
import android.os.Parcelable
import com.prilaria.chat.help.HelpCenterItem
import com.prilaria.chat.rejectoffer.RejectOfferReasonBottomSheet.RejectType
import app.graphql.CancelReasonQuery
import kotlinx.parcelize.Parcelize

/**
 * Parcelable so a selected reason can be passed between screens. Fields are nullable because the
 * JSON and GraphQL sources may omit any of them.
 */
@Parcelize
data class CancelReasonBean(
    var id: String? = "",
    @SerializedName("code") val code: String?,
    @SerializedName("reason") val reason: String?,
    @SerializedName("reason_en") val reasonEn: String? = null,
    @SerializedName("reason_detail") val reasonDetail: String? = null,
    @SerializedName("action_code") val actionCode: String? = null,
    val helpCenterItem: HelpCenterItem? = null
) : Parcelable {

    /**
     * Each overload fills its remaining fields with null. id keeps its "" default only when it is
     * not passed.
     */
    constructor(code: String?, reason: String?) : this(code = code, reason = reason, helpCenterItem = null)
    constructor(id: String?, code: String?, reason: String?) : this(id, code, reason, null)
    constructor(id: String?, code: String?, reason: String?, reasonEn: String?) :
            this(id, code, reason, reasonEn, null)

    constructor(
        id: String?, code: String?, reason: String?, reasonEn: String?, reasonDetail: String?
    ) : this(id, code, reason, reasonEn, reasonDetail, null)

    constructor(
        id: String?, code: String?, reason: String?, reasonEn: String?, reasonDetail: String?,
        actionCode: String?
    ) : this(id, code, reason, reasonEn, reasonDetail, actionCode, null)

    /**
     * Which reject flow applies is decided by actionCode; the whole bean is passed along with it.
     */
    fun mapTo(): RejectType =
        RejectType.create(actionCode, this)

    companion object {
        // Builds beans from the GraphQL reasons. id is not set, so every result has id "".
        fun mapTo(reasons: List<CancelReasonQuery.CancelReason>): List<CancelReasonBean> {
            return reasons.map { reason ->
                CancelReasonBean(
                    code = reason.code,
                    reason = reason.reason,
                    reasonEn = reason.reasonEn,
                    reasonDetail = reason.reasonDetail,
                    actionCode = reason.actionCode
                )
            }
        }

        // Help-center entries have no reason code, so code is null. The shown text comes from the
        // item's label, and the item is kept for later navigation.
        fun map(reasons: List<HelpCenterItem>): List<CancelReasonBean> {
            return reasons.map {
                return@map CancelReasonBean(
                    code = null,
                    reason = it.label.label,
                    helpCenterItem = it
                )
            }
        }
    }

}
