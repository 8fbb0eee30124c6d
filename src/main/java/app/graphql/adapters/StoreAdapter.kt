/*
 * Converts a shop of CaltaVanDetailsQuery between JSON and Shop2 across eight keys, of which id,
 * location, logo and name are required. fromJson stores each value by its index in RESPONSE_NAMES,
 * reads location through LocationAdapter4 wrapped in obj(), and then builds Shop2. toJson writes
 * every key back in list order, nulls included.
 */
package app.graphql.adapters




import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import app.graphql.CaltaVanDetailsQuery

object StoreAdapter : Adapter<CaltaVanDetailsQuery.Shop2> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CaltaVanDetailsQuery.Shop2 {
        var address: String? = null
        var id: String? = null
        var location: CaltaVanDetailsQuery.GeoLocation? = null
        var logo: String? = null
        var name: String? = null
        var nameEn: String? = null
        var type: String? = null
        var categoryName: String? = null

        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> address = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                // The JSON key "id" is read into the local id but ends up in the property shopId.
                1 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                // Nested object, read without buffering
                2 -> location = LocationAdapter4.obj().fromJson(reader, customScalarAdapters)
                3 -> logo = StringAdapter.fromJson(reader, customScalarAdapters)
                4 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
                5 -> nameEn = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                6 -> type = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                7 -> categoryName = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // Required fields use !!, so a response without logo, for example, throws
        // NullPointerException here. address, nameEn, type and categoryName stay null when absent.
        return CaltaVanDetailsQuery.Shop2(
            address = address,
            shopId = id!!,
            location = location!!,
            logo = logo!!,
            name = name!!,
            nameEn = nameEn,
            type = type,
            categoryName = categoryName
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CaltaVanDetailsQuery.Shop2) {
        writer.name("address")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.address)
        // Reverses the renaming done in fromJson: shopId goes out under the key "id".
        writer.name("id")
        StringAdapter.toJson(writer, customScalarAdapters, value.shopId)
        writer.name("location")
        // location has no nullable() wrapper, which matches the non-null read in fromJson.
        LocationAdapter4.obj().toJson(writer, customScalarAdapters, value.location)
        writer.name("logo")
        StringAdapter.toJson(writer, customScalarAdapters, value.logo)
        writer.name("name")
        StringAdapter.toJson(writer, customScalarAdapters, value.name)
        writer.name("nameEn")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.nameEn)
        writer.name("type")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.type)
        writer.name("categoryName")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.categoryName)
    }

    /**
     * Eight names, indexed 0 to 7: index 1 is "id" and index 2 is "location", which are the
     * positions fromJson's when branches expect.
     */
    private val RESPONSE_NAMES = listOf("address", "id", "location", "logo", "name", "nameEn", "type", "categoryName")
}
