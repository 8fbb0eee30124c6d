package app.graphql2

import ha.Adapter
import ha.Adapters
import ha.CustomScalarAdapters
import la.JsonReader
import la.JsonWriter

/**
 * Decodes one element of bonusValues, where amount is an Int read through Adapters.b.
 */
object AmountEmojiAdapter : Adapter<BonusLabels.BonusValue2> {
    private val RESPONSE_NAMES = listOf("amount", "emoji")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): BonusLabels.BonusValue2 {
        var amount: Int? = null
        var emoji: String? = null
        while (true) {
            when (reader.a3(RESPONSE_NAMES)) {
                0 -> amount = Adapters.b.fromJson(reader, customScalarAdapters)
                1 -> emoji = Adapters.a.fromJson(reader, customScalarAdapters)
                else -> return BonusLabels.BonusValue2(amount!!, emoji!!)
            }
        }
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: BonusLabels.BonusValue2) {
        writer.Y("amount")
        Adapters.b.toJson(writer, customScalarAdapters, value.amount)
        writer.Y("emoji")
        Adapters.a.toJson(writer, customScalarAdapters, value.emoji)
    }
}
