/*
 * Maps the chosen payment option of BuyerOrderDetailQuery to and from JSON. Both fields are
 * nullable, so unlike the required-field adapters here, fromJson never fails on a missing key. For
 * example, {"option": true} yields alert = null and option = true.
 */
package app.graphql.adapters




import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.graphql.BuyerOrderDetailQuery

object ChosenPaymentOptionAdapter : Adapter<BuyerOrderDetailQuery.ChosenPaymentOption> {
    private val RESPONSE_NAMES = listOf("alert", "option")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): BuyerOrderDetailQuery.ChosenPaymentOption {
        var alert: String? = null
        var option: Boolean? = null

        while (true) {
            when(reader.selectName(RESPONSE_NAMES)) {
                0 -> alert = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                // NullableBooleanAdapter accepts a JSON null as well as true or false.
                1 -> option = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        return BuyerOrderDetailQuery.ChosenPaymentOption(
            alert = alert,
            option = option
        )
    }

    /**
     * Both keys are written every time, so a null alert appears as "alert": null rather than being
     * left out.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: BuyerOrderDetailQuery.ChosenPaymentOption) {
        writer.name("alert")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.alert)
        writer.name("option")
        NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.option)
    }
}
