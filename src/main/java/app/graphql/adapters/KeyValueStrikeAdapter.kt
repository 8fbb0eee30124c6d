/*
 * Converts a BuyerOrderDetailQuery.Invoice to and from JSON using four nullable string fields: id,
 * key, value and strikeValue. fromJson scans the object's names into locals and builds the invoice
 * after the scan, so the key order in the input does not matter. toJson writes the four names in a
 * fixed order and expects the caller to have opened the object already.
 */
package app.graphql.adapters




import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.graphql.BuyerOrderDetailQuery

object KeyValueStrikeAdapter : Adapter<BuyerOrderDetailQuery.Invoice> {
    /**
     * The when indexes 0 to 3 follow this list, so reordering it would send values into the wrong
     * fields.
     */
    private val RESPONSE_NAMES = listOf("id", "key", "value", "strikeValue")

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): BuyerOrderDetailQuery.Invoice {
        var id: String? = null
        var key: String? = null
        // This local named value is separate from the toJson parameter named value; in toJson,
        // value.value is the invoice's own value field.
        var value: String? = null
        var strikeValue: String? = null

        loop@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> id = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                1 -> key = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                2 -> value = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                3 -> strikeValue = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }

        // No field is required, so an empty object yields an invoice with all four properties
        // null.
        return BuyerOrderDetailQuery.Invoice(
            id = id,
            key = key,
            value = value,
            strikeValue = strikeValue
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: BuyerOrderDetailQuery.Invoice
    ) {
        writer.name("id")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.id)

        writer.name("key")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.key)

        writer.name("value")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.value)

        writer.name("strikeValue")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.strikeValue)
    }
}
