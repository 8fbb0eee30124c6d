/*
 * Converts CaltaVanDetailsQuery.ServiceType2 between JSON and Kotlin. The JSON keys "id" and
 * "name" map to the properties serviceId and serviceName, and both are nullable.
 */
package app.graphql.adapters




import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.graphql.CaltaVanDetailsQuery
import java.io.IOException

object IdNameAdapter: Adapter<CaltaVanDetailsQuery.ServiceType2> {
    private val RESPONSE_NAMES = listOf("id", "name")

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CaltaVanDetailsQuery.ServiceType2 {
        // The local names differ from the JSON keys. The only link between them is the index in
        // RESPONSE_NAMES: 0 for id, 1 for name.
        var serviceId: String? = null
        var serviceName: String? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> serviceId = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                1 -> serviceName = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // No field is required, so an empty object {} yields ServiceType2(null, null).
        return CaltaVanDetailsQuery.ServiceType2(serviceId, serviceName)
    }

    @Throws(IOException::class)
    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: CaltaVanDetailsQuery.ServiceType2,
    ) {
        // Written in the same id-then-name order as RESPONSE_NAMES, using the JSON key names
        // rather than the property names.
        writer.name("id")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.serviceId)
        writer.name("name")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.serviceName)
    }
}
