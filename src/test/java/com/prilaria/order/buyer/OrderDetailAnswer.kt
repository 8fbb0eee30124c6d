package com.prilaria.order.buyer

import app.graphql.BuyerOrderDetailQuery
import app.graphql.BuyerOrderDetailQuery.*
import app.graphql.input.MessageCategory
import app.graphql.input.OrderStatus2
import app.graphql2.BonusDetails
import app.graphql2.BonusLabels
import com.apollographql.apollo3.api.Operation
import com.apollographql.apollo3.api.composeJsonResponse
import com.apollographql.apollo3.api.json.BufferedSinkJsonWriter
import okio.Buffer

/** The GraphQL server's answer to BuyerOrderDetailQuery for one order, in the shape the document selects. */
object OrderDetailAnswer {
    fun message(id: String, text: String, from: String) = MessageItem(
        actions = null, content = text, contentType = "text", description = null, downloadUrl = null, id = id,
        isAdmin = false, isEnabled = true, isSystem = false, isTrackMsg = false, location = null, mediaInfo = null,
        messageId = id, read = true, receiver = Receiver("u17"), sender = Sender(from), systemFeedback = SystemFeedback(null, null, null, null, null, null),
        timestamp = 1_700_000_000, title = null, type = MessageCategory.TEXT, thumbImgType = null
    )

    fun data(
        orderId: String = "4711",
        status: OrderStatus2 = OrderStatus2.DELIVERING,
        messages: List<MessageItem> = listOf(message("m1", "On my way with your burgers", "c9")),
        courier: Boolean = true,
    ): Data {
        val location = Location(24.7, 46.6)
        val details = Details(
            refundEligible = false, refundInfo = null,
            bonus = BonusWithDetails("Bonus", BonusDetails(0, "SAR", 0, 0, false)),
            bill = null,
            orderItems = OrderItems("No onions", listOf(Item(null, "Burger", 2, "30")), 2, emptyList()),
            shop = Shop("Burger Hub", "Burger Hub", "", location, "s1", AnalyticsData(MainCategory("1", "Food"), ServiceType("Delivery", "1"))),
            buyer = Buyer("u17", null),
            courier = if (courier) Courier(null, "c9", "Khalid Saleh", 4.8, "+966500000000", "Khalid", 120, null) else null,
            branch = null, rating = null,
            paymentInfo = PaymentInfo(60.0, false, null, 0.0, false, "cash", PaymentOption("Cash", "cash"), null, false, null, false),
            courierAssignedAt = 1_700_000_000, invoice = emptyList(), isDigitalServiceOrder = false, m4bOrderDetails = null,
            pickupLocation = PickupLocation(10, 24.70, 46.60, ""),
            dropoffLocation = DropoffLocation(10, 24.75, 46.65, ""),
            tracking = null, nearestCouriers = emptyList(), buyerFlowStepStatus = null,
            messages = Messages(false, messages, 0, true, 0, 1, false),
            selectedOffer = null, isM4b = false, autoAcceptOffers = false, showCallButton = true, isItemsRejected = false,
            isCreditLine = false, isStoreFirst = false, isCourierFirst = false,
            orderCostDetail = OrderCostDetail(10.0, 50.0, 60.0)
        )
        val labels = Labels(
            order = Order(
                OrderDetails(
                    items = "Items", orderPlacement = emptyList(), helpButton = "Help", allowSupport = true,
                    reorderButton = "Reorder", ratings = Ratings("Rate", "Submit", "Review", "How was it?"),
                    ratingDescription = "", assigningDescription = "", assigningTitle = "", pay = "Pay",
                    itemRejectedButtonText = null, itemRejectedDescription = null, itemRejectedTitle = null,
                    reorderAvailability = null
                ),
                Payment(
                    Bonus("BonusLabels", BonusLabels("Reward your courier", "Bonuses go to the courier", "Send bonus", "Reward", "Give a bonus",
                        listOf(BonusLabels.BonusValue(5, "+"), BonusLabels.BonusValue(10, "++")), "", "")),
                    BillSummary("Issued bill", "Receipt", "Download", ""), "Paid"
                )
            ),
            waitingForOffers = null,
            offersList = OffersList("Best offer", "Near")
        )
        return Data(labels, OrderWithStatus(details, status, orderId, "1700000000"), Me("SAR"), emptyList())
    }

    fun json(data: Data = data()): String = answer(BuyerOrderDetailQuery(data.order!!.id), data)

    /** The server's answer {"data": ...} to [operation], written by the operation's own adapter. */
    fun <D : Operation.Data> answer(operation: Operation<D>, data: D): String {
        val buffer = Buffer()
        BufferedSinkJsonWriter(buffer).use { operation.composeJsonResponse(it, data) }
        return buffer.readUtf8()
    }

    /** Idles until [screen] (the order or its chat) has bound its order's answer, shown or told as an error, and no answer is on its way. */
    fun awaitBound(screen: androidx.activity.ComponentActivity) {
        val order = androidx.lifecycle.ViewModelProvider(screen)[app.analytics2.BuyerOrderDetailViewModel::class.java].orderDetailsResult
        com.prilaria.service.idleUntilAnswered { order.value is resource.Resource.Success || order.value is resource.Resource.Error }
    }
}
