package app.cards

import androidx.lifecycle.Observer
import app.common.Utils
import app.graphql.CashbackCardsQuery
import app.graphql.CashbackCreditCardTransactionsQuery
import com.prilaria.coupon.Screens17
import com.prilaria.order.buyer.OrderDetailAnswer
import data.repo.ApiServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import resource.Resource

/**
 * The cashback cards as their screen asks for them: the cards with their totals, then the next page of the card
 * picked (position 1, the credit card) from the cursor the cards came with.
 */
@RunWith(RobolectricTestRunner::class)
class CashbackViewModelTest {
    @get:Rule
    val api = ApiServer()

    @Before
    fun signIn() = Screens17.signedInOnline()

    @After
    fun forget() = Screens17.forget()

    private val cards = OrderDetailAnswer.answer(CashbackCardsQuery(5), CashbackCardsQuery.Data(
        CashbackCardsQuery.MeUser(
            CashbackCardsQuery.MeemCards(
                totalCashbackBalance = 42.5, totalCashbackCredit = 30.0, totalCashbackDebit = 12.5,
                creditTransactions = CashbackCardsQuery.CreditTransactions(
                    listOf(CashbackCardsQuery.Node("t1", 100.0, 5.0, "2026-12-01", "Burger Hub")),
                    CashbackCardsQuery.PageInfo(true, "cursor-1")
                ),
                debitTransactions = null
            ),
            showMeemCardsSection = true, showApplyForMeemCardButton = false
        )
    ))

    private fun <T> MutableList<T>.watching(data: androidx.lifecycle.LiveData<T>) = Observer<T> { add(it) }.also { data.observeForever(it) }

    @Test
    fun theCardsLoadAndTheCreditCardAsksForItsNextPage() {
        val page = OrderDetailAnswer.answer(CashbackCreditCardTransactionsQuery(5, "cursor-1"), CashbackCreditCardTransactionsQuery.Data(
            CashbackCreditCardTransactionsQuery.Me(CashbackCreditCardTransactionsQuery.MeemCards(
                CashbackCreditCardTransactionsQuery.CreditTransactions(
                    listOf(CashbackCreditCardTransactionsQuery.Node("t2", 80.0, 4.0, "2026-11-28", "Pizza Place")),
                    CashbackCreditCardTransactionsQuery.PageInfo(false, "cursor-2")
                )
            ))
        ))
        Screens17.answer(api.server, "CashbackCreditCardTransactions" to page, "CashbackCards" to cards)
        val model = CashbackViewModel(Utils(Screens17.app))
        val seen = mutableListOf<Resource<CashbackCardsQuery.MeUser>>()
        val result = model.getSubmitResult()
        val watch = seen.watching(result)
        com.prilaria.service.idleUntil { seen.any { it is Resource.Success } }
        result.removeObserver(watch)
        val me = seen.filterIsInstance<Resource.Success<CashbackCardsQuery.MeUser>>().single().data
        assertEquals(42.5, me.meemCards!!.totalCashbackBalance, 0.0)

        model.updateMeemCards(me.meemCards!!)
        model.selectPosition(1)
        val pages = mutableListOf<Resource<List<CashbackCreditCardTransactionsQuery.Node>>>()
        val pageWatch = pages.watching(model.getCardsLiveData())
        model.refreshSelected()
        com.prilaria.service.idleUntil { pages.any { it is Resource.Success } }
        model.getCardsLiveData().removeObserver(pageWatch)
        val bodies = (0 until api.server.requestCount).map { api.server.takeRequest().body.readUtf8() }
        val next = bodies.single { it.contains("CashbackCreditCardTransactions") }
        assertTrue(next, next.contains("\"cursor\":\"cursor-1\""))
        assertEquals(listOf("Pizza Place"), pages.filterIsInstance<Resource.Success<List<CashbackCreditCardTransactionsQuery.Node>>>().single().data.map { it.transactionName })
    }

    @Test
    fun aPageThatCantLoadIsAnError() {
        Screens17.answer(api.server, "CashbackCreditCardTransactions" to """{"data":null,"errors":[{"message":"Try later"}]}""", "CashbackCards" to cards)
        val model = CashbackViewModel(Utils(Screens17.app))
        val result = model.getSubmitResult()
        val seen = mutableListOf<Resource<CashbackCardsQuery.MeUser>>()
        val watch = seen.watching(result)
        com.prilaria.service.idleUntil { seen.any { it is Resource.Success } }
        result.removeObserver(watch)
        model.updateMeemCards((seen.filterIsInstance<Resource.Success<CashbackCardsQuery.MeUser>>().single().data).meemCards!!)
        model.selectPosition(1)
        val pages = mutableListOf<Resource<List<CashbackCreditCardTransactionsQuery.Node>>>()
        val pageWatch = pages.watching(model.getCardsLiveData())
        model.refreshSelected()
        com.prilaria.service.idleUntil { pages.any { it is Resource.Error } }
        model.getCardsLiveData().removeObserver(pageWatch)
        assertTrue(pages.toString(), pages.any { it is Resource.Error })
    }
}
