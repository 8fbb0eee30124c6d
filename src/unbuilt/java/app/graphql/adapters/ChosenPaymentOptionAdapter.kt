package app.graphql.adapters

import app.graphql.BuyerOrderDetailQuery
import ha.Adapter
import ha.Adapters
import ha.CustomScalarAdapters
import la.JsonReader
import la.JsonWriter

/**
 * Both fields may be null: alert goes through Adapters.i and option through Adapters.l.
 */
object ChosenPaymentOptionAdapter : Adapter<BuyerOrderDetailQuery.ChosenPaymentOption> {
    private val RESPONSE_NAMES = listOf("alert", "option")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): BuyerOrderDetailQuery.ChosenPaymentOption {
        var alert: String? = null
        var option: Boolean? = null

        while (true) {
            when(reader.a3(RESPONSE_NAMES)) {
                0 -> alert = Adapters.i.fromJson(reader, customScalarAdapters)
                1 -> option = Adapters.l.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // No !! is used, so an empty object produces a ChosenPaymentOption with both fields null.
        return BuyerOrderDetailQuery.ChosenPaymentOption(
            alert = alert,
            option = option
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: BuyerOrderDetailQuery.ChosenPaymentOption) {
        writer.Y("alert")
        Adapters.i.toJson(writer, customScalarAdapters, value.alert)
        writer.Y("option")
        Adapters.l.toJson(writer, customScalarAdapters, value.option)
    }
}
