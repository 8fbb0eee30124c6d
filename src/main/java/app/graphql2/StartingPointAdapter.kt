/*
 * Converts a JSON object with id, name, lat and lng into StartingPointModel and back, and requires
 * all four keys. The two strings go through StringAdapter and the two numbers through
 * DoubleAdapter.
 */
package app.graphql2





import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.DoubleAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
object StartingPointAdapter : Adapter<StartingPointModel> {

    private val RESPONSE_NAMES = listOf(
            "id",
            "name",
            "lat",
            "lng"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): StartingPointModel {
        var id: String? = null
        var name: String? = null
        var lat: Double? = null
        var lng: Double? = null

        // Keys are matched by name, so {"lng":2.5,"lat":1.5,"id":"s1","name":"n"} still sets lat
        // to 1.5 and lng to 2.5.
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
                2 -> lat = DoubleAdapter.fromJson(reader, customScalarAdapters)
                3 -> lng = DoubleAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // Each !! throws NullPointerException if its key was absent, so a point with no lng is
        // rejected rather than given a default of 0.0.
        return StartingPointModel(
                id = id!!,
                name = name!!,
                lat = lat!!,
                lng = lng!!
        )
    }

    /**
     * Keys are written in declaration order, and the caller owns the surrounding braces.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: StartingPointModel) {
        writer.name("id")
        StringAdapter.toJson(writer, customScalarAdapters, value.id)

        writer.name("name")
        StringAdapter.toJson(writer, customScalarAdapters, value.name)

        writer.name("lat")
        DoubleAdapter.toJson(writer, customScalarAdapters, value.lat)

        writer.name("lng")
        DoubleAdapter.toJson(writer, customScalarAdapters, value.lng)

    }
}
