/*
 * Converts the payment option of BuyerOrderDetailQuery between JSON and PaymentOption, which holds
 * two optional strings, optionName and typeCode. fromJson gathers them by key index, and toJson
 * writes them back in RESPONSE_NAMES order.
 */
package app.graphql.adapters




import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.graphql.BuyerOrderDetailQuery

object OptionAdapter : Adapter<BuyerOrderDetailQuery.PaymentOption> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): BuyerOrderDetailQuery.PaymentOption {
        var optionName: String? = null
        var typeCode: String? = null

        while (true) {
            // Keys may arrive in any order: if typeCode comes first it selects index 1, and
            // optionName then selects index 0.
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> optionName = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                1 -> typeCode = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // There is no !! here because both fields are nullable, so an object with neither key
        // yields a PaymentOption with both values null.
        return BuyerOrderDetailQuery.PaymentOption(
            optionName = optionName,
            typeCode = typeCode
        )
    }

    /**
     * Null fields are written as JSON null rather than left out.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: BuyerOrderDetailQuery.PaymentOption) {
        writer.name("optionName")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.optionName)
        writer.name("typeCode")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.typeCode)
    }

    private val RESPONSE_NAMES = listOf("optionName", "typeCode")
}
