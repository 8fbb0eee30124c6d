package com.prilaria.customeview

import android.content.Context
import android.content.res.ColorStateList
import android.os.Parcelable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import com.google.android.material.card.MaterialCardView
import com.prilaria.R
import com.prilaria.support.SupportStatus
import app.binding.SupportComplainTicketViewBinding
import app.graphql.CaltaVanDetailsQuery
import app.graphql.GetOrderSupportQuery
import app.graphql2.SupportComplaintModel
import app.common.loadImageUrl
import java.util.Date
import java.util.Locale
import kotlinx.parcelize.Parcelize
import supportmapping.toSupportStatus
import supportmapping.toTypeLabel
import app.util.time.formatDate
import app.util.time.parseDate
import app.util.time.toTimeAgo
import app.extensions.dpToPixels
import app.extensions.getColorCompat

class SupportComplaintCardView constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : MaterialCardView(context, attrs) {
    private val binding =
        SupportComplainTicketViewBinding.inflate(layoutInflater, this, true)

    internal val layoutInflater: LayoutInflater
        get() = LayoutInflater.from(context)

    init {
        cardElevation = 0f
        setCardBackgroundColor(context.getColorCompat(R.color.light_gray_17))
        radius = context.dpToPixels(12f).toFloat()
        // Sample data lets the layout editor preview a filled card; it never runs on a device.
        if (isInEditMode) {
            setData(
                OrderSupportComplaintModel(
                    "123456789",
                    "C310595028457",
                    "Pizza Hut Restaurant",
                    "",
                    SupportStatus.Active,
                    "The discount / coupon was...",
                    "30 June, 2019 - 4:15 pm".parseDate("dd MMM, yyyy - h:mm a")!!,
                )
            )
        }
    }

    fun setData(data: OrderSupportComplaintModel) {
        with(binding) {
            ticketShopName.text = data.title
            orderId.text =
                context.getString(R.string.Order_No) + ".: " + data.orderID
            // Hidden when there is no order, as for general complaints, so the "Order No.: null"
            // text set above is never seen.
            orderId.visibility =
                if (data.orderID.isNullOrEmpty()) GONE else VISIBLE
            ticketComplaintId.text = "#${data.complaintID}"
            // An empty label clears the text instead of showing the prefix alone.
            complaintReason.text = if (!data.complaintReasonLabel.isNullOrEmpty()) {
                context.getString(R.string.complaint_type) + ": ${data.complaintReasonLabel}"
            } else ""
            ticketStatus.setText(data.complaintStatus.getLabelRes())
            ticketStatus.setTextColor(data.complaintStatus.getTextColor())
            ticketStatus.backgroundTintList =
                ColorStateList.valueOf(
                    data.complaintStatus.getBackgroundColor()
                )
            // Less than a day old: relative time, otherwise the formatted date.
            data.complaintDateTime?.toTimeAgo().also {
                // A null result (no date) falls through to the formatted branch, which is then
                // null as well and leaves the text empty.
                ticketTime.text = if (it != null && it.days < 1) {
                    it.toDisplayText(context)
                } else {
                    data.complaintDateTime?.formatDate(
                        if (data.complaintStatus is SupportStatus.CLOSED) "d/M/yyyy\nh:mm a" else "d/M/yyyy"
                    )
                }
            }
        }
        with(binding.bigImage) {
            loadImageUrl(data.logoUrl, isCircle = true)
        }
        with(binding.endingChatGroup) {
            // The end-chat group shows only when closing the conversation is allowed.
            visibility = if (data.canCloseConversation) {
                VISIBLE
            } else {
                GONE
            }
        }
    }

    /**
     * Passing null removes the listener.
     */
    fun setEndingChatOnClickListener(listener: View.OnClickListener?) {
        binding.endingChatButton.setOnClickListener(listener)
    }

    @Parcelize
    data class OrderSupportComplaintModel(
        val orderID: String?,
        val complaintID: String,
        val title: String,
        val logoUrl: String?,
        val complaintStatus: SupportStatus,
        val complaintReasonLabel: String?,
        val complaintDateTime: Date?,
        val canCloseConversation: Boolean = false
    ) : Parcelable {

        constructor(order: CaltaVanDetailsQuery.OrderSummary2) : this(
            order.orderId,
            order.support.details.complaint?.complaintType?.complaintTypeMode.toTypeLabel(),
            ((
                    if (order.details?.laas == true) {
                        order.details?.laasOrderDetail?.shopName
                    } else {
                        order.details?.shop?.name
                    }) ?: ""),
            order.details?.shop?.logo,
            order.support.details.complaint?.complaintType?.complaintTypeMode.toSupportStatus(),
            order.support.details.complaint?.complaintReason?.name,
            order.support.details.complaint?.date.toString().parseDate(
                "yyyy-MM-dd'T'HH:mm:ssZZZZZ",
                Locale.ENGLISH
            ),
            order.support.details.complaint?.canCloseConversation == true
        )

        constructor(order: GetOrderSupportQuery.Order) : this(
            order.id,
            order.support.supportResponseModel.complaint?.complaintType?.complaintTypeMode.toTypeLabel(),
            ((
                    if (order.details?.isLaas == true) {
                        order.details?.laasOrderDetail?.shopName
                    } else {
                        order.details?.shop?.name
                    }) ?: ""),
            order.details?.shop?.logo,
            order.support.supportResponseModel.complaint?.complaintType?.complaintTypeMode.toSupportStatus(),
            order.support.supportResponseModel.complaint?.complaintReason?.name,
            order.support.supportResponseModel.complaint?.date.toString().parseDate(
                "yyyy-MM-dd'T'HH:mm:ssZZZZZ",
                Locale.ENGLISH
            ),
            order.support.supportResponseModel.complaint?.canCloseConversation == true
        )

        constructor(complaint: SupportComplaintModel) : this(
            complaint.onSupportOrderComplaint?.order?.id,
            complaint.complaintType.complaintTypeMode.toTypeLabel(),
            // Shop name of the order, else the title of the general complaint reason.
            ((
                    complaint.onSupportOrderComplaint?.order?.details?.let { details ->
                        if (details.isLaas) {
                            details.laasOrderDetail?.shopName
                        } else {
                            // Here shop is non-null once details exist, unlike the query-based
                            // constructors.
                            details.shop.name
                        }
                    } ?: complaint.onSupportComplaint?.complaintReason?.title ?: "")),
            complaint.onSupportOrderComplaint?.order?.details?.shop?.logo
                ?: complaint.onSupportComplaint?.complaintReason?.iconUrl,
            complaint.complaintType.complaintTypeMode.toSupportStatus(),
            complaint.onSupportOrderComplaint?.orderComplaintReason?.name
                ?: complaint.onSupportComplaint?.complaintReason?.name,
            complaint.date.toString().parseDate("yyyy-MM-dd'T'HH:mm:ssZZZZZ", Locale.ENGLISH),
            complaint.canCloseConversation
        )
    }
}
