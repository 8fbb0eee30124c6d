package com.prilaria.data.repo

import app.graphql.input.OrderStatus3
import data.repo.ApiServer
import data.repo.last
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import repository.SupportRepository

/** The support screens' calls (reasons, complaints, orders, guest user, closing a conversation) against a local server. */
@RunWith(RobolectricTestRunner::class)
class SupportRepositoryImpTest {
    @get:Rule
    val api = ApiServer()
    private val repo = SupportRepositoryImp()
    private val pageInfo = """"pageInfo":{"__typename":"PageInfo","hasPreviousPage":false,"hasNextPage":false,"endCursor":null,"startCursor":null}"""
    private val status = """"status":{"title":"Delivering","type":"DELIVERING"}"""

    @Test
    fun generalReasonsAreReadAndGraphQlErrorsBecomeTheMessage() {
        api.data("""{"support":{"helpCenterCollectionId":"hc1","generalComplaintReasons":[{"id":"r1","name":"Payment"}]}}""")
        api.error("Try again later")

        assertEquals("Payment", repo.getSupportGenericComplaintReasons().last().value!!.generalComplaintReasons!![0].name)
        assertEquals("Try again later", repo.getSupportGenericComplaintReasons().last().errorMessage)
    }

    @Test
    fun complaintsAndRecentOrdersAreRead() {
        api.data("""{"support":{"hasActiveComplaints":true,"hasClosedComplaints":false,
            "activeComplaints":{$pageInfo,"nodes":[]},"closedComplaints":{$pageInfo,"nodes":[]}}}""")
        api.data("""{"support":{"orders":{$pageInfo,"activeOrder":[{"id":"o1","createdAt":"2026-12-14","support":{$status},
            "details":{"shop":{"name":"Bakery","logo":"l.png"},"isLaas":false,"laasOrderDetail":null,"bill":{"totalCost":30.5}}}]}}}""")

        assertTrue(repo.getSupportComplaints(10, null, SupportRepository.Type.Open).last().value!!.hasActiveComplaints)
        val order = repo.getRecentOrder(10, null).last().value!!.orders.activeOrder!![0]!!
        assertEquals(OrderStatus3.DELIVERING, order.support.status.type)
    }

    @Test
    fun orderSupportNeedsItsSupportModel() {
        api.data("""{"order":{"id":"o1","details":null,"support":{"__typename":"OrderSupport","complaint":null,
            "primaryReasons":null,"secondaryReasons":null,$status}},"support":{"helpCenterCollectionId":"hc1"}}""")

        val data = repo.getSupportReasonsAndComplaintOfOrder("o1").last().value!!
        assertEquals("Delivering", data.order!!.support.supportResponseModel.status.title)
    }

    @Test
    fun guestUserIsCreatedAndItsTokenClosesTheConversation() {
        api.data("""{"support":{"createGuestUser":{"guestUser":{"id":"g1","authToken":"t1","intercomIdentityHash":"h"}}}}""")
        api.data("""{"support":{"closeConversation":{"conversationId":"c1","errors":null}}}""")

        assertEquals("t1", repo.createGuestUser("ar").last().value!!.authToken)
        assertTrue(repo.closeConversation("c1", "g1", "t1").last().isSuccess)
        api.server.takeRequest()
        assertEquals("Token g1:t1", api.server.takeRequest().getHeader("AuthToken"))
    }
}
