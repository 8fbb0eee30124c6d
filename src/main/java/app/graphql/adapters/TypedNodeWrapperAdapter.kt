/*
 * Reads and writes DradeLinGetBookableShiftsQuery.StartingPoint as a "__typename" string plus
 * fields that StartingPointAdapter handles from the same JSON object. fromJson reads the type name
 * first, rewinds to the start of the object, and then hands the whole object to
 * StartingPointAdapter.
 */
package app.graphql.adapters




import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.graphql2.StartingPointAdapter
import app.graphql.DradeLinGetBookableShiftsQuery

object TypedNodeWrapperAdapter : Adapter<DradeLinGetBookableShiftsQuery.StartingPoint> {
    private val TYPED_NODE_WRAPPER_KEYS = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): DradeLinGetBookableShiftsQuery.StartingPoint {
        var typename: String? = null

        // Only "__typename" is selected. Keys belonging to the fragment are passed over in this
        // pass and read after the rewind.
        while (true) {
            when (reader.selectName(TYPED_NODE_WRAPPER_KEYS)) {
                0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // The fragment reads its fields from the same object again
        reader.rewind()

        val startingPointModel = StartingPointAdapter.fromJson(reader, customScalarAdapters)

        // Throws NullPointerException if "__typename" never appeared.
        return DradeLinGetBookableShiftsQuery.StartingPoint(typename!!, startingPointModel)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: DradeLinGetBookableShiftsQuery.StartingPoint) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        // The fragment's fields are written straight into the current object after __typename, so
        // both parts share one set of braces.
        StartingPointAdapter.toJson(writer, customScalarAdapters, value.startingPointModel)
    }
}
