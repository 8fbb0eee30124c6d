package app.graphql.adapters

import app.graphql.CourierStatusQuery
import apollo.Adapter
import apollo.Adapters
import apollo.CustomScalarAdapters
import json.JsonReader
import json.JsonWriter

/**
 * Both logo and name are required non-null strings.
 */
object LogoNameAdapter : Adapter<CourierStatusQuery.Shop2>{
    private val RESPONSE_NAMES= listOf("logo", "name")


    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CourierStatusQuery.Shop2 {
        var logo: String? = null
        var name: String? = null
        // The order of the keys in the response does not matter; matching is by name through the
        // RESPONSE_NAMES index.
        loop@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> logo = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> name = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }
        // Throws a NullPointerException if either key is absent from the response.
        return CourierStatusQuery.Shop2(
            logo = logo!!,
            name = name!!,
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CourierStatusQuery.Shop2) {
        writer.name("logo")
        Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.logo)

        writer.name("name")
        Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.name)
    }

}
