/*
 * Carries a payment options response, filled either by Gson from the serialized names or by the
 * secondary constructor from a GraphQL node, whose options, cards and icons it maps into bean
 * lists. It tracks the chosen payment option through a lazily created selector, seeded from a
 * user-selected card or option. Fields the selector reads must be set before its first use.
 */
package com.prilaria.bean


import com.google.gson.annotations.SerializedName
import app.graphql.PaymentOptionsQuery
import app.payment.PaymentOption
import app.payment2.CreditCardPreferenceSelector
import app.payment2.PaymentSelector
import java.io.Serializable

class PaymentOptionsMainBean() : Serializable {
    @SerializedName("error_message_max")
    var errorMessageMax: String? = null
        private set
    @SerializedName("error_message_min")
    var errorMessageMin: String? = null
        private set
    /**
     * Private setters mean only deserialization or the GraphQL constructor write these limits.
     */
    @SerializedName("max_limit")
    var maxLimit = 0
        private set
    @SerializedName("min_limit")
    var minLimit = 0
        private set
    @SerializedName(value = "payment_icons")
    var paymentIcons: ArrayList<PaymentIcons>? = null

    @JvmField
    @SerializedName(value = "cards")
    var cards: List<PaymentCardsBean>? = null


    @SerializedName(value = "creditcard_accepted_cards")
    private var acceptedCards: ArrayList<String>? = null

    @SerializedName(value = "payment_options")
    private var paymentOptions: List<PaymentListBean>? = null

    @SerializedName(value = "message")
    var message: String? = null

    @SerializedName(value = "code")
    var code: Int? = null


    @SerializedName(value = "error_message_unsupported_card")
    var cardValidationMessage: String? = null
        private set

    /**
     * Built once, on the first read of selectedOption or call to selectOption; later changes to
     * cards or paymentOptions do not re-run the initial selection.
     */
    private val selectionManager: PaymentSelector by lazy { initSelectionManager() }

    fun getPaymentOptions(): List<PaymentListBean>? {
        return paymentOptions

    }

    /**
     * A card wins over a payment option: expired cards are skipped, the first user-selected
     * remaining card is returned, and only then the first user-selected option; null if none match
     * or both lists are null.
     */
    private fun findSelected(): PaymentOption? {
        val selectedCard = cards?.filterNot { it.isExpired }?.firstOrNull { it.isUserSelected }
        if (selectedCard != null) {
            return selectedCard
        }
        return paymentOptions?.firstOrNull { it.isUserSelected }
    }

    /**
     * Seeds the selector with the found choice before handing it both lists; select runs only when
     * payment options and cards are both non-null.
     */
    private fun initSelectionManager(): CreditCardPreferenceSelector {
        val selector = CreditCardPreferenceSelector(true)

        findSelected()?.let {
            selector.setSelected(it)
        }
        paymentOptions?.let { payments ->
            cards?.let { cards ->
                selector.select(payments, cards)
            }
        }
        return selector
    }

    val selectedOption: PaymentOption?
        get() = selectionManager.getSelected()


    /**
     * Copies each card into a PaymentCardsBean in input order; an empty list gives an empty
     * result.
     */
    private fun mapPaymentCards(cards: List<PaymentOptionsQuery.PaymentOptionsCard>): List<PaymentCardsBean> {
        val cardList = ArrayList<PaymentCardsBean>()
        cards.forEach { card ->
            val item = PaymentCardsBean()
            item.setId(card.id.toInt())
            item.setCardToken(card.cardToken)
            item.setBrand(card.brand)
            item.setLastDigits(card.lastDigits)
            item.setExpiryMonth(card.expiryMonth)
            item.setExpiryYear(card.expiryYear)
            item.setProvider(card.provider)
            // true == … gives false for a null flag as well as for false itself.
            item.setDefault(true == card.isDefault)
            item.setRecurring(true == card.isRecurring)
            item.setExpired(true == card.isExpired)
            cardList.add(item)
        }

        return cardList
    }

    private fun mapPaymentIcons(listIcons: List<PaymentOptionsQuery.PaymentOptionsIcon>): ArrayList<PaymentIcons> {
        val list = ArrayList<PaymentIcons>()
        listIcons.forEach { icon ->
            val item = PaymentIcons()
            item.setBrand(icon.brand)
            item.setIcon(icon.icon)
            list.add(item)

        }

        return list
    }

    private fun mapPaymentOptions(listOption: List<PaymentOptionsQuery.PaymentOptionsOption>): List<PaymentListBean> {
        val list = ArrayList<PaymentListBean>()
        listOption.forEach { option ->
            val item = PaymentListBean()
            item.setId(option.id.toInt())
            item.setCode(option.typeCode)
            item.setName(option.optionName)
            item.setPaymentIconUrl(option.paymentIconUrl)
            list.add(item)
        }
        return list
    }

    /**
     * Rebuilt on each read; maps brand to icon, and when two icons share a brand the later one
     * replaces the earlier. Null icons give an empty map.
     */
    val paymentIconsMap: HashMap<String, String>
        get() {

            val map: HashMap<String, String> = HashMap()
            paymentIcons?.forEach {
                map.put(it.getBrand(), it.getIcon())
            }


            return map
        }

    /**
     * Creates the selector first if needed, so its initial seeding runs before this choice
     * overrides it.
     */
    fun selectOption(preSelectedOption: PaymentOption) {
        selectionManager.setSelected(preSelectedOption)
    }

    fun getAcceptedCards(): ArrayList<String>? {
        return acceptedCards
    }

    /**
     * Fills the same fields Gson would, with code fixed at 200 and an empty message.
     */
    constructor(graphQLData: PaymentOptionsQuery.PaymentOptionsNode) : this() {

        code = 200
        message = ""
        paymentOptions = mapPaymentOptions(graphQLData.options)
        cards = mapPaymentCards(graphQLData.cards)
        paymentIcons = mapPaymentIcons(graphQLData.icons)
        acceptedCards = graphQLData.creditcardAcceptedCards as ArrayList<String>
        errorMessageMax = graphQLData.errorMessageMax
        errorMessageMin = graphQLData.errorMessageMin
        maxLimit = graphQLData.maxLimit
        minLimit = graphQLData.minLimit

    }

}
