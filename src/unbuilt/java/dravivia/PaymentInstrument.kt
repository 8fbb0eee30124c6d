package dravivia

import kotlinx.serialization.Serializable

@Serializable(with = CreditCardSerializer::class)
sealed class PaymentInstrument
