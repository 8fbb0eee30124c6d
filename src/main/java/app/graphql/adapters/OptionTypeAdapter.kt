/*
 * Maps a payment option JSON object to CaltaVanDetailsQuery.PaymentOption and back through two
 * nullable string keys, reading from and writing into an object the caller has already opened.
 */
package app.graphql.adapters




import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.graphql.CaltaVanDetailsQuery

object OptionTypeAdapter : Adapter<CaltaVanDetailsQuery.PaymentOption> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CaltaVanDetailsQuery.PaymentOption {
        var optionName: String? = null
        var typeCode: String? = null
        // Keys are matched by name in any order, and selectName skips keys not in the list; the
        // loop ends when the object has no key left.
        loop@ while (true) {
            when (reader.selectName(OptionTypeAdapter.RESPONSE_NAMES)) {
                0 -> optionName = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                1 -> typeCode = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }
        // No check is made here: a key absent from the object, or sent as JSON null, gives a null
        // field rather than an error.
        return CaltaVanDetailsQuery.PaymentOption(optionName, typeCode)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CaltaVanDetailsQuery.PaymentOption) {
        writer.name("optionName")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.optionName)
        writer.name("typeCode")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.typeCode)
    }

    private val RESPONSE_NAMES = listOf<String>("optionName", "typeCode")
}
