/*
 * Converts bonus labels between a JSON object of eight fields and BonusLabels: seven strings for
 * descriptions, button texts and icons, plus bonusValues, a list of objects handled by
 * AmountEmojiAdapter. fromJson collects each field into a nullable local as its key appears, in
 * any order, and builds the model once no listed name is selected; toJson writes all eight in the
 * fixed order of RESPONSE_NAMES.
 */
package app.graphql2





import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.obj
object OfferDetailsAdapter : Adapter<BonusLabels> {
    /**
     * Each name's position here is the index selectName returns and the when below branches on, so
     * reordering this list requires renumbering those branches to match.
     */
    private val RESPONSE_NAMES = listOf("shortDescription", "longDescription", "btnApply", "btnReward", "btnGiveBonusText", "bonusValues", "bonusIconOrderDetail", "bonusIconCheckout")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): BonusLabels {
        var shortDescription: String? = null
        var longDescription: String? = null
        var btnApply: String? = null
        var btnReward: String? = null
        var btnGiveBonusText: String? = null
        var bonusValues: List<BonusLabels.BonusValue>? = null
        var bonusIconOrderDetail: String? = null
        var bonusIconCheckout: String? = null
        while (true) {
            // A key absent from the response leaves its local null, and the constructor call then
            // throws NullPointerException at that field's !!; an empty bonusValues array still
            // passes as an empty list.
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> shortDescription = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> longDescription = StringAdapter.fromJson(reader, customScalarAdapters)
                2 -> btnApply = StringAdapter.fromJson(reader, customScalarAdapters)
                3 -> btnReward = StringAdapter.fromJson(reader, customScalarAdapters)
                4 -> btnGiveBonusText = StringAdapter.fromJson(reader, customScalarAdapters)
                // obj() wraps each element in beginObject and endObject and list() reads a JSON
                // array of them, so [{"amount": 5, "emoji": "e"}] becomes a one-element list
                // holding BonusValue(5, "e").
                5 -> bonusValues = AmountEmojiAdapter.obj().list().fromJson(reader, customScalarAdapters)
                6 -> bonusIconOrderDetail = StringAdapter.fromJson(reader, customScalarAdapters)
                7 -> bonusIconCheckout = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> return BonusLabels(shortDescription!!, longDescription!!, btnApply!!, btnReward!!, btnGiveBonusText!!, bonusValues!!, bonusIconOrderDetail!!, bonusIconCheckout!!)
            }
        }
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: BonusLabels) {
        writer.name("shortDescription")
        StringAdapter.toJson(writer, customScalarAdapters, value.shortDescription)
        writer.name("longDescription")
        StringAdapter.toJson(writer, customScalarAdapters, value.longDescription)
        writer.name("btnApply")
        StringAdapter.toJson(writer, customScalarAdapters, value.btnApply)
        writer.name("btnReward")
        StringAdapter.toJson(writer, customScalarAdapters, value.btnReward)
        writer.name("btnGiveBonusText")
        StringAdapter.toJson(writer, customScalarAdapters, value.btnGiveBonusText)
        writer.name("bonusValues")
        AmountEmojiAdapter.obj().list().toJson(writer, customScalarAdapters, value.bonusValues)
        writer.name("bonusIconOrderDetail")
        StringAdapter.toJson(writer, customScalarAdapters, value.bonusIconOrderDetail)
        writer.name("bonusIconCheckout")
        StringAdapter.toJson(writer, customScalarAdapters, value.bonusIconCheckout)
    }
}
