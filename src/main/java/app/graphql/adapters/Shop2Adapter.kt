/*
 * Converts the shop of ViewCourierAssignmentMutation to and from JSON. fromJson collects five
 * fields in any order, sends the nested location object to LatLongAdapter, and then checks that
 * every field but address was seen. toJson writes the same five keys in the order of the name
 * list. Like the other adapters here, it works inside an object its caller opens, for example
 * through obj().
 */
package app.graphql.adapters




import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import app.graphql.ViewCourierAssignmentMutation

object Shop2Adapter : Adapter<ViewCourierAssignmentMutation.Shop> {
    /**
     * Positions 0 to 4 are the indexes handled by the when below, so a new field needs both a name
     * here and a branch there.
     */
    private val RESPONSE_NAMES = listOf("address", "id", "location", "logo", "name")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ViewCourierAssignmentMutation.Shop {
        var address: String? = null
        var id: String? = null
        var location: ViewCourierAssignmentMutation.Location? = null
        var logo: String? = null
        var name: String? = null

        while (true) {
            when(reader.selectName(RESPONSE_NAMES)) {
                0 -> address = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                1 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                // obj() wraps LatLongAdapter so the nested location object is opened before its
                // fields are read and closed after.
                2 -> location = LatLongAdapter.obj().fromJson(reader, customScalarAdapters)
                3 -> logo = StringAdapter.fromJson(reader, customScalarAdapters)
                4 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // address is the only optional field; a missing id, location, logo or name makes its !!
        // throw NullPointerException.
        return ViewCourierAssignmentMutation.Shop(
            address = address,
            id = id!!,
            location = location!!,
            logo = logo!!,
            name = name!!
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ViewCourierAssignmentMutation.Shop) {
        writer.name("address")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.address)
        writer.name("id")
        StringAdapter.toJson(writer, customScalarAdapters, value.id)
        writer.name("location")
        // The same obj() wrapping writes location as a nested object rather than loose fields.
        LatLongAdapter.obj().toJson(writer, customScalarAdapters, value.location)
        writer.name("logo")
        StringAdapter.toJson(writer, customScalarAdapters, value.logo)
        writer.name("name")
        StringAdapter.toJson(writer, customScalarAdapters, value.name)
    }
}
