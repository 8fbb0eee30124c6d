package app.payment.transaction

import com.prilaria.payment.v2.dravivia.domain.NewCardConfigurations
import com.prilaria.payment.v2.dravivia.domain.UiIconType
import com.prilaria.payment.v2.dravivia.domain.UiPaymentOption
import com.prilaria.payment.v2.dravivia.domain.UiPaymentOptions
import dravivia.ApiCardInstrument
import dravivia.ApiPayinOption
import dravivia.ApiPaymentOptionsResponse
import app.payment4.PayMethod

/**
 * Only the credit-card code is recognised; every other code yields null and is filtered out by
 * callers.
 */
internal fun ApiPayinOption.toPaymentType(): PayMethod? {
    return when (code) {
        PayMethod.CREDIT_CARD.apiName -> PayMethod.CREDIT_CARD
        else -> null
    }
}

/**
 * A card without an icon URL gets a null iconType instead of an empty URL.
 */
fun ApiCardInstrument.toUiPaymentCard(): UiPaymentOption.UiPaymentCard =
    UiPaymentOption.UiPaymentCard(
        instrumentId = id,
        optionId = payinOptionId,
        isRecurring = isRecurring,
        expiryMonth = instrumentDetails.expiryMonth,
        expiryYear = instrumentDetails.expiryYear,
        icon = instrumentDetails.icon?.let { UiIconType.IconUrl(it) },
        brand = instrumentDetails.brand,
        cardToken = instrumentDetails.cardToken,
        name = instrumentDetails.lastDigits,
    )

/**
 * Returns null for unsupported payin options so mapNotNull can skip them.
 */
internal fun ApiPayinOption.toUiPaymentListType(): UiPaymentOption.UiPaymentListType? =
    this.toPaymentType()?.let { type ->
        UiPaymentOption.UiPaymentListType(
            payMethod = type,
            typeId = id,
            name = displayName,
            icon = UiIconType.IconUrl(paymentIconUrl),
        )
    }


/**
 * Saved cards are mapped one to one and keep the API order.
 */
internal fun ApiPaymentOptionsResponse.toUiPaymentOptions(): UiPaymentOptions {
    val savedCardList = payinInstruments

    // Options whose code maps to no PayMethod are dropped rather than failing the whole mapping.
    val options = draviVia.mapNotNull { it.toUiPaymentListType() }

    val cards = savedCardList.map { it.toUiPaymentCard() }

    // Falls back to an empty string when no credit-card payin option exists, so payinOptionId is
    // never null.
    val cardApiId = this.draviVia.firstOrNull {
        it.code == PayMethod.CREDIT_CARD.apiName
    }?.id.orEmpty()

    val newCardConfig = NewCardConfigurations(
        optionId = cardApiId,
        cardValidationMessage = cardValidationMessage,
        supportedCard = acceptedCardList
    )
    return UiPaymentOptions(
        newCardConfigurations = newCardConfig,
        cards = cards,
        paymentTypes = options
    )
}
