/*
 * Converts a shop JSON object with address, id, location, logo and name into LaasParentModel.Shop
 * and back. fromJson matches keys against RESPONSE_NAMES by index, passes the nested location
 * object to CoordinatesAdapter inside obj(), and fills one variable per key. toJson writes the
 * five keys in the same order and leaves the outer braces to its obj() wrapper.
 */
package app.graphql2





import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
object LocationAdapter2 : Adapter<LaasParentModel.Shop> {
    private val RESPONSE_NAMES: List<String> = listOf("address", "id", "location", "logo", "name")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): LaasParentModel.Shop {
        var address: String? = null
        var id: String? = null
        var location: LaasParentModel.OptionalLocation? = null
        var logo: String? = null
        var name: String? = null

        loop@ while(true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // address is the only optional field and is read with NullableStringAdapter, so a
                // JSON null is accepted.
                0 -> address = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                1 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                // location has no nullable() wrapper, and the !! below also requires it to be
                // present.
                2 -> location = CoordinatesAdapter.obj().fromJson(reader, customScalarAdapters)
                3 -> logo = StringAdapter.fromJson(reader, customScalarAdapters)
                4 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }

        // If id, location, logo or name is missing, !! throws NullPointerException; a missing
        // address just gives null.
        return LaasParentModel.Shop(
                address = address,
                id = id!!,
                location = location!!,
                logo = logo!!,
                name = name!!
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: LaasParentModel.Shop) {
        writer.name("address")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.address)

        writer.name("id")
        StringAdapter.toJson(writer, customScalarAdapters, value.id)

        writer.name("location")
        CoordinatesAdapter.obj().toJson(writer, customScalarAdapters, value.location)

        writer.name("logo")
        StringAdapter.toJson(writer, customScalarAdapters, value.logo)

        writer.name("name")
        StringAdapter.toJson(writer, customScalarAdapters, value.name)
    }
}
