/*
 * Converts a bonus value between a JSON object with an integer "amount" and a string "emoji" and
 * BonusLabels.BonusValue; OfferDetailsAdapter reads and writes its bonusValues list through this
 * adapter, wrapped by obj() and list().
 */
package app.graphql2





import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
object AmountEmojiAdapter : Adapter<BonusLabels.BonusValue> {
    private val RESPONSE_NAMES = listOf("amount", "emoji")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): BonusLabels.BonusValue {
        var amount: Int? = null
        var emoji: String? = null
        while (true) {
            // Fields may arrive in either order and a repeated key keeps its last value; once no
            // listed name is selected, both must have been seen or the !! throws
            // NullPointerException.
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> amount = IntAdapter.fromJson(reader, customScalarAdapters)
                1 -> emoji = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> return BonusLabels.BonusValue(amount!!, emoji!!)
            }
        }
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: BonusLabels.BonusValue) {
        writer.name("amount")
        IntAdapter.toJson(writer, customScalarAdapters, value.amount)
        writer.name("emoji")
        StringAdapter.toJson(writer, customScalarAdapters, value.emoji)
    }
}
