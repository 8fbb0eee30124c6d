package dravivia

import kotlinx.serialization.Serializable

@Serializable(with = CreditCardSerializer::class)
internal sealed class PaymentInstrument
