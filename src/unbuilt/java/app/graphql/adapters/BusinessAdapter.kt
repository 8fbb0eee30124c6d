package app.graphql.adapters

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import app.graphql.DispatcherOrderDetailsQuery

/**
 * Reads and writes the shop of a dispatcher order. Only the address may be absent; the location
 * object is required, though its coordinates may be null.
 */
object BusinessAdapter : Adapter<DispatcherOrderDetailsQuery.Shop> {
    private val RESPONSE_NAMES = listOf("address", "id", "location", "logo", "name")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): DispatcherOrderDetailsQuery.Shop {
        var address: String? = null
        var id: String? = null
        var location: DispatcherOrderDetailsQuery.Location? = null
        var logo: String? = null
        var name: String? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> address = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                1 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                2 -> location = LocationAdapter5.obj().fromJson(reader, customScalarAdapters)
                3 -> logo = StringAdapter.fromJson(reader, customScalarAdapters)
                4 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        return DispatcherOrderDetailsQuery.Shop(
            address = address,
            id = id!!,
            location = location!!,
            logo = logo!!,
            name = name!!
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: DispatcherOrderDetailsQuery.Shop) {
        writer.name("address")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.address)
        writer.name("id")
        StringAdapter.toJson(writer, customScalarAdapters, value.id)
        writer.name("location")
        LocationAdapter5.obj().toJson(writer, customScalarAdapters, value.location)
        writer.name("logo")
        StringAdapter.toJson(writer, customScalarAdapters, value.logo)
        writer.name("name")
        StringAdapter.toJson(writer, customScalarAdapters, value.name)
    }
}
