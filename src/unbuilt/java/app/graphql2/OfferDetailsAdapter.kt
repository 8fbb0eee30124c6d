package app.graphql2

import ha.Adapter
import ha.Adapters
import ha.CustomScalarAdapters
import la.JsonReader
import la.JsonWriter

/**
 * Reads and writes BonusLabels field by field, and every one of the eight fields is required.
 */
object OfferDetailsAdapter : Adapter<BonusLabels> {
    private val RESPONSE_NAMES = listOf("shortDescription", "longDescription", "btnApply", "btnReward", "btnGiveBonusText", "bonusValues", "bonusIconOrderDetail", "bonusIconCheckout")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): BonusLabels {
        var shortDescription: String? = null
        var longDescription: String? = null
        var btnApply: String? = null
        var btnReward: String? = null
        var btnGiveBonusText: String? = null
        var bonusValues: List<BonusLabels.BonusValue2>? = null
        var bonusIconOrderDetail: String? = null
        var bonusIconCheckout: String? = null
        while (true) {
            // The index returned here is a position in RESPONSE_NAMES, so reordering that list
            // means renumbering these branches as well.
            when (reader.a3(RESPONSE_NAMES)) {
                0 -> shortDescription = Adapters.a.fromJson(reader, customScalarAdapters)
                1 -> longDescription = Adapters.a.fromJson(reader, customScalarAdapters)
                2 -> btnApply = Adapters.a.fromJson(reader, customScalarAdapters)
                3 -> btnReward = Adapters.a.fromJson(reader, customScalarAdapters)
                4 -> btnGiveBonusText = Adapters.a.fromJson(reader, customScalarAdapters)
                // bonusValues is a list of objects, and each element is decoded by
                // AmountEmojiAdapter.
                5 -> bonusValues = Adapters.a(Adapters.d(AmountEmojiAdapter)).fromJson(reader, customScalarAdapters)
                6 -> bonusIconOrderDetail = Adapters.a.fromJson(reader, customScalarAdapters)
                7 -> bonusIconCheckout = Adapters.a.fromJson(reader, customScalarAdapters)
                else -> return BonusLabels(shortDescription!!, longDescription!!, btnApply!!, btnReward!!, btnGiveBonusText!!, bonusValues!!, bonusIconOrderDetail!!, bonusIconCheckout!!)
            }
        }
    }

    /**
     * Writes the fields in the same order as RESPONSE_NAMES, with no begin or end object calls, so
     * the caller must open and close the enclosing object.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: BonusLabels) {
        writer.Y("shortDescription")
        Adapters.a.toJson(writer, customScalarAdapters, value.shortDescription)
        writer.Y("longDescription")
        Adapters.a.toJson(writer, customScalarAdapters, value.longDescription)
        writer.Y("btnApply")
        Adapters.a.toJson(writer, customScalarAdapters, value.btnApply)
        writer.Y("btnReward")
        Adapters.a.toJson(writer, customScalarAdapters, value.btnReward)
        writer.Y("btnGiveBonusText")
        Adapters.a.toJson(writer, customScalarAdapters, value.btnGiveBonusText)
        writer.Y("bonusValues")
        Adapters.a(Adapters.d(AmountEmojiAdapter)).toJson(writer, customScalarAdapters, value.bonusValues)
        writer.Y("bonusIconOrderDetail")
        Adapters.a.toJson(writer, customScalarAdapters, value.bonusIconOrderDetail)
        writer.Y("bonusIconCheckout")
        Adapters.a.toJson(writer, customScalarAdapters, value.bonusIconCheckout)
    }
}
