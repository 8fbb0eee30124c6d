/*
 * Converts StartingPointDetailsModel, a point with an id, identifier, coordinates, name and
 * radius, between GraphQL JSON and the model. All six fields are required, so a missing one makes
 * fromJson throw, and toJson writes them back in RESPONSE_NAMES order.
 */
package app.graphql2





import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.DoubleAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
/**
 * Reads and writes a starting point under its response names lat and lng.
 */
object LocationAdapter : Adapter<StartingPointDetailsModel> {
    /**
     * Each index in this list selects a branch in fromJson: "radius" is at position 5, so when
     * selectName returns 5 the value is read through the radius DoubleAdapter branch.
     */
    private val RESPONSE_NAMES = listOf("id","identifier","lat","lng","name","radius")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): StartingPointDetailsModel {
        var _id: String? = null
        var _identifier: String? = null
        var _lat: Double? = null
        var _lng: Double? = null
        var _name: String? = null
        var _radius: Double? = null
        // Fields may arrive in any order, a name that appears twice overwrites the earlier value,
        // and the loop ends when selectName returns -1.
        while(true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> _identifier = StringAdapter.fromJson(reader, customScalarAdapters)
                2 -> _lat = DoubleAdapter.fromJson(reader, customScalarAdapters)
                3 -> _lng = DoubleAdapter.fromJson(reader, customScalarAdapters)
                4 -> _name = StringAdapter.fromJson(reader, customScalarAdapters)
                5 -> _radius = DoubleAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // The !! checks run in argument order, so if both lat and radius are missing, the
        // exception comes from lat first.
        return StartingPointDetailsModel(
            id = _id!!,
            identifier = _identifier!!,
            lat = _lat!!,
            lng = _lng!!,
            name = _name!!,
            radius = _radius!!,
        )
    }

    /**
     * Writes the names lat and lng, matching the response shape.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: StartingPointDetailsModel) {
        // Only the name and value pairs are written; the caller must supply the object's begin and
        // end.
        writer.name("id")
        StringAdapter.toJson(writer, customScalarAdapters, value.id)
        writer.name("identifier")
        StringAdapter.toJson(writer, customScalarAdapters, value.identifier)
        writer.name("lat")
        DoubleAdapter.toJson(writer, customScalarAdapters, value.lat)
        writer.name("lng")
        DoubleAdapter.toJson(writer, customScalarAdapters, value.lng)
        writer.name("name")
        StringAdapter.toJson(writer, customScalarAdapters, value.name)
        writer.name("radius")
        DoubleAdapter.toJson(writer, customScalarAdapters, value.radius)
    }
}
